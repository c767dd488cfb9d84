/*
 * Binds each row map to an ItemWallpaperOneBinding. First the "name" value is handed to
 * RowValues.showAsText for binding.text. Then the "cover" URL is loaded by Glide at source size
 * with centerCrop, passed through ImageTransitions.applyTransition(300, true, ...), and directed
 * into binding.image.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperOneAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallpaperOneBinding binding = (ItemWallpaperOneBinding) viewBinding;
        // The label is set before the image request is built.
        androidx.constraintlayout.core.state.RowValues.showAsText(data, "name", binding.text);
        // centerCrop fills the view and crops the edges, while the "img"-based wall adapters use
        // fitCenter. Integer.MIN_VALUE keeps Glide decoding at the source size.
        ImageTransitions.applyTransition(
                300,
                true,
                Glide.with(context)
                        .load(String.valueOf(data.get("cover")))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
        ).into(binding.image);

    }

    /**
     * Returns the position, so each row has its own view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

}
