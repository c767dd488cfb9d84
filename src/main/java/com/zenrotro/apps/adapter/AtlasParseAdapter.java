/*
 * Binds each string-keyed map to a single-image row, loading the map's "img" entry with Glide.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AtlasParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AtlasParseAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> array) {
        ItemImageBinding item = (ItemImageBinding) viewBinding;
        // String.valueOf makes a missing "img" load the literal text "null". Integer.MIN_VALUE for
        // both sides is Glide's original-size value, so the image is cropped from full size. The
        // request passes through ImageTransitions.applyTransition with 300 and true before it goes
        // into the row's image view.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(map.get("img")))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
        ).into(item.image);
    }
}
