/*
 * Shows music rows in a list. For each entry map it puts the name value in one text view and the
 * artist names, joined below, in another. onCreateView returns the same binding class for every
 * row, and each position reports its own view type.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemMusicThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

public class MusicThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicThreeAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicThreeBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override


    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicThreeBinding binding = (ItemMusicThreeBinding) viewBinding;

        // A missing name shows as the text null, because String.valueOf turns a null value into
        // that word.
        binding.name.setText(String.valueOf(data.get("name")));

        // The artists value is written to JSON and read back with the token type, which turns
        // whatever object Gson holds there into a list of string-keyed maps. A missing value
        // serialises as null and comes back as null.
        ArrayList<HashMap<String, Object>> artists = new Gson().fromJson(new Gson().toJson(data.get("artists")), new MusicThreeArtistsToken().getType());
        // Each entry's name is joined with "|", e.g. "A|B"; an empty or missing artists value
        // gives an empty text.
        StringBuilder name = new StringBuilder(artists == null || artists.isEmpty() ? "" : String.valueOf(artists.get(0).get("name")));
        for (int i = 1; artists != null && i < artists.size(); i++) {
            name.append("|").append(artists.get(i).get("name"));
        }

        binding.content.setText(name);
    }
}
