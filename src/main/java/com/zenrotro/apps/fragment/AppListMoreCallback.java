package com.zenrotro.apps.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import gson.Gson;
import gson.JsonSyntaxException;
import app.util.ActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Handles a load-more page: appends its entries to the shared list and notifies only the new
 * range.
 */
public final class AppListMoreCallback extends ActivityCallback {
	
	public final AppListMoreHolder owner;
	public AppListMoreCallback(AppListMoreHolder owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		String response = (String)result;
		AppListMoreHolder owner = this.owner;
		try {
			owner.binding.srl.finishLoadMore(true);
			AppListFragment.setMap1(owner.fragment, (HashMap<String, Object>) new Gson().fromJson(response, new AppListMoreMapToken().getType()));
			AppListFragment.setListmap1(owner.fragment, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(AppListFragment.getMap1(owner.fragment).get("text")), new MapListTokenB().getType()));
			TransitionManager.beginDelayedTransition(owner.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
			AppListFragment.getListmap(owner.fragment).addAll(AppListFragment.getListmap1(owner.fragment));
			// Start index is the new size minus the added count; for example 20 items plus 10 new
			// gives a start of 20 and a count of 10.
			Objects.requireNonNull(owner.binding.rv.getAdapter()).notifyItemRangeChanged(AppListFragment.getListmap(owner.fragment).size() - AppListFragment.getListmap1(owner.fragment).size(), AppListFragment.getListmap1(owner.fragment).size());
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
			owner.binding.srl.finishLoadMore(false);
		}
	}
	
	@Override
	public void onFailure(Exception e) {
		owner.binding.srl.finishLoadMore(false);
	}
	
}
