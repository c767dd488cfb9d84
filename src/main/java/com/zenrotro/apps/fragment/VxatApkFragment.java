/*
 * Scrapes search result pages from an HTML site for a keyword and lists one row per article.
 * onInitView wires pull-to-refresh to refreshList and load-more to loadMoreList, then starts an
 * automatic refresh. Both methods cut the result section out of the page with substringBetween and
 * split it on the article marker. They then pull image, title, link, author and time from each
 * chunk into a map. refreshList clears the shared list and installs a new adapter, while
 * loadMoreList collects into morelistmap and appends it, notifying the inserted range. The page
 * counter is shared, advanced before each load-more and rolled back on failure.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.zenrotro.apps.adapter.VxatApkAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentVxatApkBinding;

import app.callback.ItemClickHandler;
import http.HttpRequest;
import json.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import static app.util.UiHelper.substringBetween;

public class VxatApkFragment extends BaseFragment<FragmentVxatApkBinding> {
	
	/**
	 * Final, so a refresh clears it in place rather than replacing it, and load-more appends to
	 * this same object.
	 */
	private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Reused for each load-more; cleared first so it holds only the newest page when computing the
	 * inserted range.
	 */
	private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	private String keyword;
	/**
	 * One-based page number: set to 1 by a refresh, increased by 1 for each load-more.
	 */
	private int page = 1;
	
	/** The system recreates the fragment through this; the keyword then comes from the arguments. */
	public VxatApkFragment() {
	}
	
	/**
	 * Also saves the keyword in the arguments, where onCreate reads it back.
	 */
	public VxatApkFragment(String keyword) {
		this.keyword = keyword;
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		setArguments(args);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws IllegalStateException if the fragment has no arguments.
		keyword = requireArguments().getString("keyword");
	}
	
	@Override
	public void onInitView(@Nullable Bundle savedInstanceState, final FragmentVxatApkBinding viewBinding, FragmentActivity context) {
		viewBinding.rv.setItemViewCacheSize(9999);
		viewBinding.srl.setOnRefreshListener(refreshLayout -> refreshList(viewBinding, refreshLayout));
		viewBinding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreList(viewBinding, refreshLayout));
		viewBinding.srl.autoRefresh();
	}
	
	public void refreshList(final FragmentVxatApkBinding viewBinding, RefreshLayout refreshLayout) {
		// Each refresh starts again from the first page, whatever load-mores came before.
		page = 1;
		HttpRequest request = new HttpRequest();
		request.url = "https://www.vxat.com/search.php?q=" + Uri.encode(keyword) + "&page=" + page;
		request.get().enqueue(new ActivityCallback<String>(1) {
			
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onSuccess(String result) {
				// The spinner stops before parsing, so a parse failure leaves it finished, with
				// the exception only printed.
				viewBinding.srl.finishRefresh(true);
				try {
					// The list is cleared before parsing; if parsing throws partway through, the
					// list keeps only the rows added so far.
					listmap.clear();
					// 截取搜索结果列表，按文章拆分
					String content = substringBetween(result, "<div data-async=\"append\">", "<div class=\"pagination pagination-multi\">");
					String Temp = substringBetween(content, "<article class=\"post\">", "");
					String[] contentarray = Temp.split("<article class=\"post\">");
					if (contentarray.length != 0) {
						// Each chunk becomes one row with keys img, name, url and time, which time
						// joins from author and time text.
						for (String contents : contentarray) {
							HashMap<String, Object> map = new HashMap<>();
							map.put("img", substringBetween(contents, "<img src=\"", "\""));
							map.put("name", substringBetween(contents, "title=\"", "\""));
							map.put("url", substringBetween(contents, "href=\"", "\""));
							String auth = substringBetween(contents, "<span class=\"author\">", "</span>");
							String time = substringBetween(contents, "<span class=\"time\">", "</span>");
							map.put("time", auth + "&ensp;&ensp;" + time);
							listmap.add(map);
						}
						TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
						VxatApkAdapter adapter = new VxatApkAdapter(listmap);
						adapter.setOnItemClickListener(new ItemClickHandler(7, VxatApkFragment.this));
						viewBinding.rv.setAdapter(adapter);
					}
				} catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {e.printStackTrace();}
			}
			
			@Override
			public void onFailure(Exception e) {
				viewBinding.srl.finishRefresh(false);
			}
		});
	}
	
	public void loadMoreList(final FragmentVxatApkBinding viewBinding, RefreshLayout refreshLayout) {
		// Advanced before the request and undone in onFailure. For example, a failed request for
		// page 2 sets it back to 1, so the next load-more asks for page 2 again.
		page += 1;
		HttpRequest request = new HttpRequest();
		request.url = "https://www.vxat.com/search.php?q=" + Uri.encode(keyword) + "&page=" + page;
		request.get().enqueue(new ActivityCallback<String>(1) {
			
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onSuccess(String result) {
				viewBinding.srl.finishLoadMore(true);
				try {
					morelistmap.clear();
					String content = substringBetween(result, "<div data-async=\"append\">", "<div class=\"pagination pagination-multi\">");
					String Temp = substringBetween(content, "<article class=\"post\">", "");
					String[] contentarray = Temp.split("<article class=\"post\">");
					if (contentarray.length != 0) {
						for (String contents : contentarray) {
							HashMap<String, Object> map = new HashMap<>();
							map.put("img", substringBetween(contents, "<img src=\"", "\""));
							map.put("name", substringBetween(contents, "title=\"", "\""));
							map.put("url", substringBetween(contents, "href=\"", "\""));
							String auth = substringBetween(contents, "<span class=\"author\">", "</span>");
							String time = substringBetween(contents, "<span class=\"time\">", "</span>");
							map.put("time", auth + "&ensp;" + time);
							morelistmap.add(map);
						}
						listmap.addAll(morelistmap);
						// Grows the view cache to the full list size, so every row loaded so far
						// stays cached.
						viewBinding.rv.setItemViewCacheSize(listmap.size());
						// The new rows sit at the end, so 10 old rows plus 10 new ones insert at
						// position 10 with count 10. With no adapter set, requireNonNull throws a
						// NullPointerException, which is caught and printed.
						Objects.requireNonNull(viewBinding.rv.getAdapter())
						.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
					}
				} catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {e.printStackTrace();}
			}
			
			@Override
			public void onFailure(Exception e) {
				viewBinding.srl.finishLoadMore(false);
				page -= 1;
			}
		});
	}
	
	public void refresh(String content) {
		// autoRefresh then runs refreshList with the new keyword from page 1.
		keyword = content;
		binding.srl.autoRefresh();
	}
	
	@Override public void lazyLoad() {
		
	}
}
