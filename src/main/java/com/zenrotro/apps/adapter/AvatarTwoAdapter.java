/*
 * Shows a single image per row like AvatarDetailsAdapter, but reads each map's "thumb" entry
 * instead of "img". It uses ItemAvatarTwoBinding for every row.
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

public class AvatarTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarTwoAdapter(ArrayList<HashMap<String, Object>> data) {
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
            int viewType,final ArrayList<HashMap<String, Object>> list) {
        ItemAvatarTwoBinding binding = (ItemAvatarTwoBinding) viewBinding;
        // A missing "thumb" key becomes the text "null" through String.valueOf. Integer.MIN_VALUE
        // asks Glide for the original size before centerCrop.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(data.get("thumb")))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }


    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every position becomes its own view type, although onCreateView ignores the type.
        return position;
    }
}
