package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.IconAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.ItemClickHandler;
import app.callback2.ActionHandler;
import app.util.ActivityCallback;
import http.HttpRequest;

/** Icon search on iconfont, 10 icons a page; an icon opens IconMakerActivity with its name and SVG. */
public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {

    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The last page that loaded and parsed; 0 until the first load.
     */
    private int page;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图标搜索");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        IconAdapter adapter = new IconAdapter(listmap);
        adapter.setOnItemClickListener(new ItemClickHandler(6, this));
        binding.rv.setAdapter(adapter);
        // Pull to refresh always restarts at page 1.
        binding.srl.setOnRefreshListener(layout -> load(1, layout));
        binding.srl.setOnLoadMoreListener(new ActionHandler(0, this));
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Empty input shows an error and sends nothing. Otherwise the refresh runs the search.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("输入不能为空");
            } else {
                binding.textInputLayout.setError(null);
                binding.srl.autoRefresh();
            }
            return true;
        });
    }

    public void loadMore(RefreshLayout layout) {
        // Load more asks for the page after the last one that loaded.
        load(page + 1, layout);
    }

    private void load(int next, RefreshLayout layout) {
        HttpRequest request = new HttpRequest();
        request.url = "https://www.iconfont.cn/api/icon/search.json";
        request.addParam("q", String.valueOf(binding.textInputEditText.getText()));
        // Pages start at 1 with 10 icons each, so page 3 covers icons 21 to 30.
        request.addParam("page", String.valueOf(next));
        request.addParam("pageSize", "10");
        request.post().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                try {
                    // Icons sit under data.icons. A reply of any other shape throws, leaving the
                    // list and page as they were.
                    JsonElement found = JsonParser.parseString(result).getAsJsonObject().getAsJsonObject("data").get("icons");
                    ArrayList<HashMap<String, Object>> icons = new Gson().fromJson(found, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // page moves only after the reply parsed, so a failed page is asked for again
                    // on the next load more.
                    page = next;
                    // Page 1 replaces the list. The removal is announced with the old size before
                    // the new items go in.
                    if (next == 1) {
                        int size = listmap.size();
                        listmap.clear();
                        binding.rv.getAdapter().notifyItemRangeRemoved(0, size);
                    }
                    listmap.addAll(icons);
                    // New icons go in at the old end: 20 present plus 10 new gives a range
                    // starting at 20, 10 long.
                    binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - icons.size(), icons.size());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                finishLoading(layout, next == 1, true);
            }

            @Override
            public void onError(Exception e) {
                finishLoading(layout, next == 1, false);
            }
        });
    }

    /**
     * Ends the gesture that started the load: page 1 came from a refresh, any later page from load
     * more.
     */
    private static void finishLoading(RefreshLayout layout, boolean refresh, boolean success) {
        if (refresh) {
            layout.finishRefresh(success);
        } else {
            layout.finishLoadMore(success);
        }
    }
}
