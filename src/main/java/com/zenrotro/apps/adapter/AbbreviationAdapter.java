/*
 * Binds each string-keyed map to a button row that shows the map's "name" entry.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AbbreviationAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AbbreviationAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Every row returns the same type, so all rows share the one ItemButtonBinding layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // onBindView casts the binding back to this class, so these two must stay in step.
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> array) {
        ItemButtonBinding item = (ItemButtonBinding) viewBinding;
        // RowValues.showAsText is handed the map, the "name" key and the row's text view.
        androidx.constraintlayout.core.state.RowValues.showAsText(map, "name", item.text);
    }
}
