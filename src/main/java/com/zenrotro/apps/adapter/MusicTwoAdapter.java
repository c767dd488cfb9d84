/*
 * Shows music rows with a title, an artist list and a cover picture. onBindView reads the entry
 * map by key, rebuilds the artist list through Gson, and starts a Glide load into the row's image.
 * Each position reports its own view type.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemMusicTwoBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.Gson;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicTwoBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override


    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicTwoBinding binding = (ItemMusicTwoBinding) viewBinding;

        binding.name.setText(String.valueOf(data.get("name")));

        // Round-trips the artist value through JSON so it comes back as a list of strings. The
        // next line needs this list to be non-null.
        ArrayList<String> artists = new Gson().fromJson(new Gson().toJson(data.get("artist")), new MusicTwoArtistsToken().getType());

        // Arrays.toString prints the list in brackets, so artists A and B show as [A, B].
        binding.content.setText(Arrays.toString(artists.toArray(new String[0])));

        // The cover comes from the pic_url value and is centre-cropped and requested at immediate
        // priority before being passed to ImageTransitions.applyTransition.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(data.get("pic_url"))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
