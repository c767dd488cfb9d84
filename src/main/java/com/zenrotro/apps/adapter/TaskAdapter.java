/*
 * Shows task rows, each a map with string keys, in an ItemTaskBinding layout. onCreateView names
 * the binding class. onBindView loads the "图片" value as an image through Glide and fills the name
 * and content views from "标题" and "内容". The Glide request is built first, passed to
 * ImageTransitions.applyTransition with 300 and true, and the result is directed into
 * binding.image.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemTaskBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {

    public TaskAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemTaskBinding.class;
    }

    /**
     * The lint suppression covers the ignored return value of the into(...) call at the end of the
     * image chain.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemTaskBinding binding = (ItemTaskBinding) viewBinding;
        // The RequestManager comes from the base adapter's context field. asDrawable below asks
        // Glide for a Drawable result.
        RequestManager requestManager = Glide.with(this.context);
        // String.valueOf turns a missing or null "图片" entry into the text "null", and that text is
        // handed to Glide as the load model.
        ImageTransitions.applyTransition(
                300,
                true,
                requestManager.asDrawable()
                        .load(String.valueOf(data.get("图片")))
                        .centerCrop()
                        .priority(Priority.IMMEDIATE)
        ).into(binding.image);
        androidx.constraintlayout.core.state.RowValues.showAsText(data, "标题", binding.name);
        androidx.constraintlayout.core.state.RowValues.showAsText(data, "内容", binding.content);
    }

    /**
     * Returns the row index as the view type, so every row reports a different type. onCreateView
     * still returns the same binding class for each one.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

}
