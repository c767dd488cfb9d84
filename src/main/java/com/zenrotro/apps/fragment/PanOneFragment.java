/*
 * Shows paged search results from a JSON search service in a pull-to-refresh list. The refresh
 * layout's listeners reach refreshPage and loadMorePage through the static onRefreshAction and
 * onLoadMoreAction, and autoRefresh in onInitView starts the first load. Each request carries the
 * percent-encoded keyword and the page number. Each callback parses the body's data.list array
 * into rows. page and listmap are shared: a refresh sets page to 1 and builds a new adapter over
 * listmap, while load more increments page and appends to listmap.
 */
package com.zenrotro.apps.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import http.HttpRequest;
import app.util.ActivityCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.PanOneAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentPanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Search results list for one query, paged by page. Refresh replaces the adapter with page 1; load
 * more appends the next page to the same list.
 */
public class PanOneFragment extends BaseFragment<FragmentPanBinding> {
	
	private String keyword;
	/**
	 * Every row on screen; load more adds to it and then tells the adapter which positions are
	 * new.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Only the rows of the latest load-more page, so its size gives the length of the inserted
	 * range.
	 */
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	private int page = 1;
	public PanOneFragment() {
	}

	/**
	 * The keyword goes to the field and to the arguments bundle under "string", the key onCreate
	 * reads back.
	 */
	public PanOneFragment(String keyword) {
		this.keyword = keyword;
		Bundle args = new Bundle();
		args.putString("string", keyword);
		setArguments(args);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment the system made again takes its keyword from the arguments.
		keyword = requireArguments().getString("string");
	}
	
	@Override
	public void lazyLoad() {}
	
	
	@Override
	public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity mActivity) {
		// Keeps up to 9999 off-screen item views before recycling them.
		binding.rv.setItemViewCacheSize(9999);
		binding.srl.setOnRefreshListener(srl -> onRefreshAction(this, binding, srl));
		binding.srl.setOnLoadMoreListener(srl -> onLoadMoreAction(this, binding, srl));
		// autoRefresh fires the refresh listener, so page 1 loads as soon as the view is set up.
		binding.srl.autoRefresh();
	}
	
	private void refreshPage(FragmentPanBinding panBinding, RefreshLayout refreshLayout){
		// Refresh always restarts from page 1; page is the last page requested.
		page = 1;
		HttpRequest request = new HttpRequest();
		// The query text is percent-encoded, so characters such as & or spaces in it reach the site as typed.
		request.url = "https://yiso.fun/api/search?name=" + Uri.encode(keyword) + "&pageNo=" + page;
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this.context));
		request.send().enqueue(new ActivityCallback(1) {
			@Override
			public void onSuccess(Object data){
				// The spinner stops as a success as soon as any body arrives, even one that then
				// fails to parse.
				panBinding.getRoot().finishRefresh(true);
				try{
					HashMap<String, Object> map = new Gson().fromJson((String) data, new MapTokenR().getType());
					// The data object is written back to JSON and read again so Gson gives it the
					// map type of the token; the next line does the same round trip to turn
					// data.list into a list of maps.
					HashMap<String, Object> mapdata = new Gson().fromJson(new Gson().toJson(map.get("data")), new MapTokenJ().getType());
					listmap = new Gson().fromJson(new Gson().toJson(mapdata.get("list")), new MapListTokenL().getType());
					TransitionManager.beginDelayedTransition(panBinding.rv, new AutoTransition());
					BaseAdapter adapter = new PanOneAdapter(listmap);
					adapter.setOnItemClickListener((view, pos, item) -> {
					});
					panBinding.rv.setAdapter(adapter);
					
				}catch(JsonSyntaxException | NullPointerException e){
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Exception e){
				panBinding.getRoot().finishRefresh(false);
			}
		});
	}
	
	private void loadMorePage(FragmentPanBinding panBinding, RefreshLayout refreshLayout){
		page += 1;
		HttpRequest request = new HttpRequest();
		request.url = "https://yiso.fun/api/search?name=" + Uri.encode(keyword) + "&pageNo=" + page;
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this.context));
		request.send().enqueue(new ActivityCallback(1) {
			@Override
			public void onSuccess(Object data){
				panBinding.getRoot().finishLoadMore(true);
				try{
					HashMap<String, Object> map = new Gson().fromJson((String) data, new HashMapTypeToken().getType());
					HashMap<String, Object> mapdata = new Gson().fromJson(new Gson().toJson(map.get("data")), new MapTokenQ().getType());
					morelistmap = new Gson().fromJson(new Gson().toJson(mapdata.get("list")), new MapListTokenF().getType());
					// Example: 20 rows shown and 10 arrive, so listmap grows to 30 and positions
					// 20 to 29 are inserted.
					listmap.addAll(morelistmap);
					// The start position is the size before the append; if no refresh has set an
					// adapter yet, requireNonNull throws and the catch only logs it.
					Objects.requireNonNull(panBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
				}catch(JsonSyntaxException | NullPointerException e){
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Exception e){
				panBinding.getRoot().finishLoadMore(false);
				// Stepping page back after a failed request makes the next load more ask for the
				// same page again.
				page -= 1;
			}
		});
	}
	
	/**
	 * Needs binding, so call it only once the view is bound; autoRefresh then runs refreshPage
	 * with the new keyword from page 1.
	 */
	public void refresh(String query){
		keyword = query;
		binding.srl.autoRefresh();
	}
	
	/**
	 * Static bridges that pass the layout's callbacks on to the given fragment's page loaders.
	 */
	private static void onRefreshAction(PanOneFragment fragment, FragmentPanBinding binding, RefreshLayout srl){
		fragment.refreshPage(binding, srl);
	}
	
	private static void onLoadMoreAction(PanOneFragment fragment, FragmentPanBinding binding, RefreshLayout srl){
		fragment.loadMorePage(binding, srl);
	}
	
	
}
