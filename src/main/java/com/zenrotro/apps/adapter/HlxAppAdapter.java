/*
 * Binds each app entry map to an ItemVxatApkBinding row. The logo URL goes to Glide, the title
 * goes through RowValues.showAsText, and the category and size are joined into one line of text.
 * getItemViewType returns the position, so every row has its own view type, while onCreateView
 * gives the same binding class for all of them.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.constraintlayout.core.state.RowValues;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemVxatApkBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxAppAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemVxatApkBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemVxatApkBinding binding = (ItemVxatApkBinding) viewBinding;

        // Integer.MIN_VALUE keeps the original image size
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(itemData.get("applogo"))).centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        RowValues.showAsText(itemData, "apptitle", binding.name);
        // A missing key prints as "null". For categoryname "Tools" and appsize 12.5 the line reads
        // "Tools   12.5MB", with three spaces between the two parts.
        binding.content.setText(itemData.get("categoryname")+"   "+itemData.get("appsize")+"MB");
    }
}
