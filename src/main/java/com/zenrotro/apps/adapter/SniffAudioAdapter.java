/*
 * Shows one row per entry map: the value under 链接 as the name, a fixed label, and the 大小 value
 * passed through UiHelper.formatSize. Each position reports its own view type.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemSniffAudioBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.UiHelper;
import androidx.constraintlayout.core.state.RowValues;

public class SniffAudioAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffAudioAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffAudioBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override
    @SuppressLint("CheckResult")

    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffAudioBinding binding = (ItemSniffAudioBinding) viewBinding;

        RowValues.showAsText(data, "链接", binding.name);
        binding.content.setText("音频");
        // The 大小 value goes through text first. A missing value prints as null, is replaced with 0
        // and parses to 0.0, while 2048.0 rounds to 2048 before formatting. Any other non-numeric
        // text makes parseDouble throw NumberFormatException.
        binding.size.setText(UiHelper.formatSize(Math.round(Double.parseDouble(String.valueOf(data.get("大小")).replace("null", "0")))));
    }
}
