/*
 * Fetches sticker search results for a keyword as JSON pages and shows them in a two-column
 * staggered grid. onInitView wires the pull-to-refresh layout so that a refresh runs refreshList
 * and a load-more runs loadMoreList, then starts an automatic refresh. refreshList resets the
 * offset to zero, parses the first page and installs a new adapter over it. loadMoreList advances
 * the offset by 100 and appends the next page to the same list, so it depends on a refresh having
 * installed an adapter first. The keyword, offset and list are shared by both paths, and
 * refresh(String) swaps the keyword and starts the cycle again.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.zenrotro.apps.adapter.StickerAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentWallBinding;

import app.callback2.PlayerEventForwarder;
import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Paged list of sticker search results for the keyword field; refresh replaces the list and
 * its adapter, load-more appends to it.
 */
public class StickerFragment extends BaseFragment<FragmentWallBinding> {
	
	
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Current result list handed to the adapter; each successful refresh replaces this reference
	 * with a freshly parsed list.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Holds only the most recently loaded page, used to work out the range to insert.
	 */
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	private String keyword;
	/**
	 * Request start offset: 0 after a refresh, plus 100 for each load-more, and rolled back when a
	 * load-more fails.
	 */
	private int pageOffset = 0;
	
	/** The system recreates the fragment through this; the keyword then comes from the arguments. */
	public StickerFragment() {
	}
	
	/**
	 * Stores the keyword in the arguments as well, because onCreate reads it from there.
	 */
	public StickerFragment(String keyword) {
		this.keyword = keyword;
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		setArguments(args);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireArguments throws IllegalStateException when no arguments were set, as with the
		// empty constructor used on its own.
		keyword = requireArguments().getString("keyword");
	}
	
	@Override
	public void onInitView(@Nullable Bundle savedInstanceState, final FragmentWallBinding viewBinding, FragmentActivity context) {
		// A large cache size keeps item views cached instead of rebinding them while scrolling.
		viewBinding.rv.setItemViewCacheSize(9999);
		viewBinding.srl.setOnRefreshListener(refreshLayout -> refreshList(viewBinding, refreshLayout));
		viewBinding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreList(viewBinding, refreshLayout));
		// Triggers the refresh listener, so the first page loads through refreshList.
		viewBinding.srl.autoRefresh();
	}
	
	/**
	 * 刷新二维表情数据
	 *
	 * @param viewBinding 绑定上下文
	 * @param refreshLayout SmartRefreshLayout
	 */
	private void refreshList(final FragmentWallBinding viewBinding, RefreshLayout refreshLayout) {
		pageOffset = 0;
		HttpRequest request = new HttpRequest();
		request.url = "https://www.dbbqb.com/api/search/json?start=" + pageOffset + "&w=" + Uri.encode(keyword);
		request.header("Web-Agent", "h5");
		request.get().enqueue(new ActivityCallback<String>(1) {
			
			@SuppressLint("SimpleDateFormat")
			@Override
			public void onSuccess(String result) {
				// The refresh spinner is stopped before parsing, so it also ends when the body
				// fails to parse and the exception is only printed.
				viewBinding.srl.finishRefresh(true);
				try {
					listmap = new Gson().fromJson(result, new MapListTokenP().getType());
					TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
					StickerAdapter adapter = new StickerAdapter(listmap);
					adapter.setOnItemClickListener(new PlayerEventForwarder(7, StickerFragment.this));
					StaggeredGridLayoutManager stgm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
					// With GAP_HANDLING_NONE the grid does not shuffle items between spans to
					// close gaps after scrolling.
					stgm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
					viewBinding.rv.addOnScrollListener(new StaggeredScrollListener(stgm));
					viewBinding.rv.setLayoutManager(stgm);
					viewBinding.rv.setItemAnimator(new DefaultItemAnimator());
					viewBinding.rv.setAdapter(adapter);
				
				} catch (JsonParseException | NullPointerException e) {e.printStackTrace();}
			}
			
			@Override
			public void onFailure(Exception e) {
				viewBinding.srl.finishRefresh(false);
			}
		});
	}
	
	/**
	 * 加载更多二维表情数据
	 *
	 * @param viewBinding 绑定上下文
	 * @param refreshLayout SmartRefreshLayout
	 */
	public void loadMoreList(final FragmentWallBinding viewBinding, RefreshLayout refreshLayout) {
		// The offset advances before the request. If it fails, onFailure subtracts 100 again, so a
		// retry after a refresh asks for start=100 once more.
		pageOffset += 100;
		HttpRequest request = new HttpRequest();
		request.url = "https://www.dbbqb.com/api/search/json?start=" + pageOffset + "&w=" + Uri.encode(keyword);
		request.header("Web-Agent", "h5");
		request.get().enqueue(new ActivityCallback<String>(1) {
			@Override
			public void onSuccess(String result) {
				viewBinding.srl.finishLoadMore(true);
				try {
					morelistmap = new Gson().fromJson(result, new MapListTokenH().getType());
					TransitionManager.beginDelayedTransition(viewBinding.rv, new AutoTransition());
					// The new items go to the end, so the inserted range starts at the old size.
					// For example, 100 existing items plus 100 new ones gives start 100 and count
					// 100.
					listmap.addAll(morelistmap);
					// If no adapter is set yet, requireNonNull throws NullPointerException, which
					// the catch prints, but the page has already been appended to the list.
					Objects.requireNonNull(viewBinding.rv.getAdapter())
					.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
				} catch (JsonParseException | NullPointerException e) {e.printStackTrace();}
			}
			@Override
			public void onFailure(Exception e) {
				viewBinding.srl.finishLoadMore(false);
				pageOffset -= 100;
			}
		});
	}
	
	/**
	 * Only the field changes; autoRefresh then fires refreshList, which reads the new keyword and
	 * resets the offset.
	 */
	public void refresh(String content) {
		keyword = content;
		binding.srl.autoRefresh();
	}

	@Override public void lazyLoad() {
		
	}
	
}
