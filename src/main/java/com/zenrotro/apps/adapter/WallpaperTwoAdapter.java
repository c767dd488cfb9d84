/*
 * Loads each row's "thumb" URL, with no suffix, into the image of an ItemWallpaperTwoBinding.
 * Glide decodes it at source size and fits it inside the view. The request goes through
 * ImageTransitions.applyTransition(300, true, ...) before its result is directed into
 * binding.image.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperTwoAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemWallpaperTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallpaperTwoBinding binding = (ItemWallpaperTwoBinding) viewBinding;
        // Integer.MIN_VALUE is Glide's original-size marker. fitCenter shows the whole thumbnail
        // without cropping, and a missing "thumb" entry is passed to Glide as the text "null".
        ImageTransitions.applyTransition(
                300,
                true,
                Glide.with(context)
                        .load(String.valueOf(data.get("thumb")))
                        .fitCenter()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
        ).into(binding.image);
    }

    /**
     * All rows share view type 0, whatever their position or data.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

}
