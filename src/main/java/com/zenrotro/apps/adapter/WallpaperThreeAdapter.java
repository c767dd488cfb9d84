/*
 * Shows one image per row in an ItemWallpaperThreeBinding. The row's "img" URL gets a fixed suffix
 * appended. Glide loads it at original size with fitCenter, through
 * ImageTransitions.applyTransition with 300 and true, into binding.image. Unlike most adapters
 * here, every row reports the same view type.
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

public class WallpaperThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperThreeAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) viewBinding;
        // The suffix is appended as is. For example, "p?k=2" is requested as
        // "p?k=2&imageView2/3/h/360", and a missing key yields "null&imageView2/3/h/360".
        ImageTransitions.applyTransition(
                300,
                true,
                Glide.with(context)
                        .load(String.valueOf(data.get("img")).concat("&imageView2/3/h/360"))
                        .fitCenter()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE)
        ).into(binding.image);
    }

    /**
     * Every row reports type 0 and ignores position and item, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

}
