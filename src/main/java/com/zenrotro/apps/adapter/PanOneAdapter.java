/*
 * Shows shared-file rows with two texts. The first is the name of the first entry in a nested
 * fileInfos list; the second is a type label followed by the share time. Each position reports its
 * own view type.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemPanOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import androidx.constraintlayout.core.state.RowValues;

public class PanOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public PanOneAdapter(ArrayList<HashMap<String, Object>> items) {
        super(items);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPanOneBinding.class;
    }
    @Override
    public int getItemViewType(int currentPos, HashMap<String, Object> data) {
        return currentPos;
    }
    @Override
    @SuppressLint("SetTextI18n")

    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int currentPos, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemPanOneBinding binding = (ItemPanOneBinding) viewBinding;

        // The Gson round-trip turns the raw fileInfos value into a list of maps. Only its first
        // entry is read, so the list must hold at least one.
        ArrayList<HashMap<String, Object>> fileInfos = new Gson().fromJson(new Gson().toJson(data.get("fileInfos")), new PanOneFileInfosToken().getType());

        RowValues.showAsText(fileInfos.get(0), "fileName", binding.name);
        // The words folder, file and null in the type text are swapped for fixed labels, then
        // three spaces and gmtShare are appended. For example, a missing type and gmtShare give
        // the third label, three spaces, then null.
        binding.content.setText(String.valueOf(data.get("type")).replace("folder", "文件夹").replace("file", "文件").replace("null", "未知").concat("   ").concat(String.valueOf(data.get("gmtShare"))));
    }
}
