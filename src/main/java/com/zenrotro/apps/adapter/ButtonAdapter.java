/*
 * Fills a single text view per row from each map's "name" entry. Every row uses view type 0 and
 * the ItemButtonBinding layout.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.UiHelper;

public class ButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ButtonAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;

    }

    @Override
    public void onBindView(
            ViewBinding viewBinding,
            HashMap<String, Object> data,
            int position,
            int viewType,final ArrayList<HashMap<String, Object>> list) {
        ItemButtonBinding binding = (ItemButtonBinding) viewBinding;
        // The name goes through substringBetween with an empty start marker and "," as the end
        // marker. A missing "name" key passes the text "null".
        binding.text.setText(UiHelper.substringBetween(String.valueOf(data.get("name")), "", ","));
    }
}
