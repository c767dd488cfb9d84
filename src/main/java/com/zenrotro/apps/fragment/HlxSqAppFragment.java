/*
 * Runs a paged keyword search against a remote post-search endpoint and shows the results in a
 * RecyclerView inside a pull-to-refresh layout. The refresh gesture (or autoRefresh) calls
 * loadFirstPage, which resets the offset, fetches 20 results and installs a fresh adapter. The
 * load-more gesture calls loadMore, which advances the offset by 20 and appends to the same list.
 * Both share keyword, start and listmap, so a first page must have loaded before load-more has an
 * adapter to notify. refresh swaps the keyword and starts the cycle again.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.activity.ItemCallback;
import com.zenrotro.apps.adapter.HlxSqAppAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentHlxAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import app.util.ActivityCallback;

public class HlxSqAppFragment extends BaseFragment<FragmentHlxAppBinding> {

    /**
     * Search term sent URL-encoded in every request; it is set by the keyword constructor,
     * onCreate or refresh.
     */
    private String keyword;

    /** The system recreates the fragment through this; the keyword then comes from the arguments. */
    public HlxSqAppFragment() {
    }

    /**
     * Copies the keyword into the arguments bundle as well, so onCreate can read it back when the
     * system recreates the fragment through the empty constructor.
     */
    public HlxSqAppFragment(String keyword) {
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field from the arguments; a fragment created with no arguments makes
        // requireArguments throw IllegalStateException here.
        keyword = requireArguments().getString("keyword");
    }

    /**
     * listmap holds every loaded result in display order; morelistmap holds only the latest page,
     * so its size gives the range to report as inserted.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(), morelistmap = new ArrayList<>();
    /**
     * Offset of the last requested page, moved in steps of 20 to match count=20 in the query.
     */
    private int start = 0;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHlxAppBinding binding, FragmentActivity activity) {
        // A very large cache keeps bound item views instead of rebinding them while scrolling;
        // loadMore later sets it to the item count.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout ->
                loadFirstPage(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout ->
                loadMore(binding, refreshLayout));
        // Fires the refresh listener, so the first page loads as soon as the view is set up.
        binding.srl.autoRefresh();
    }

    @Override
    public void lazyLoad() {

    }

    private void loadFirstPage(FragmentHlxAppBinding dataBinding, @NonNull RefreshLayout refreshLayout) {
        // Resetting here makes a later loadMore ask for offset 20 again rather than continuing
        // from an earlier search.
        start = 0;
        HttpRequest request = new HttpRequest();
        request.url = "http://floor.huluxia.com/post/search/ANDROID/4.1.8?" +
                "platform=2&" +
                "gkey=000000&" +
                "app_version=4.2.1.6&" +
                "versioncode=366&" +
                "market_id=tool_web&_key=YOUR_KEY&" +
                "device_code=YOUR_DEVICE_CODE&" +
                "phone_brand_type=OP&" +
                "start=0&" +
                "count=20&" +
                "cat_id=43&" +
                "flag=1&" +
                "keyword=" + Uri.encode(keyword);
        request.send().enqueue(new ActivityCallback(1) {
            @Override
            public void onFailure(Exception e) {
                dataBinding.getRoot().finishRefresh(false);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Object result) {
                // The spinner stops before parsing, so a malformed response still ends the
                // refresh, and the list keeps whatever adapter it had.
                dataBinding.getRoot().finishRefresh(true);
                try {
                    HashMap<String, Object> response =
                            new Gson().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    // The posts value comes out of the first parse as generic objects; serialising
                    // it and parsing it again turns it into a list of maps.
                    listmap = new Gson().fromJson(new Gson().toJson(response.get("posts")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    TransitionManager.beginDelayedTransition(dataBinding.rv, new AutoTransition());
                    // A new adapter for each first page replaces the old results at once instead
                    // of merging with them.
                    HlxSqAppAdapter hlxSqAppAdapter = new HlxSqAppAdapter(listmap);
                    hlxSqAppAdapter.setOnItemClickListener(new ItemCallback(4, HlxSqAppFragment.this));
                    dataBinding.rv.setAdapter(hlxSqAppAdapter);
                } catch (JsonSyntaxException | NullPointerException ignore) {
                    ignore.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void loadMore(FragmentHlxAppBinding dataBinding, @NonNull RefreshLayout refreshLayout) {
        // Advanced before the request: from 0 the first load-more asks for start=20, the next for
        // 40.
        start += 20;
        HttpRequest request = new HttpRequest();
        request.url = "http://floor.huluxia.com/post/search/ANDROID/4.1.8?" +
                "platform=2&" +
                "gkey=000000&" +
                "app_version=4.2.1.6&" +
                "versioncode=366&" +
                "market_id=tool_web&" +
                "_key=YOUR_KEY&" +
                "device_code=YOUR_DEVICE_CODE&" +
                "phone_brand_type=OP&" +
                "start=" + start + "&" +
                "count=20&" +
                "cat_id=43&" +
                "flag=1&" +
                "keyword=" + Uri.encode(keyword);
        request.send().enqueue(new ActivityCallback(1) {
            @Override
            public void onFailure(Exception e) {
                dataBinding.getRoot().finishLoadMore(false);
                // Rolls the offset back so a retry asks for the same page: 0 becomes 20 for the
                // request, and a failure returns it to 0, so the next attempt asks for 20 again.
                start -= 20;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Object result) {
                dataBinding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> response =
                            new Gson().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(response.get("posts")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    listmap.addAll(morelistmap);
                    dataBinding.rv.setItemViewCacheSize(listmap.size());
                    // With 20 items shown and 20 new ones, listmap grows to 40 and the inserted
                    // range starts at 40 - 20 = 20 with count 20. If no adapter was set yet,
                    // requireNonNull throws and the catch prints it.
                    Objects.requireNonNull(dataBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException ignore) {
                    ignore.printStackTrace();
                }
            }
        });

    }

    /**
     * autoRefresh goes through the refresh listener, so loadFirstPage runs with the new term from
     * offset 0.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
