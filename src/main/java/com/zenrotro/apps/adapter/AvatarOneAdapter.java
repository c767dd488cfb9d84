/*
 * Binds each map to a row with a name and an image: "name" goes to RowValues together with the
 * text view, and "img" is loaded through Glide into the image view. The layout is
 * ItemAvatarOneBinding for every row, and each row's view type equals its position.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemAvatarOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.constraintlayout.core.state.RowValues;

public class AvatarOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarOneBinding.class;

    }

    @Override
    public void onBindView(
            ViewBinding viewBinding,
            HashMap<String, Object> itemData,
            int position,
            int viewType,final ArrayList<HashMap<String, Object>> list) {
        // The cast matches the class that onCreateView returns, whatever the view type.
        ItemAvatarOneBinding binding = (ItemAvatarOneBinding) viewBinding;
        RowValues.showAsText(itemData, "name", binding.text);
        // Loaded at original size and immediate priority, then centre-cropped to the view; a
        // missing "img" key is passed on as the text "null".
        ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(itemData.get("img")))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each row reports its position as its view type, while the inflated layout stays the
        // same.
        return position;
    }
}
