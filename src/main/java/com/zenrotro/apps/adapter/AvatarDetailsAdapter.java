/*
 * Shows one image per row from each map's "img" entry, inflating ItemAvatarTwoBinding for every
 * row; no text views are bound.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarDetailsAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarDetailsAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarTwoBinding.class;

    }

    @Override
    public void onBindView(
            ViewBinding viewBinding,
            HashMap<String, Object> data,
            int position,
            int viewType,
            final ArrayList<HashMap<String, Object>> list) {
        ItemAvatarTwoBinding binding = (ItemAvatarTwoBinding) viewBinding;
        // The image is loaded at original size (Integer.MIN_VALUE is Glide's size-original value),
        // cropped to fill the view and requested at immediate priority; a missing "img" key loads
        // the string "null".
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(data.get("img")))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }


    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Returns the position itself, so each row reports its own view type, while onCreateView
        // gives the same layout for all of them.
        return position;
    }
}
