/*
 * Binds each map in the list to an avatar row: the "img" entry is loaded as an image, "name" is
 * handed to RowValues with the first text view, and the first two lines of "content" fill two more
 * text views. BaseAdapter receives the list through the constructor and calls onCreateView and
 * onBindView for each row. Every row reports view type 0.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.constraintlayout.core.state.RowValues;
import app.util.UiHelper;

public class AvatarAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarBinding.class;

    }

    @Override
    public void onBindView(
            ViewBinding viewBinding,
            HashMap<String, Object> itemData,
            int position,
            int viewType,final ArrayList<HashMap<String, Object>> list) {
        // The cast relies on BaseAdapter inflating the class that onCreateView returns, which is
        // ItemAvatarBinding for every view type.
        ItemAvatarBinding binding = (ItemAvatarBinding) viewBinding;
        // String.valueOf turns a missing "img" key into the text "null" instead of throwing.
        // Integer.MIN_VALUE is Glide's original-size value, so the image is decoded at full size
        // before centerCrop fills the view.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(itemData.get("img")))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);

        RowValues.showAsText(itemData, "name", binding.txt1);
        // The first two newline-separated lines of "content", each keeping only the text between
        // "<p>" and "</p>"; a missing second line leaves the third text empty.
        String[] lines = String.valueOf(itemData.get("content")).split("\n");
        // split always returns at least one element, so lines[0] exists even for empty content; a
        // missing key gives the single line "null".
        binding.txt2.setText(UiHelper.substringBetween(lines[0], "<p>", "</p>"));
        binding.txt3.setText(lines.length > 1 ? UiHelper.substringBetween(lines[1], "<p>", "</p>") : "");
    }


    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
