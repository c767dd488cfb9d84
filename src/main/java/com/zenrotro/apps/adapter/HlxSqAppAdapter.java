/*
 * Shows each entry's title and its creation time, formatted as a year-month-day date, in an
 * ItemMusicKwBinding row; each position is its own view type.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemMusicKwBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicKwBinding binding = (ItemMusicKwBinding) viewBinding;
        binding.name.setText(String.valueOf(itemData.get("title")));
        // createTime may be stored as a number or as numeric text. It is read as a double and
        // rounded to whole milliseconds, so 1500.6 becomes 1501. A missing key gives "null", which
        // parseDouble rejects with NumberFormatException.
        Date date = new Date(Math.round(Double.parseDouble(String.valueOf(itemData.get("createTime")))));
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        binding.content.setText(df.format(date));

    }
}
