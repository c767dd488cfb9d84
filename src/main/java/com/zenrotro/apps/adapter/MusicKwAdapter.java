/*
 * Shows each song row in an ItemMusicKwBinding, passing the SONGNAME value to the name view and
 * the ARTIST value to the content view through RowValues.showAsText. getItemViewType returns the
 * position, so each row gets its own view type, while onCreateView supplies the same binding class
 * for every row.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.constraintlayout.core.state.RowValues;
import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicKwAdapter extends BaseAdapter<HashMap<String, Object>> {

	public MusicKwAdapter(ArrayList<HashMap<String, Object>> arr) {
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

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
		ItemMusicKwBinding binding = (ItemMusicKwBinding) viewBinding;
		RowValues.showAsText(itemData, "SONGNAME", binding.name);
		RowValues.showAsText(itemData, "ARTIST", binding.content);
	}
}
