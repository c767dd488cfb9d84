/*
 * Shows music search results in a list that pages in 50 items at a time from a remote endpoint.
 * refresh(String) stores the keyword and starts the layout's auto-refresh, which fires the refresh
 * listener and so reloadData. reloadData resets page to 1 and builds a new adapter from the parsed
 * reply. loadMoreData requests the next page and appends it to listmap. All three methods share
 * page, keyword and listmap, and load-more expects a prior refresh to have set an adapter.
 */
package com.zenrotro.apps.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.MusicTwoAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentMusicTwoBinding;

import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.callback2.AccessibilityActionListener;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Both list fields hold one map per result row as parsed from the JSON reply.
 */
public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {

	/** 列表全部数据 **/
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/** 上拉加载得到的当页数据 **/
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	/** 当前页数 **/
	private int page = 1;
	/** 搜索关键字 **/
	private String keyword;

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding vb, FragmentActivity context) {

		// 缓存全部列表项
		vb.rv.setItemViewCacheSize(9999);

		UiHelper.applyBottomInsetPadding(vb.rv, 10);

		// 下拉刷新
		vb.srl.setOnRefreshListener(refreshLayout -> reloadData(vb, refreshLayout));

		// 上拉加载
		vb.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(vb, refreshLayout));
	}

	/**
	 * @description 刷新数据（下拉刷新时触发）
	 */
	public void reloadData(FragmentMusicTwoBinding viewBinding, RefreshLayout refreshLayout) {
		// Resetting here means the next pull-up asks for page 2, whatever was loaded before.
		page = 1;

		HttpRequest request = new HttpRequest();
		request.url = "http://music.fy6b.com/";
		request.addParam("limit", "50");
		request.addParam("page", String.valueOf(page));
		request.addParam("type", "netease");
		// keyword is null until refresh(String) sets it, so a refresh started before that sends a
		// null keyword.
		request.addParam("keyword", keyword);

		request.execute().enqueue(new ActivityCallback(1) {

			@Override
			public void onFailure(Exception e) {
				viewBinding.getRoot().finishRefresh(false);
			}

			@Override
			public void onSuccess(Object o) {
				String json = (String) o;
				viewBinding.getRoot().finishRefresh(true);
				try {
					// listmap is swapped for the parsed list on every refresh, and a fresh adapter
					// is built on it rather than updating the old one.
					listmap = new Gson().fromJson(json, new MapListTokenR().getType());
					TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
					BaseAdapter adapter = new MusicTwoAdapter(listmap);
					adapter.setOnItemClickListener(new AccessibilityActionListener(6, MusicTwoFragment.this));
					viewBinding.rv.setAdapter(adapter);
				} catch (JsonSyntaxException | NullPointerException e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * @description 加载更多数据（上拉加载时触发）
	 */
	public void loadMoreData(FragmentMusicTwoBinding viewBinding, RefreshLayout refreshLayout) {
		// The counter moves before the request is sent so the request carries the next page
		// number; onFailure undoes it.
		page++;

		HttpRequest request = new HttpRequest();
		request.url = "http://music.fy6b.com/";
		request.addParam("limit", "50");
		request.addParam("page", String.valueOf(page));
		request.addParam("type", "netease");
		request.addParam("keyword", keyword);

		request.execute().enqueue(new ActivityCallback(1) {

			@Override
			public void onFailure(Exception e) {
				viewBinding.getRoot().finishLoadMore(false);
				// Rolls back the early increment, e.g. page 3 becomes 2 so the next pull asks for 3
				// again.
				page--;
			}

			@Override
			public void onSuccess(Object o) {
				String json = (String) o;
				viewBinding.getRoot().finishLoadMore(true);
				try {

					// morelistmap holds only this reply's rows, which the inserted range below
					// depends on.
					morelistmap = new Gson().fromJson(json, new MapListTokenA().getType());
					listmap.addAll(morelistmap);
					// The cache grows with the list, e.g. to 100 after two pages of 50.
					viewBinding.rv.setItemViewCacheSize(listmap.size());
					// With 50 rows shown and 50 added, listmap.size() is 100, so rows 50 to 99 are
					// reported as new; with no adapter set, requireNonNull throws and the catch
					// below logs it.
					Objects.requireNonNull(viewBinding.rv.getAdapter())
							.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
				} catch (JsonSyntaxException | NullPointerException e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * @description 刷新功能
	 * 
	 * @param key 搜索关键字
	 */
	public void refresh(String key) {
		// autoRefresh fires the refresh listener set in onInitView, so reloadData runs with this
		// keyword.
		keyword = key;
		binding.srl.autoRefresh();
	}

	@Override
	public void lazyLoad() {

	}
}
