/*
 * Shows a scrollable grid of wallpapers for one category, taking the category id from the "id"
 * intent extra and the title prefix from "bt". The first page of 30 items is fetched when the
 * screen opens. Pull-to-refresh reloads page zero, and load-more appends the next 30. Two toggle
 * groups set the shared `sort` and `vertical` fields and then start a refresh, so each later
 * request uses the chosen order and endpoint. `skipOffset` and `listmap` are the paging state that
 * all the network callbacks share and overwrite.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.DispatchingListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.WallpaperThreeAdapter;
import com.zenrotro.apps.adapter.WallpaperTwoAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityWallpaperTwoBinding;

import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.callback2.ForwardingListener;
import app.callback2.WindowActionListener;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {
    
    /**
     * Holds the parsed response body and is then reassigned to its "res" object. Every callback
     * reuses this field as scratch space.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows currently bound to the grid. The first load and each refresh replace the list;
     * load-more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Last page parsed by load-more. Its size gives the start and count of the inserted range.
     */
    private ArrayList<HashMap<String, Object>> page = new ArrayList<>();
    
    // Value of the "skip" query parameter, advanced by 30 per loaded page
    private int skipOffset = 0;
    /**
     * Chooses between the two endpoints, JSON keys, adapters and column counts. It is set by the
     * second toggle group.
     */
    private boolean vertical = true;
    /**
     * Sent as the "order" query parameter. It is only ever "new" or "hot", set by the first toggle
     * group.
     */
    private String sort = "new";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33)).navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33)).init();
        setSupportActionBar(binding.toolbar);
        // The title is the "bt" extra followed by a fixed suffix. A missing extra makes the string
        // concatenation print "null".
        binding.ctl.setTitle(getIntent().getStringExtra("bt") + "壁纸");
        binding.toolbar.setNavigationOnClickListener(view -> goBack(view));
        
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // No request is made while `UiHelper.isVpnActive()` returns true. The refresh and
        // load-more paths have the same guard.
        if (!UiHelper.isVpnActive()) {
            HttpRequest httpRequest = HttpRequest.create(context);
            // The fields still hold their initial values here, so this first request always uses
            // skip=0 and order=new.
            httpRequest.url = "http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" +  skipOffset  + "&order=" + sort;
            httpRequest.execute().enqueue(new ActivityCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object result) {
                    String body = (String) result;
                    // The loading dialog is dismissed before parsing, so it closes even when
                    // parsing throws.
                    UiHelper.loadingDialog.dismiss();
                    try {
                        
                        // The body is unwrapped in three passes: whole body, then its "res"
                        // object, then the "vertical" array. Each step re-serialises with `toJson`
                        // so that `fromJson` can produce the typed map or list. If a key is
                        // absent, `toJson(null)` gives "null", `fromJson` returns null, and
                        // `listmap.size()` throws the NullPointerException caught below.
                        map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        // The view cache is sized to the item count, so every item view stays
                        // cached instead of being rebound when scrolled back into view.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallpaperTwoAdapter(listmap);
                        adapter.setOnItemClickListener(new ForwardingListener(9, WallpaperTwoActivity.this));
                        // Vertical items use three columns. The other mode's refresh uses two.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onFailure(Exception e) {
                    UiHelper.loadingDialog.dismiss();
                }
            });
        }
        // Refresh resets the offset to 0 and rebuilds the adapter. Load-more advances the offset
        // by 30 and appends to the adapter.
        binding.srl.setOnRefreshListener(this::refresh);
        binding.srl.setOnLoadMoreListener(this::loadMore);
        // Checking a button also fires an unchecked event for the button it replaces. Those events
        // are ignored because only `isChecked` events act. `autoRefresh` runs the refresh
        // listener, so the new order takes effect from skip=0.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if ((checkedId == R.id.b1) && isChecked) {
                sort = "new";
                binding.srl.autoRefresh();
            }
            if ((checkedId == R.id.b2) && isChecked) {
                sort = "hot";
                binding.srl.autoRefresh();
            }
        });
        // This works the same way as the sort toggle, but it switches between the vertical and
        // wallpaper endpoints.
        binding.toggle2.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if ((checkedId == R.id.b3) && isChecked) {
                vertical = true;
                binding.srl.autoRefresh();
            }
            if ((checkedId == R.id.b4) && isChecked) {
                vertical = false;
                binding.srl.autoRefresh();
            }
        });
    }

    void goBack(View view) {
        onBackPressed();
        
    }

    /**
     * Both branches have the same steps and differ only in host, path, extra headers and the JSON
     * key holding the items. Each branch advances the offset before sending and undoes that on
     * network failure.
     */
    public void loadMore(RefreshLayout layout) {
        if (vertical) {
            if (UiHelper.isVpnActive()) {
                return;
            }
            // The skip value advances by the page size of 30 before the request, and goes back if
            // it fails. For example, the third page is requested with skip=60.
            skipOffset = skipOffset + 30;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = "http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" +  skipOffset + "&order=" + sort;
            httpRequest.execute().enqueue(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object result) {
                    String body = (String) result;
                    // The footer is closed as successful before parsing, so a parse failure still
                    // ends the loading state.
                    binding.srl.finishLoadMore(true);
                    try {
                        
                        map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
                        page = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        // The page is appended to the shared list, and the existing adapter is
                        // then told about the new rows rather than being replaced.
                        listmap.addAll(page);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // The inserted range starts at the old end of the list. For example, with
                        // 30 existing items and 30 new ones, positions 30 to 59 are inserted
                        // (start 30, count 30).
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - page.size(), page.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    skipOffset = skipOffset - 30;
                }
            });
        }
        else {
            if (UiHelper.isVpnActive()) {
                return;
            }
            // This branch has the same offset step as the vertical branch: the fourth page, for
            // example, is requested with skip=90.
            skipOffset = skipOffset + 30;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = "http://service.aibizhi.adesk.com/v1/wallpaper/category/" + getIntent().getStringExtra("id") + "/wallpaper?limit=30&adult=false&skip=" +  skipOffset + "&order=" + sort;
            // Only requests to this host carry the explicit Host and User-Agent headers. Vertical
            // requests send neither.
            httpRequest.addHeader("Host", "service.aibizhi.adesk.com");
            httpRequest.addHeader("User-Agent", "picasso,285,nearme");
            httpRequest.execute().enqueue(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object result) {
                    String body = (String) result;
                    binding.srl.finishLoadMore(true);
                    try {
                        
                        map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
                        // Items in this response sit under "wallpaper" instead of "vertical".
                        page = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        listmap.addAll(page);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // The same range arithmetic as the vertical branch applies: with 60
                        // existing rows and 30 new ones, the call is start 60, count 30.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - page.size(), page.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // Undoing the advance means a retry asks for the same page again.
                    skipOffset = skipOffset - 30;
                }
            });
        }
    }

    /**
     * Both branches reset the offset to 0 before sending, so the next load-more after a refresh
     * requests skip=30.
     */
    public void refresh(RefreshLayout layout) {
        if (vertical) {
            if (UiHelper.isVpnActive()) {
                return;
            }
            skipOffset = 0;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = "http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" +  skipOffset + "&order=" + sort;
            httpRequest.execute().enqueue(new ActivityCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object result) {
                    String body = (String) result;
                    // The header is closed before parsing, as with load-more.
                    binding.srl.finishRefresh(true);
                    try {
                        
                        map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
                        // A new list replaces the old one, so any pages added by load-more are
                        // dropped.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        binding.rv.setItemViewCacheSize(listmap.size());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A new adapter is built on each refresh, and later load-more calls notify
                        // this one. The click listener here is `WindowActionListener(10, ...)`,
                        // whereas the first load uses `ForwardingListener(9, ...)`.
                        BaseAdapter adapter = new WallpaperTwoAdapter(listmap);
                        adapter.setOnItemClickListener(new WindowActionListener(10, WallpaperTwoActivity.this));
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onFailure(Exception e) {
                    // On failure only the header is closed. The previous rows stay on screen, and
                    // `skipOffset` is already 0.
                    binding.srl.finishRefresh(false);
                }
            });
        }
        else {
            if (UiHelper.isVpnActive()) {
                return;
            }
            // The wallpaper mode refresh mirrors the vertical branch. It differs in endpoint,
            // headers, JSON key, adapter class and column count.
            skipOffset = 0;
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = "http://service.aibizhi.adesk.com/v1/wallpaper/category/" + getIntent().getStringExtra("id") + "/wallpaper?limit=30&adult=false&skip=" +  skipOffset + "&order=" + sort;
            httpRequest.addHeader("Host", "service.aibizhi.adesk.com");
            httpRequest.addHeader("User-Agent", "picasso,285,nearme");
            httpRequest.execute().enqueue(new ActivityCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object result) {
                    String body = (String) result;
                    binding.srl.finishRefresh(true);
                    try {
                        
                        map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        binding.rv.setItemViewCacheSize(listmap.size());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // Wallpaper items are bound through `WallpaperThreeAdapter` with a
                        // `DispatchingListener` and laid out in two columns.
                        BaseAdapter adapter = new WallpaperThreeAdapter(listmap);
                        adapter.setOnItemClickListener(new DispatchingListener(9, WallpaperTwoActivity.this));
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        // A parse failure here leaves the previous adapter and layout manager in
                        // place, even if the mode toggle has already switched.
                        e.printStackTrace();
                    }
                }
                
                @Override
                public void onFailure(Exception e) {
                    // As in the vertical branch, a failed request only closes the header.
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }


}
