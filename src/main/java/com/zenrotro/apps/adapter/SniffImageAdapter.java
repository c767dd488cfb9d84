/*
 * Shows one row per entry map with a thumbnail, the 链接 value as the name, a fixed label and a
 * formatted size. The same 链接 value is both the image source and the displayed text. Each position
 * reports its own view type.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.UiHelper;
import androidx.constraintlayout.core.state.RowValues;

public class SniffImageAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffImageAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffImageBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override
    @SuppressLint("CheckResult")

    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffImageBinding binding = (ItemSniffImageBinding) viewBinding;

        // asDrawable makes Glide decode the link as a drawable, so both still and animated sources
        // can load. The result is centre-cropped and requested at immediate priority.
        ImageTransitions.applyTransition(300, true, Glide.with(this.context).asDrawable().load(String.valueOf(data.get("链接"))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        RowValues.showAsText(data, "链接", binding.name);
        binding.content.setText("图片");
        // A missing 大小 becomes 0, and a value like 1536.7 rounds to 1537 before
        // UiHelper.formatSize.
        binding.size.setText(UiHelper.formatSize(Math.round(Double.parseDouble(String.valueOf(data.get("大小")).replace("null", "0")))));
    }
}
