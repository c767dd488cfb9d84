/*
 * Binds tool rows. The title and subtitle go through RowValues.showAsText, and Glide fetches the
 * image as a Bitmap into a CustomTarget rather than straight into the view. Taking the Bitmap lets
 * onResourceReady both show it and feed it to Palette, whose result goes to a ForwardingListener
 * that holds the row binding. Each position is its own view type.
 */
package com.zenrotro.apps.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.RowValues;
import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import app.callback2.ForwardingListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ItemHotToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HotToolAdapter extends BaseAdapter<HashMap<String, Object>> {

	public HotToolAdapter(ArrayList<HashMap<String, Object>> arr) {
		super(arr);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
		return ItemHotToolBinding.class;
	}

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
		ItemHotToolBinding binding = (ItemHotToolBinding) viewBinding;

		RowValues.showAsText(itemData, "title", binding.title);
		RowValues.showAsText(itemData, "subtitle", binding.subTitle);
		RequestManager requestManager = Glide.with(context);
		// bitmap request on the manager's Glide instance and context
		RequestBuilder<Bitmap> builder = requestManager.asBitmap()
				.load(String.valueOf(itemData.get("img")));
		builder.into(new CustomTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				binding.image.setImageBitmap(resource);
				// Palette generation runs asynchronously; ForwardingListener gets the binding to tint
				// once colors are ready.
				Palette.from(resource).generate(new ForwardingListener(10, binding));
			}

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {
			}
		});
	}
}
