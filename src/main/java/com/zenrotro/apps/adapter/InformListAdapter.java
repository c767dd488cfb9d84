/*
 * Fills ItemInformListBinding rows from maps keyed by 标题, 时间 and 图片. The first two go to text
 * views through RowValues.showAsText, and the third is an image URL loaded by Glide through
 * ImageTransitions.applyTransition. All rows share view type 0, so one layout is reused across
 * positions.
 */
package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.appcompat.app.ImageTransitions;
import androidx.constraintlayout.core.state.RowValues;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemInformListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {
	public InformListAdapter(ArrayList<HashMap<String, Object>> mData) {
			super(mData);
		}

	

	

	@Override
	public int getItemViewType(int position, HashMap<String, Object> itemData) {
			return 0;
		}

	

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
			return ItemInformListBinding.class;
		}

	

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> adapterList) {
			ItemInformListBinding binding = (ItemInformListBinding) viewBinding;
		RowValues.showAsText(itemData, "标题", binding.name);
		RowValues.showAsText(itemData, "时间", binding.date);
		// Glide cancels any earlier load aimed at imageview1, so a reused row does not end up with
		// another row's image.
		ImageTransitions.applyTransition(300, true, Glide.with(context).load(String.valueOf(itemData.get("图片"))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.imageview1);
		
		}
}
