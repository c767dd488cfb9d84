/*
 * Fills each ItemWallTwoBinding row with one image and nothing else. It reads the row's "img" URL,
 * appends a fixed suffix, and has Glide load the result at original size, fitted to the view. The
 * request goes through ImageTransitions.applyTransition with 300 and true, and its result is
 * directed into binding.image.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemWallTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallTwoAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemWallTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallTwoBinding binding = (ItemWallTwoBinding) viewBinding;
        // A missing "img" key becomes "null&imageView2/3/h/360" after String.valueOf and concat.
        // Integer.MIN_VALUE in override is Glide's original-size marker.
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
     * The view type equals the row index, so types differ per row even though the binding class is
     * fixed.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

}
