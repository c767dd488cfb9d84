/*
 * Handles the reply to a first-page app list request. It parses the JSON, appends the rows found
 * under "text" to the fragment's shared row list, and installs a new AppListAdapter on the
 * RecyclerView with a slide-in transition. A failed request only stops the pull-to-refresh
 * indicator.
 */
package com.zenrotro.apps.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.zenrotro.apps.adapter.AppListAdapter;
import com.zenrotro.apps.base.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.callback2.UiActionHandler;
import app.util.ActivityCallback;
import com.zenrotro.apps.databinding.FragmentAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppListLoadCallback extends ActivityCallback {
	
	public final AppListFragment fragment;
	public final FragmentAppListBinding binding;
	public AppListLoadCallback(AppListFragment fragment, FragmentAppListBinding binding) {
		super(1);
		this.fragment = fragment;
		this.binding = binding;
	}

	@Override
	public void onSuccess(Object result) {
		String response = (String)result;
		try {
			binding.srl.finishRefresh(true);
			AppListFragment.setMap(fragment, (HashMap<String, Object>) new Gson().fromJson(response, new HashMapTypeToken().getType()));
			// Gson leaves the nested "text" value as generic maps, so it is written back to JSON
			// and parsed again with a typed token. If the key is missing, toJson gives "null", the
			// list becomes null, and addAll throws a NullPointerException that the catch absorbs.
			AppListFragment.setList(fragment, (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(AppListFragment.getMap(fragment).get("text")), new MapListTokenT().getType()));
			AppListFragment.getListmap(fragment).addAll(AppListFragment.getList(fragment));
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
		TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
		// The adapter is built even when parsing failed, over whatever rows the list already
		// holds.
		BaseAdapter adapter = new AppListAdapter(AppListFragment.getListmap(fragment));
		adapter.setOnItemClickListener(new UiActionHandler(9, AppListLoadCallback.this)::onButtonClick);
		binding.rv.setAdapter(adapter);
	}
	
	@Override
	public void onFailure(Exception e) {
		binding.srl.finishRefresh(false);
	}
	
}
