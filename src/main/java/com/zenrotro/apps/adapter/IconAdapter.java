package com.zenrotro.apps.adapter;

import android.view.ViewGroup;

import androidx.constraintlayout.core.state.RowValues;
import androidx.viewbinding.ViewBinding;

import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemIconBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Icons drawn from SVG markup stored under "show_svg"; every row shares one view type, so rows
 * recycle.
 */
public class IconAdapter extends BaseAdapter<HashMap<String, Object>> {
	public IconAdapter(ArrayList<HashMap<String, Object>> mData) {
			super(mData);
		}

	

	@Override
	public int getItemViewType(int position, HashMap<String, Object> itemData) {
			return 0;
		}

	

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
			return ItemIconBinding.class;
		}

	

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> adapterList) {
			ItemIconBinding binding = (ItemIconBinding) viewBinding;
		RowValues.showAsText(itemData, "name", binding.title);
		try {
			// A missing key parses the text "null". On a parse failure the trace is logged and the
			// image is cleared, so a recycled view shows no other row's icon.
			SVG svg = SVG.getFromString(String.valueOf(itemData.get("show_svg")));
			binding.img.setSVG(svg);
		}catch(SVGParseException e) {
			e.printStackTrace();
			binding.img.setImageDrawable(null);
		}
		}
}
