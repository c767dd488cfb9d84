/*
 * Searches a web page for entries matching a keyword and lists them, scraping the returned HTML
 * instead of parsing JSON. The keyword comes from the constructor, from the fragment arguments
 * after recreation, or from refresh(String). onInitView starts a refresh at once. reloadData asks
 * for page 1, cuts the HTML into one piece per result row and fills listmap before setting a new
 * adapter. loadMoreData asks for the next page and appends its rows to listmap. Both read and
 * write the shared page counter.
 */
package com.zenrotro.apps.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.PanTwoAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentPanBinding;

import http.HttpRequest;
import json.JsonFormatException;
import app.callback2.ClickDispatcher;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PanFourFragment extends BaseFragment<FragmentPanBinding> {

	/** 列表全部数据 **/
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/** 上拉加载得到的当页数据 **/
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	/** 当前页数 **/
	private int page = 1;

	private String keyword;

	/**
	 * Used when the system rebuilds the fragment; onCreate then reads the keyword from the
	 * arguments.
	 */
	public PanFourFragment() {
	}

	/**
	 * The keyword is also saved under the "string" argument key, so it outlives a recreation of
	 * the fragment.
	 */
	public PanFourFragment(String keyword) {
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
	public void onInitView(Bundle savedInstanceState, FragmentPanBinding vb, FragmentActivity context) {

		// 缓存全部列表项
		vb.rv.setItemViewCacheSize(9999);

		// 下拉刷新
		vb.srl.setOnRefreshListener(refreshLayout -> reloadData(vb, refreshLayout));

		// 上拉加载
		vb.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(vb, refreshLayout));

		// Starting a refresh here runs the first search as soon as the view is set up, without a
		// user pull.
		vb.srl.autoRefresh();

	}

	/**
	 * @description 刷新数据（下拉刷新时触发）
	 */
	public void reloadData(FragmentPanBinding viewBinding, RefreshLayout refreshLayout) {
		page = 1;

		HttpRequest request = new HttpRequest();
		// The keyword goes into the query string percent-encoded.
		request.url = "https://www.aipanso.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1";

		request.execute().enqueue(new ActivityCallback(1) {

			@Override
			public void onFailure(Exception e) {
				viewBinding.getRoot().finishRefresh(false);
			}

			@Override
			public void onSuccess(Object o) {
				String html = (String) o;
				viewBinding.getRoot().finishRefresh(true);
				try {

					// Cleared in place, since the same listmap is handed to the new adapter below;
					// the old adapter, which holds it too, is told.
					listmap.clear();
					if (viewBinding.rv.getAdapter() != null) viewBinding.rv.getAdapter().notifyDataSetChanged();

					// The nested calls narrow the page to the block that holds the result rows; a
					// missing marker surfaces as one of the exceptions caught below.
					String result = UiHelper.substringBetween(UiHelper.substringBetween(html, "</van-dropdown-menu>", "<div>"), "<van-row>", "");

					// Each piece after the split is the markup of one result row.
					String[] rows = result.split("<van-row>");

					// A page without result rows splits into one empty piece, and then no row is
					// added.
					if (!rows[0].isEmpty()) {
						for (String row : rows) {
							HashMap<String, Object> map = new HashMap<>();
							// The thumbnail path is prefixed with the site origin to form a full
							// address; every row map gets the same four keys: img, name, url,
							// time.
							map.put("img", "https://www.aipanso.com" + UiHelper.substringBetween(row, "thumb=\"", "\""));
							map.put("name", UiHelper.substringBetween(row, "<template #title>", "</template>").replace("red", "null"));
							map.put("url", UiHelper.substringBetween(row, "href=\"", "\""));
							map.put("time", UiHelper.substringBetween(row, "<template #bottom>", "</template>"));

							listmap.add(map);
						}

						// A new adapter is set on each successful refresh that finds rows.
						TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
						BaseAdapter adapter = new PanTwoAdapter(listmap);
						adapter.setOnItemClickListener(new ClickDispatcher(8, PanFourFragment.this));
						viewBinding.rv.setAdapter(adapter);
					}

				} catch (JsonFormatException | NullPointerException | StringIndexOutOfBoundsException e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * @description 加载更多数据（上拉加载时触发）
	 */
	private void loadMoreData(FragmentPanBinding viewBinding, RefreshLayout refreshLayout) {
		// The page moves before the request so the URL carries the next page number; onFailure
		// moves it back.
		page++;

		HttpRequest request = new HttpRequest();
		request.url = "https://www.aipanso.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1";
		// Only this request sends the device's default WebView User-Agent as a header.
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));

		request.execute().enqueue(new ActivityCallback(1) {

			@Override
			public void onFailure(Exception e) {
				viewBinding.getRoot().finishLoadMore(false);
				page--;
			}

			@Override
			public void onSuccess(Object o) {
				String html = (String) o;
				viewBinding.getRoot().finishLoadMore(true);
				try {

					// morelistmap is reused across calls, so it is cleared to hold just this
					// page's rows for the range notified below.
					morelistmap.clear();

					String result = UiHelper.substringBetween(UiHelper.substringBetween(html, "</van-dropdown-menu>", "<div>"), "<van-row>", "");

					String[] rows = result.split("<van-row>");

					// An empty page adds nothing and sends no notification.
					if (!rows[0].isEmpty()) {
						for (String row : rows) {
							HashMap<String, Object> map = new HashMap<>();
							map.put("img", "https://www.aipanso.com" + UiHelper.substringBetween(row, "thumb=\"", "\""));
							map.put("name", UiHelper.substringBetween(row, "<template #title>", "</template>").replace("red", "null"));
							map.put("url", UiHelper.substringBetween(row, "href=\"", "\""));
							map.put("time", UiHelper.substringBetween(row, "<template #bottom>", "</template>"));

							morelistmap.add(map);
						}
						listmap.addAll(morelistmap);
						// With 20 rows shown and 20 appended, the range starts at 40 - 20 = 20
						// with 20 items.
						Objects.requireNonNull(viewBinding.rv.getAdapter())
								.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
					}

				} catch (JsonFormatException | NullPointerException | StringIndexOutOfBoundsException e) {
					e.printStackTrace();
				}

			}
		});
	}

	public void refresh(String query) {
		// autoRefresh fires the refresh listener, so reloadData runs again from page 1 with the
		// new query.
		keyword = query;
		binding.srl.autoRefresh();
	}

	@Override
	public void lazyLoad() {

	}
}
