/*
 * Shows sticker images, one per entry map, each loaded by Glide from a fixed host plus the entry's
 * path. Each position reports its own view type.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemImageStickerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

    public StickerAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageStickerBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override


    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageStickerBinding binding = (ItemImageStickerBinding) viewBinding;

        // The path is appended to the base URL as is, and Glide is asked for the stored width and
        // height, so 240.0 and 180.6 round to 240 and 181. Both keys must hold numeric text,
        // because a missing one becomes null and parseDouble throws.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load("https://image.dbbqb.com/" + data.get("path")).centerCrop().override((int) Math.round(Double.parseDouble(String.valueOf(data.get("width")))), (int) Math.round(Double.parseDouble(String.valueOf(data.get("height"))))).priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
