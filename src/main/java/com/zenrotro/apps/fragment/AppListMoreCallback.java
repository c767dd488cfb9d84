/*
 * Handles the reply to a next-page request. The rows under "text" are parsed, appended to the
 * fragment's shared row list and reported to the existing adapter as an inserted range, so rows
 * already shown stay in place. On a network failure the page counter is stepped back.
 */
package com.zenrotro.apps.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.util.ActivityCallback;
import com.zenrotro.apps.databinding.FragmentAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class AppListMoreCallback extends ActivityCallback {
	
	public final AppListFragment fragment;
	public final FragmentAppListBinding binding;
	public AppListMoreCallback(AppListFragment fragment, FragmentAppListBinding binding) {
		super(1);
		this.fragment = fragment;
		this.binding = binding;
	}

	@Override
	public void onSuccess(Object result) {
		String response = (String)result;
		try {
			binding.srl.finishLoadMore(true);
			AppListFragment.setMoremap(fragment, (HashMap<String, Object>) new Gson().fromJson(response, new HashMapTypeToken().getType()));
			AppListFragment.setMorelistmap(fragment, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(AppListFragment.getMoremap(fragment).get("text")), new MapListTokenB().getType()));
			// The transition starts before the list changes, so it can capture the old layout and
			// animate the new rows.
			TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
			AppListFragment.getListmap(fragment).addAll(AppListFragment.getMorelistmap(fragment));
			// The inserted range starts at the old size. With 20 rows shown and 10 received, the
			// list holds 30, and rows 20 to 29 are reported.
			Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(AppListFragment.getListmap(fragment).size() - AppListFragment.getMorelistmap(fragment).size(), AppListFragment.getMorelistmap(fragment).size());
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
			binding.srl.finishLoadMore(false);
		}
	}
	
	@Override
	public void onFailure(Exception e) {
		binding.srl.finishLoadMore(false);
		// The page number was advanced for this request; it goes back so the next try asks again.
		AppListFragment.setPg(fragment, String.valueOf(Integer.parseInt(AppListFragment.getPg(fragment)) - 1));
	}
	
}
