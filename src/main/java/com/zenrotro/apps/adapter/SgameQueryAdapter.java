/*
 * Shows hero rows with the cname value as text and a portrait whose URL is built from the ename
 * value. All rows report view type 0.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemSgameBinding;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.constraintlayout.core.state.RowValues;

public class SgameQueryAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SgameQueryAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSgameBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return 0;
    }
    @Override


    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSgameBinding binding = (ItemSgameBinding) viewBinding;

        // Passes the whole entry map, the cname key and the text view to RowValues.showAsText.
        RowValues.showAsText(data, "cname", binding.text);

        // ename may arrive as a number printed with a trailing .0, such as 105.0. Removing .0
        // gives 105, so the URL becomes the fixed path followed by 105/105.jpg. Both path parts
        // use the same cleaned id.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load("https://game.gtimg.cn/images/yxzj/img201606/heroimg/" + String.valueOf(data.get("ename")).replace(".0", "") + "/" + String.valueOf(data.get("ename")).replace(".0", "") + ".jpg").centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
