/*
 * Shows one image per row in an ItemWallOneBinding, with no text bound. A fixed suffix is appended
 * to the row's "img" URL. Glide then loads it at source size with fitCenter through
 * ImageTransitions.applyTransition(300, true, ...) into binding.image.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemWallOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallOneAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemWallOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallOneBinding binding = (ItemWallOneBinding) viewBinding;
        // The suffix is joined verbatim with no separator added. For example, "u?id=1" becomes
        // "u?id=1&imageView2/3/h/360". fitCenter scales the whole image inside the view without
        // cropping.
        ImageTransitions.applyTransition(
                300,
                true,
                Glide.with(context)
                        .load(String.valueOf(data.get("img")).concat("&imageView2/3/h/360"))
                        .fitCenter()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
        ).into(binding.image);
    }

    /**
     * Each position reports itself as its view type, giving every row a distinct type over a
     * single layout class.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

}
