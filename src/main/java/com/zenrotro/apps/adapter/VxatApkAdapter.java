/*
 * Shows each row map in an ItemVxatApkBinding. Glide loads the "img" value at its source size into
 * the image view. The "name" and "time" values are parsed as HTML into the name and content text
 * views. As with the other adapters here, the Glide request passes through
 * ImageTransitions.applyTransition with 300 and true before it is directed into binding.image.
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
import com.zenrotro.apps.databinding.ItemVxatApkBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatApkAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VxatApkAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemVxatApkBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemVxatApkBinding binding = (ItemVxatApkBinding) viewBinding;
        // Integer.MIN_VALUE is Glide's original-size marker, so override(...) decodes the full
        // source dimensions instead of the view's size. centerCrop then fills the view and trims
        // the overflow.
        ImageTransitions.applyTransition(
                300,
                true,
                Glide.with(context)
                        .load(String.valueOf(data.get("img")))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
        ).into(binding.image);
        // FROM_HTML_MODE_COMPACT turns tags into styled spans. A missing "name" key is shown as
        // the text "null".
        binding.name.setText(HtmlCompat.fromHtml(String.valueOf(data.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The content view shows the "time" entry, also parsed as HTML.
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(data.get("time")), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    /**
     * The row index is the view type, so no two rows share a type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }
}
