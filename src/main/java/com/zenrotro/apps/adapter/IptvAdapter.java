/*
 * Shows each group as a title over a nested list of buttons. The group's content is turned into a
 * list of maps, handed to a new ButtonAdapter, and set on the row's RecyclerView. Each position is
 * its own view type.
 */
package com.zenrotro.apps.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemIptvBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class IptvAdapter extends BaseAdapter<HashMap<String, Object>> {

	public IptvAdapter(ArrayList<HashMap<String, Object>> mData) {
		super(mData);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> itemData) {
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
		return ItemIptvBinding.class;
	}

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> adapterList) {
		ItemIptvBinding binding = (ItemIptvBinding) viewBinding;
		binding.title.setText(String.valueOf(itemData.get("title")));
		// Round-tripping content through Gson converts whatever structure it holds into
		// ArrayList<HashMap>, and any numbers in it come back as Double. A missing content key
		// serialises to "null" and parses back to null.
		ArrayList<HashMap<String,Object>> buttons = new Gson().fromJson(new Gson().toJson(itemData.get("content")),new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
		ButtonAdapter adapter = new ButtonAdapter(buttons);
		adapter.setOnItemClickListener((view, index, item) -> onItemClick(view, (HashMap) item, index));
		binding.rv.setItemViewCacheSize(999);
		binding.rv.setAdapter(adapter);
	}
	
	private static void onItemClick( View v, final HashMap map, final int position) {
		
		
	}

}
