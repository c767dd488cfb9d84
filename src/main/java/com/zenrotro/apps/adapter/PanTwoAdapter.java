/*
 * Shows rows with a picture and two HTML-formatted text lines, read from the img, name and time
 * keys of each entry map. Each position reports its own view type.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemPanTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class PanTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public PanTwoAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPanTwoBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override
    @SuppressLint("CheckResult")

    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemPanTwoBinding binding = (ItemPanTwoBinding) viewBinding;

        // The picture URL is the img value. A missing img becomes the string null and is handed to
        // Glide as is.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(data.get("img"))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        // name and time may carry HTML markup. Compact mode renders tags such as <b> as styling
        // instead of literal text, and absent values render as null.
        binding.name.setText(HtmlCompat.fromHtml(String.valueOf(data.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(data.get("time")), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }
}
