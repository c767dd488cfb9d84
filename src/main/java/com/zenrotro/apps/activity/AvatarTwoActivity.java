/*
 * Shows a two-column grid of avatars for one category, whose id and title come from the intent
 * extras "id" and "bt", fetched 30 at a time from a remote JSON endpoint. initActivity makes the
 * first request and registers the pull-to-refresh and load-more handlers. Refresh resets
 * skipOffset to 0 and builds a new adapter, while load-more appends a page to listmap and notifies
 * the current adapter. Each response is unwrapped from "res" and then "avatar" with Gson, and all
 * three paths share map, listmap, page and skipOffset. No request is sent while
 * UiHelper.isVpnActive() returns true.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AvatarTwoAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ActivityAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.callback.ItemClickHandler;
import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityCallback;
import app.util.UiHelper;

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {

	/**
	 * Parsed response envelope; each success handler replaces it with its own "res" object.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Rows shown in the grid; refresh replaces it and load-more appends each new page to it.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Last load-more page, kept so its size gives the inserted range.
	 */
	private ArrayList<HashMap<String, Object>> page = new ArrayList<>();
	/**
	 * Sent as the skip parameter; it moves in steps of 30 to match limit=30.
	 */
	private int skipOffset = 0;
	private String sort = "hot";

	@Override
	public void initActivity(Bundle savedInstanceState) {

		// 33 = night mode combined with the normal UI mode type
		ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(
				getResources().getConfiguration().uiMode != 33).
				navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();

		setSupportActionBar(binding.toolbar);

		binding.ctl.setTitle(getIntent().getStringExtra("bt"));

		binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);

		UiHelper.applyBottomInsetPadding(binding.rv, 10);

		// With a VPN active nothing is fetched and the grid stays empty, but the listeners below
		// are still registered.
		if (!UiHelper.isVpnActive()) {
			HttpRequest request = HttpRequest.create(context);
			request.url = "http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort;
			request.addHeader("Host", "service.aibizhi.adesk.com");
			request.addHeader("User-Agent", "picasso,285,nearme");
			request.execute().enqueue(new ActivityCallback(1) {
				@Override
				@SuppressLint("SimpleDateFormat")
				public final void onSuccess(Object result) {
					String body = (String) result;
					// The loading dialog is dismissed before parsing, so it closes even when
					// parsing fails.
					UiHelper.loadingDialog.dismiss();
					try {
						// The body is parsed twice: map.get("res") is serialized back to JSON and
						// parsed again to get a typed map, so {"res":{"avatar":[...]}} leaves each
						// array element as one HashMap in listmap. If "res" is missing, Gson
						// parses "null" to null and the next get throws a NullPointerException,
						// which is caught below.
						map = new Gson().fromJson(body, new MapTypeToken().getType());
						map = new Gson().fromJson(new Gson().toJson(map.get("res")), new MapTypeToken().getType());
						listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new ListTypeToken().getType());

						binding.rv.setItemViewCacheSize(listmap.size());

						// Animates the grid's layout change when the adapter is swapped in.
						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

						BaseAdapter adapter = new AvatarTwoAdapter(listmap);
						adapter.setOnItemClickListener(new ItemClickHandler(4, AvatarTwoActivity.this));

						binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
						binding.rv.setAdapter(adapter);
					}
					catch (JsonSyntaxException | NullPointerException e) {
						e.printStackTrace();
					}
				}

				@Override
				public final void onFailure(Exception e) {
					UiHelper.loadingDialog.dismiss();
				}
			});
		}
		binding.srl.setOnRefreshListener(this::refreshAvatars);
		binding.srl.setOnLoadMoreListener(this::loadMoreAvatars);
	}

	private void refreshAvatars(RefreshLayout layout) {
		if (!UiHelper.isVpnActive()) {
			// Reset before the URL is built, so refresh always asks for the first page.
			skipOffset = 0;
			HttpRequest req = new HttpRequest();
			req.url = "http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort;
			req.addHeader("Host", "service.aibizhi.adesk.com");
			req.addHeader("User-Agent", "picasso,285,nearme");
			req.execute().enqueue(new ActivityCallback(1) {
				@Override
				@SuppressLint("SimpleDateFormat")
				public final void onSuccess(Object response) {
					String jsonPayload = (String) response;
					// Reports success as soon as a response arrives, before the body is parsed.
					binding.srl.finishRefresh(true);
					try {
						map = new Gson().fromJson(jsonPayload, new MapTypeToken().getType());
						map = new Gson().fromJson(new Gson().toJson(map.get("res")), new MapTypeToken().getType());
						listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new ListTypeToken().getType());
						binding.rv.setItemViewCacheSize(listmap.size());

						TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

						// A fresh adapter replaces the old one, so pages added by load-more are
						// dropped from view.
						BaseAdapter avatarAdapter = new AvatarTwoAdapter(listmap);
						avatarAdapter.setOnItemClickListener(new ItemClickHandler(4, AvatarTwoActivity.this));

						binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
						binding.rv.setAdapter(avatarAdapter);
					}
					catch (JsonSyntaxException | NullPointerException error) {
						error.printStackTrace();
					}
				}

				@Override
				public final void onFailure(Exception error) {
					// No offset rollback is needed here because skipOffset is already 0.
					binding.srl.finishRefresh(false);
				}
			});
		}
	}

	public void loadMoreAvatars(RefreshLayout layout) {
		if (!UiHelper.isVpnActive()) {

			// The offset advances before the request and is rolled back on failure, so the next
			// load-more asks for a failed page again.
			skipOffset += 30;

			HttpRequest request = new HttpRequest();
			request.url = "http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort;
			request.addHeader("Host", "service.aibizhi.adesk.com");
			request.addHeader("User-Agent", "picasso,285,nearme");
			request.execute().enqueue(new ActivityCallback(1) {
				@Override
				public final void onSuccess(Object resp) {
					String jsonResponse = (String) resp;
					binding.srl.finishLoadMore(true);
					try {
						map = new Gson().fromJson(jsonResponse, new MapTypeToken().getType());
						map = new Gson().fromJson(new Gson().toJson(map.get("res")), new MapTypeToken().getType());
						page = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new ListTypeToken().getType());

						// Range example: with 30 rows shown and a 30-row page, listmap grows to
						// 60, so the insert starts at 60 - 30 = 30 with a count of 30.
						listmap.addAll(page);
						binding.rv.setItemViewCacheSize(listmap.size());
						RecyclerView.Adapter<?> adapter = binding.rv.getAdapter();
						// With no adapter set, for example after a failed first load, this throws
						// a NullPointerException, which is caught below after the page has already
						// been appended to listmap.
						Objects.requireNonNull(adapter);
						adapter.notifyItemRangeInserted(listmap.size() - page.size(), page.size());
					}
					catch (JsonSyntaxException | NullPointerException ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public final void onFailure(Exception e) {
					binding.srl.finishLoadMore(false);
					skipOffset -= 30;
				}
			});
		}
	}

	private void onNavigateBack(View view) {
		onBackPressed();
	}
}
