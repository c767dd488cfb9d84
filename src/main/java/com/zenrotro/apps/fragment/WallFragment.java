/*
 * Shows search results for a keyword from a remote picture service in a pull-to-refresh grid.
 * onCreate restores the keyword and kind from the fragment arguments. onInitView wires the refresh
 * and load-more listeners and starts a refresh. refreshData fetches the first 30 results and
 * installs a new adapter. loadMoreData raises pageOffset by 30, appends the next page to listmap
 * and notifies the adapter the RecyclerView already holds, so it needs an earlier successful
 * refresh. isWallpaper picks the endpoint, JSON key, adapter, click listener and column count.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import http.HttpRequest;
import app.callback2.ForwardingListener;
import app.util.ActivityCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.activity.ItemCallback;
import com.zenrotro.apps.adapter.WallOneAdapter;
import com.zenrotro.apps.adapter.WallTwoAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Holds the most recently parsed JSON object. It is overwritten at each parsing step.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Current result rows. refreshData replaces the list, and loadMoreData appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The page most recently fetched by loadMoreData. Its size gives the range to notify.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String keyword;
    private boolean isWallpaper;
    /**
     * The skip value sent to the service. It is always a multiple of 30, starting at 0.
     */
    private int pageOffset = 0;

    /** The system recreates the fragment through this; keyword and kind then come from the arguments. */
    public WallFragment() {
    }

    /**
     * Values go both into fields and into the arguments Bundle, so onCreate can restore them after
     * the system recreates the fragment through the no-arg constructor.
     */
    public WallFragment(String keyword,boolean isWallpaper) {
        this.keyword = keyword;
        this.isWallpaper = isWallpaper;
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putBoolean("isWallpaper", isWallpaper);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so the no-arg
        // constructor only works after setArguments.
        keyword = requireArguments().getString("keyword");
        isWallpaper = requireArguments().getBoolean("isWallpaper");
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // Lets up to 9999 offscreen item views stay cached without rebinding.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
        // Triggers the refresh listener, so the first load runs through refreshData.
        binding.srl.autoRefresh();
    }


    private void refreshData(FragmentWallBinding binding, RefreshLayout srl) {
        // Resetting to 0 makes the request fetch the first page, and a later load-more then
        // continues from 30.
        pageOffset = 0;
        if (isWallpaper) {
            HttpRequest request = new HttpRequest();
            // The keyword is URI-encoded into the path, and skip=pageOffset with limit=30 selects
            // the page.
            request.url = new StringBuilder().append("http://so.picasso.adesk.com/v1/search/wallpaper/resource/").append(Uri.encode(keyword)).append("?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=").append(pageOffset).append("&order=new").toString();
            request.build().enqueue(new ActivityCallback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(Object data) {
                    // The spinner stops before parsing, so it also stops when parsing fails.
                    binding.srl.finishRefresh(true);
                    try {
                        // The response is parsed in three steps: top-level object, then "res",
                        // then the "wallpaper" array. Each nested value is re-serialized with
                        // toJson so it can be parsed again into a concrete type.
                        map = new Gson().fromJson((String) data, new HashMapTypeToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new HashMapTypeToken().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new MapListTokenA().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A fresh adapter replaces any earlier one, so refresh discards the rows
                        // loaded before.
                        BaseAdapter adapter = new WallTwoAdapter(listmap);
                        adapter.setOnItemClickListener(new ForwardingListener(11, WallFragment.this));
                        // Wallpaper results use two columns.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        } else {
            HttpRequest request = new HttpRequest();
            request.url = new StringBuilder().append("http://so.picasso.adesk.com/v1/search/vertical/resource/").append(Uri.encode(keyword)).append("?limit=30&channel=nearme&adult=false&first=0&skip=").append(pageOffset).append("&order=new").toString();
            request.build().enqueue(new ActivityCallback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(Object data) {
                    binding.srl.finishRefresh(true);
                    try {
                        map = new Gson().fromJson((String) data, new HashMapTypeToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new HashMapTypeToken().getType());
                        // Vertical results come from the "vertical" key instead.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new MapListTokenA().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallOneAdapter(listmap);
                        adapter.setOnItemClickListener(new ItemCallback(5, WallFragment.this));
                        // Vertical results use three columns.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    public void loadMoreData(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        if (isWallpaper) {
            // The offset advances before the request, and onFailure rolls it back, so a failed
            // page is requested again next time.
            pageOffset = pageOffset + 30;
            HttpRequest request = new HttpRequest();
            request.url = new StringBuilder().append("http://so.picasso.adesk.com/v1/search/wallpaper/resource/").append(Uri.encode(keyword)).append("?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=").append(pageOffset).append("&order=new").toString();
            request.build().enqueue(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object data) {
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson((String) data, new HashMapTypeToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new HashMapTypeToken().getType());
                        morelistmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new MapListTokenA().getType());
                        // New rows are appended after the existing ones, which is why the inserted
                        // range starts at the old size.
                        listmap.addAll(morelistmap);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The start index is the first appended row. With 30 old rows and 30 new
                        // ones, this is notifyItemRangeInserted(30, 30).
                        Objects.requireNonNull(binding.rv.getAdapter())
                                .notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // Undoes the early +30 so pageOffset again matches the rows actually loaded.
                    pageOffset = pageOffset - 30;
                }
            });
        } else {
            pageOffset = pageOffset + 30;
            HttpRequest request = new HttpRequest();
            request.url = new StringBuilder().append("http://so.picasso.adesk.com/v1/search/vertical/resource/").append(Uri.encode(keyword)).append("?limit=30&channel=nearme&adult=false&first=0&skip=").append(pageOffset).append("&order=new").toString();
            request.build().enqueue(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object data) {
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson((String) data, new HashMapTypeToken().getType());
                        // ObjectMapTypeToken declares the same HashMap<String, Object> type as
                        // HashMapTypeToken.
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new ObjectMapTypeToken().getType());
                        morelistmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new MapListTokenA().getType());
                        listmap.addAll(morelistmap);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        Objects.requireNonNull(binding.rv.getAdapter())
                                .notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // Restores the offset, as in the wallpaper branch.
                    pageOffset = pageOffset - 30;
                }
            });
        }
    }

    /**
     * autoRefresh runs refreshData with the new keyword and resets pageOffset. The arguments keep
     * the old keyword, so onCreate after recreation restores that one.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
