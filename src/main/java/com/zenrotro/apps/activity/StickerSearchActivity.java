package com.zenrotro.apps.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.StickerAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityStickerSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.CallbackRouter;
import app.util.ActivityCallback;
import http.HttpRequest;

/** Sticker search by keyword, 100 stickers a page; a sticker opens the copy/download/open dialog. */
public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {

    /**
     * The adapter shares this list, so every change must be followed by a matching notify call.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Offset of the last page loaded. It is set only after a successful parse, so a failed
     * load-more retries the same offset.
     */
    private int start;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.ctl.setTitle("表情包搜索");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.textInputEditText.setOnEditorActionListener(new EditorActionListener(this, 1));
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        StickerAdapter adapter = new StickerAdapter(listmap);
        adapter.setOnItemClickListener(new ItemCallback(3, this));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(new CallbackRouter(0, this));
        binding.srl.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Consumes the search key even on empty input, which then shows an error instead of
     * refreshing.
     */
    public boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("输入不能为空");
        } else {
            binding.textInputLayout.setError(null);
            binding.srl.autoRefresh();
        }
        return true;
    }

    public void onRefresh(RefreshLayout layout) {
        load(0, layout);
    }

    public void onLoadMore(RefreshLayout layout) {
        // Pages are 100 items: offsets 0, 100, 200, and so on.
        load(start + 100, layout);
    }

    private void load(int from, RefreshLayout layout) {
        HttpRequest request = new HttpRequest();
        // The keyword is read when the request is built, so a refresh or load-more always uses the
        // current text.
        request.url = "https://www.dbbqb.com/api/search/json?start=" + from + "&w=" + Uri.encode(String.valueOf(binding.textInputEditText.getText()));
        request.header("Web-Agent", "h5");
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                try {
                    ArrayList<HashMap<String, Object>> page = new Gson().fromJson(result, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    start = from;
                    // A refresh drops the old results; the size is taken before clear so the
                    // removed range is right.
                    if (from == 0) {
                        int size = listmap.size();
                        listmap.clear();
                        binding.rv.getAdapter().notifyItemRangeRemoved(0, size);
                    }
                    listmap.addAll(page);
                    // New items go after the old ones, e.g. with 100 shown and 100 new the
                    // inserted range starts at 100 with count 100.
                    binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - page.size(), page.size());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                finishLoading(layout, from == 0, true);
            }

            @Override
            public void onError(Exception e) {
                finishLoading(layout, from == 0, false);
            }
        });
    }

    /**
     * Ends the refresh animation for offset 0 and the load-more animation otherwise, so the one
     * that started is the one that ends.
     */
    private static void finishLoading(RefreshLayout layout, boolean refresh, boolean success) {
        if (refresh) {
            layout.finishRefresh(success);
        } else {
            layout.finishLoadMore(success);
        }
    }
}
