/*
 * Shows one picture per row, loaded by Glide from the img value of each entry map into a single
 * image view.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemWallpaperThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameImageAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SgameImageAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperThreeBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        // Every row reports view type 0, so all rows share one type.
        return 0;
    }
    @Override


    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) viewBinding;

        // The picture is centre-cropped and requested at immediate priority. A missing img is
        // loaded as the string null.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(data.get("img"))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
