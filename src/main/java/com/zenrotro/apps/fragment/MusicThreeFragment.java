/*
 * Searches a second music endpoint by keyword and lists up to 30 songs per request in a
 * pull-to-refresh view. It works like the other search tab, but it pages by an item offset instead
 * of a page number. Song rows sit one level deeper, under result.songs. refresh(String) sets the
 * keywords and starts the pull refresh, which replaces the adapter. Load-more appends to that
 * adapter's list, so a successful refresh must come first. Rows get no click listener.
 */
package com.zenrotro.apps.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.MusicThreeAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentMusicThreeBinding;
import http.HttpRequest;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MusicThreeFragment extends BaseFragment<FragmentMusicThreeBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private int pageOffset = 0;
    private String keyword;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicThreeBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen rows bound, later lowered to the loaded row count on
        // load-more.
        binding.rv.setItemViewCacheSize(9999);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            refreshData(binding, refreshLayout);
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData(binding, refreshLayout);
        });
    }

    @Override
    public void lazyLoad() {

    }

    public void refreshData(FragmentMusicThreeBinding binding, RefreshLayout refreshLayout) {
        // offset counts items rather than pages, so zero means the first song.
        pageOffset = 0;
        String url = ("https://music-api.example/search?offset=" + pageOffset + "&limit=30&keywords=" + Uri.encode(keyword));
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.newCall().enqueue(new ActivityCallback(1) {
            @Override
            public void onSuccess(Object object) {
                String response = (String) object;
                // Called before parsing, so the spinner stops even if the body cannot be parsed.
                binding.getRoot().finishRefresh(true);
                try {
                    // An empty or non-JSON body ends in the catch, leaving the earlier list and
                    // adapter untouched.
                    HashMap<String, Object> responsemap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Each level is written back to JSON and parsed again, first result as a map
                    // and then its songs as a typed list of maps.
                    HashMap<String, Object> songmap = new Gson().fromJson(new Gson().toJson(responsemap.get("result")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    listmap = new Gson().fromJson(new Gson().toJson(songmap.get("songs")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // No song address for this tab is known, so a row click does nothing.
                    BaseAdapter adapter = new MusicThreeAdapter(listmap);
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    public void loadMoreData(FragmentMusicThreeBinding binding, RefreshLayout refreshLayout) {
        // Steps by the limit of 30, so successive load-mores ask offsets 30, 60, 90 after a
        // refresh.
        pageOffset += 30;
        String url = ("https://music-api.example/search?offset=" + pageOffset + "&limit=30&keywords=" + Uri.encode(keyword));
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.newCall().enqueue(new ActivityCallback(1) {
            @Override
            public void onSuccess(Object object) {
                String response = (String) object;
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> responsemap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    HashMap<String, Object> songmap = new Gson().fromJson(new Gson().toJson(responsemap.get("result")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(songmap.get("songs")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Grows the list the current adapter holds, so no new adapter is needed.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // Example: 60 rows loaded and 30 more arrive, so size 90 and positions 60 to
                    // 89 are announced. Without an adapter this throws, and the catch absorbs it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.getRoot().finishLoadMore(false);
                // Undoes the step, so a retry after a failure at offset 60 asks for 60 again.
                pageOffset -= 30;
            }
        });
    }

    /**
     * Sets the keywords, which are sent percent-encoded, then starts a refresh from offset 0.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        // Runs the refresh listener registered in onInitView, so the binding must already exist.
        binding.srl.autoRefresh();
    }
}
