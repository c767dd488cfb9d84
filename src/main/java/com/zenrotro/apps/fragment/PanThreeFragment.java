/*
 * Shows paged search results cut out of a search site's HTML page in a pull-to-refresh list.
 * onInitView wires the refresh layout to refreshPage and loadMorePage and calls autoRefresh for
 * the first load. Each request carries the page number and the percent-encoded keyword. Its
 * callback takes the result section of the returned HTML, splits it into one piece per result and
 * builds a map with img, name, url and time for each. refreshPage sets page to 1, refills listmap
 * and sets a new adapter; loadMorePage increments page, fills morelistmap and appends it to
 * listmap.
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
import app.callback2.AccessibilityActionListener;
import app.util.UiHelper;

import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.PanTwoAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentPanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PanThreeFragment extends BaseFragment<FragmentPanBinding> {
	private String keyword;
	/**
	 * Rows on screen; emptied on refresh and extended on load more.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Rows of the latest load-more page only, so its size is the count of inserted positions.
	 */
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	private int page = 1;
	
	
	public PanThreeFragment(){
	}
	
	public PanThreeFragment(String keyword){
		this.keyword = keyword;
		Bundle args = new Bundle();
		args.putString("string", keyword);
		setArguments(args);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// A fragment the system made again takes its keyword from the arguments.
		keyword = requireArguments().getString("string");
	}
	
	@Override
	public void lazyLoad(){
	
	}
	
	@Override
	public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity fragmentActivity) {
		// Keeps up to 9999 built rows off screen instead of recycling them while scrolling.
		binding.rv.setItemViewCacheSize(9999);
		binding.srl.setOnRefreshListener(srl -> refreshPage(binding, srl));
		binding.srl.setOnLoadMoreListener(srl -> loadMorePage(binding, srl));
		// Fires the refresh listener, so page 1 loads on first display.
		binding.srl.autoRefresh();
	}
	
	public void refreshPage(FragmentPanBinding panBinding, RefreshLayout refreshLayout){
		page = 1;
		HttpRequest request = new HttpRequest();
		request.url = "https://www.xiongdipan.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1";
		request.send().enqueue(new ActivityCallback(1) {
			@Override
			public void onSuccess(Object data){
				panBinding.getRoot().finishRefresh(true);
				try{
					// Old rows are cleared and the adapter told before parsing, so a page that
					// fails to parse leaves an empty list rather than the previous results.
					listmap.clear();
					if(panBinding.rv.getAdapter() != null) panBinding.rv.getAdapter().notifyDataSetChanged();
					// Cut the result section out of the page and split it into one block per result
					String begin = "</van-dropdown-menu>", end = "<div>";
					String tag = UiHelper.substringBetween(UiHelper.substringBetween((String) data, begin, end), "<van-row>", "");
					String[] rows = tag.split("<van-row>");
					// A page without result rows splits into one empty piece. Returning here also
					// skips setting a new adapter, so the old one shows the emptied list.
					if(rows[0].isEmpty()) return;
					for(String value : rows){
						HashMap<String, Object> map = new HashMap<>();
						// The thumb attribute holds a path on the site, so the site's base address
						// goes in front of it.
						map.put("img", "https://www.xiongdipan.com"+UiHelper.substringBetween(value, "thumb=\"", "\""));
						map.put("name", UiHelper.substringBetween(value, "<template #title>", "</template>").replace("red", "null"));
						// url keeps the href exactly as found in the row.
						map.put("url", UiHelper.substringBetween(value, "href=\"", "\""));
						map.put("time", UiHelper.substringBetween(value, "<template #bottom>", "</template>"));
						listmap.add(map);
					}
					TransitionManager.beginDelayedTransition(panBinding.rv, new AutoTransition());
					BaseAdapter adapter = new PanTwoAdapter(listmap);
					adapter.setOnItemClickListener(new AccessibilityActionListener(7, PanThreeFragment.this));
					panBinding.rv.setAdapter(adapter);
				}catch(JsonSyntaxException | NullPointerException | StringIndexOutOfBoundsException e){
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Exception e){
				panBinding.getRoot().finishRefresh(false);
			}
		});
	}
	
	public void loadMorePage(FragmentPanBinding panBinding, RefreshLayout refreshLayout){
		page += 1;
		HttpRequest request = new HttpRequest();
		request.url = "https://www.xiongdipan.com/search?page=" + page + "&k=" + Uri.encode(keyword) + "&s=1&t=-1";
		request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(this.context));
		request.send().enqueue(new ActivityCallback(1) {
			@Override
			public void onSuccess(Object data){
				panBinding.getRoot().finishLoadMore(true);
				try{
					// Cleared first because the list is reused across load-more calls and its size
					// sets the inserted range.
					morelistmap.clear();
					// Cut the result section out of the page and split it into one block per result
					String begin = "</van-dropdown-menu>", end = "<div>";
					String tag = UiHelper.substringBetween(UiHelper.substringBetween((String) data, begin, end), "<van-row>", "");
					String[] rows = tag.split("<van-row>");
					// A page with no result rows appends nothing and leaves the adapter as it is.
					if(rows[0].isEmpty()) return;
					for(String value : rows){
						HashMap<String, Object> map = new HashMap<>();
						map.put("img", "https://xiongdipan.com"+UiHelper.substringBetween(value, "thumb=\"", "\""));
						map.put("name", UiHelper.substringBetween(value, "<template #title>", "</template>").replace("red", "null"));
						map.put("url", UiHelper.substringBetween(value, "href=\"", "\""));
						map.put("time", UiHelper.substringBetween(value, "<template #bottom>", "</template>"));
						morelistmap.add(map);
					}
					listmap.addAll(morelistmap);
					// Example: 15 rows shown and 15 parsed gives 30 rows, so positions 15 to 29
					// are inserted; with no adapter set yet, requireNonNull throws and the catch
					// logs it.
					Objects.requireNonNull(panBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
				}catch(JsonSyntaxException | NullPointerException | StringIndexOutOfBoundsException e){
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Exception e){
				panBinding.getRoot().finishLoadMore(false);
				// Undoing the increment makes the next load more retry the same page.
				page -= 1;
			}
		});
	}
	
	/**
	 * Only valid once the view is bound; autoRefresh makes refreshPage search for the new keyword
	 * from page 1.
	 */
	public void refresh(String query){
		keyword = query;
		binding.srl.autoRefresh();
	}
	
}
