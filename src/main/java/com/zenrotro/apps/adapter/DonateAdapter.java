/*
 * Binds each donation map to a row. The "QQ" entry is given to RowValues for the name view, the
 * amount entry is shown after a fixed label, and a circular avatar is fetched from a URL built
 * from the same "QQ" value. Each row's view type is its position.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemDonateBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.zenrotro.apps.com.R;
import androidx.constraintlayout.core.state.RowValues;

public class DonateAdapter extends BaseAdapter<HashMap<String, Object>> {

    public DonateAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDonateBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData,
                           int position, int viewType, final ArrayList<HashMap<String, Object>> list) {
        ItemDonateBinding binding = (ItemDonateBinding) viewBinding;
        RowValues.showAsText(itemData, "QQ", binding.name);
        // String concatenation prints "null" when the amount key is absent, so the label still
        // appears.
        binding.content.setText("捐赠金额："+itemData.get("金额"));
        // The avatar URL embeds the "QQ" value directly. The placeholder drawable shows until the
        // load finishes, and the original size and immediate priority match the other adapters.
        ImageTransitions.applyTransition(300, true, Glide.with(context).load("https://q1.qlogo.cn/g?b=qq&nk="+itemData.get("QQ")+"&s=640")
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Returns the position, so every row reports a distinct view type over the same layout.
        return position;
    }
}
