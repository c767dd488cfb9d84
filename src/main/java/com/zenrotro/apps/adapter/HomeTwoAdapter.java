/*
 * Renders feature groups as cards whose labels, icon and accent colour come from each row map,
 * with one chip per feature name. Clicking a chip launches GalleryLauncher with that chip's text.
 * Because getItemViewType returns the position, the viewType passed to onCreateView and onBindView
 * equals the row's index, which lets both methods pick the bottom layout for the last row only.
 * The two branches of onBindView fill the same fields and differ only in binding class.
 */
package com.zenrotro.apps.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.state.RowValues;
import androidx.viewbinding.ViewBinding;

import gallery.GalleryLauncher;

import com.google.android.material.chip.Chip;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.FragmentHomeTwoBinding;
import com.zenrotro.apps.databinding.ItemHomeTwoBinding;
import com.zenrotro.apps.databinding.ItemHomeTwoBottomBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
	
	public HomeTwoAdapter(FragmentHomeTwoBinding binding, ArrayList<HashMap<String, Object>> arr) {
		super(arr);
	}
	
	/**
	 * Reads the chip's text at click time, so it matches the feature name set on that chip in
	 * onBindView.
	 */
	public void onChipClick(Chip chip, View view) {
		GalleryLauncher.launch(context, String.valueOf(chip.getText()));
	}
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
			return position;
		}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
			// Relies on viewType being the position. With 4 rows, viewType 3 gets
			// ItemHomeTwoBottomBinding and 0 to 2 get ItemHomeTwoBinding.
			if (viewType == getDataSize()-1) {
				return ItemHomeTwoBottomBinding.class;
			} else {
				return ItemHomeTwoBinding.class;
			}
		}
	
	
	@SuppressLint("SetTextI18n") 
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
			if (viewType == getDataSize()-1) {
				ItemHomeTwoBottomBinding bottomBinding = (ItemHomeTwoBottomBinding) viewBinding;
			RowValues.showAsText(itemData, "title", bottomBinding.title);
			RowValues.showAsText(itemData, "subtitle", bottomBinding.subTitle);
			bottomBinding.icon.setImageDrawable((Drawable) itemData.get("icon"));
			// The '|' is escaped because split takes a regex. A name of "A|B|C" gives "3个功能". An
			// empty name still counts 1, and a missing key counts the single word "null".
			bottomBinding.text.setText(String.valueOf(itemData.get("name")).split("\\|").length  +"个功能");
			// color must be text that Color.parseColor accepts, such as "#FF5722"; any other text
			// makes it throw IllegalArgumentException.
			bottomBinding.image.setCardBackgroundColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			bottomBinding.title.setTextColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			bottomBinding.subTitle.setTextColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			bottomBinding.text.setTextColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			// Clears chips left by an earlier bind of this view, so a rebind doesn't add a second
			// set.
			bottomBinding.group.removeAllViews();
			for(String n :  String.valueOf(itemData.get("name")).split("\\|")) {
				// This cast needs the context to be an Activity. Inflating with attachToRoot false
				// leaves attaching to the addView call below.
				Chip chip = (Chip) ((Activity)context).getLayoutInflater().inflate(R.layout.item_chip, bottomBinding.group, false);
				chip.setText(n);
				chip.setOnClickListener(view -> onChipClick(chip, view));
				bottomBinding.group.addView(chip);
			}
		} else {ItemHomeTwoBinding itemBinding = (ItemHomeTwoBinding) viewBinding;
			RowValues.showAsText(itemData, "title", itemBinding.title);
			RowValues.showAsText(itemData, "subtitle", itemBinding.subTitle);
			itemBinding.icon.setImageDrawable((Drawable) itemData.get("icon"));
			itemBinding.text.setText(String.valueOf(itemData.get("name")).split("\\|").length  +"个功能");
			itemBinding.image.setCardBackgroundColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			itemBinding.title.setTextColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			itemBinding.subTitle.setTextColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			itemBinding.text.setTextColor(Color.parseColor(String.valueOf(itemData.get("color"))));
			itemBinding.group.removeAllViews();
			for(String n :  String.valueOf(itemData.get("name")).split("\\|")) {
				Chip chip = (Chip) ((Activity)context).getLayoutInflater().inflate(R.layout.item_chip, itemBinding.group, false);
				chip.setText(n);
				chip.setOnClickListener(view -> onChipClick(chip, view));
				itemBinding.group.addView(chip);
			}
		}
		}
}
