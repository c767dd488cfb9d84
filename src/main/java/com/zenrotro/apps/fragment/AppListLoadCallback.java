package com.zenrotro.apps.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.zenrotro.apps.adapter.AppListAdapter;
import com.zenrotro.apps.base.BaseAdapter;

import gson.Gson;
import gson.JsonSyntaxException;
import lambda.LambdaDispatcher;
import app.util.ActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles the response of a full refresh of the app list: parses it, appends the entries and sets
 * a new adapter on the list view.
 */
public final class AppListLoadCallback extends ActivityCallback {
	
	public final AppListRefreshHolder owner;
	public AppListLoadCallback(AppListRefreshHolder owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		String response = (String)result;
		AppListRefreshHolder owner = this.owner;
		try {
			owner.binding.srl.finishRefresh(true);
			// The response must be a JSON object; its "text" entry is re-serialised and parsed
			// again so that it becomes a list of maps.
			AppListFragment.setMap(owner.fragment, (HashMap<String, Object>) new Gson().fromJson(response, new AppListMapToken().getType()));
			AppListFragment.setList(owner.fragment, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(AppListFragment.getMap(owner.fragment).get("text")), new MapListTokenT().getType()));
			// Entries are appended, not replaced, so the list keeps whatever it already held
			// before this refresh.
			AppListFragment.getListmap(owner.fragment).addAll(AppListFragment.getList(owner.fragment));
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
		TransitionManager.beginDelayedTransition(owner.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
		BaseAdapter adapter = new AppListAdapter(AppListFragment.getListmap(owner.fragment));
		adapter.setOnItemClickListener(new LambdaDispatcher(9, AppListLoadCallback.this));
		owner.binding.rv.setAdapter(adapter);
	}
	
	@Override
	public void onFailure(Exception e) {
		owner.binding.srl.finishRefresh(false);
	}
	
}
