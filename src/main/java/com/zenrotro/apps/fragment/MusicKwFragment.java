/*
 * Searches a remote music catalogue by keyword and shows the matches in a pull-to-refresh list of
 * 30 rows per page. refresh(String) stores the keyword and triggers the refresh listener, which
 * fetches page 0 and installs a new adapter. Load-more fetches the next page and appends it to the
 * same list the adapter holds. Load-more depends on a refresh having set an adapter first.
 * playMusic resolves a song id to a playable address and hands it to the hosting
 * MusicSearchActivity.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.activity.MusicSearchActivity;
import com.zenrotro.apps.adapter.MusicKwAdapter;
import com.zenrotro.apps.activity.ListItemActionListener;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentMusicKwBinding;
import http.HttpRequest;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MusicKwFragment extends BaseFragment<FragmentMusicKwBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private int pageNumber = 0;
    /**
     * Search text set by refresh(String); it goes into the query percent-encoded, and it must be
     * set before the first refresh.
     */
    private String keyword;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicKwBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen rows bound instead of recycling them; load-more later sets
        // this to the current row count.
        binding.rv.setItemViewCacheSize(9999);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // Fires on a pull gesture and also on autoRefresh() from refresh(String).
        binding.srl.setOnRefreshListener(refreshLayout -> {
            refreshData(binding, refreshLayout);
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData(binding, refreshLayout);
        });
    }

    /**
     * Left empty: nothing loads until refresh(String) supplies a keyword.
     */
    @Override
    public void lazyLoad() {

    }

    private void refreshData(FragmentMusicKwBinding binding, RefreshLayout refreshLayout) {
        // pn counts pages from zero, so a refresh always asks for the first 30 results again.
        pageNumber = 0;
        String url = ("https://search.kuwo.cn/r.s?pn=" + pageNumber + "&rn=30&all=" + Uri.encode(keyword) + "&ft=music&newsearch=1&alflac=1&itemset=web_2013&client=kt&cluster=0&vermerge=1&rformat=json&encoding=utf8&show_copyright_off=1&pcmp4=1&ver=mbox&plat=pc&vipver=MUSIC_9.1.1.2_BCS2&devid=38668888&newver=1&issubtitle=1&pcjson=1");
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.newCall().enqueue(new ActivityCallback(1) {
            @Override
            public void onSuccess(Object object) {
                String response = (String) object;
                // Ends the spinner before parsing, so it stops even when the body turns out
                // unusable.
                binding.getRoot().finishRefresh(true);
                try {
                    // An empty body makes Gson return null, so the get below throws a
                    // NullPointerException that the catch absorbs, leaving the previous list on
                    // screen.
                    HashMap<String, Object> responsemap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The untyped abslist value is written back to JSON and read again to get a
                    // typed list of row maps.
                    listmap = new Gson().fromJson(new Gson().toJson(responsemap.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // A new adapter is made on every refresh; a tap looks the song up, then plays it.
                    BaseAdapter adapter = new MusicKwAdapter(listmap);
                    adapter.setOnItemClickListener(new ListItemActionListener(5, MusicKwFragment.this));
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

    private void loadMoreData(FragmentMusicKwBinding binding, RefreshLayout refreshLayout) {
        // Advances before the request: after a refresh at pn=0 the first load-more asks pn=1, the
        // next pn=2.
        pageNumber++;
        String url = ("https://search.kuwo.cn/r.s?pn=" + pageNumber + "&rn=30&all=" + Uri.encode(keyword) + "&ft=music&newsearch=1&alflac=1&itemset=web_2013&client=kt&cluster=0&vermerge=1&rformat=json&encoding=utf8&show_copyright_off=1&pcmp4=1&ver=mbox&plat=pc&vipver=MUSIC_9.1.1.2_BCS2&devid=38668888&newver=1&issubtitle=1&pcjson=1");
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.newCall().enqueue(new ActivityCallback(1) {
            @Override
            public void onSuccess(Object object) {
                String response = (String) object;
                // Stops the footer spinner before parsing, as the refresh path does.
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> responsemap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(responsemap.get("abslist")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Appends into the list the current adapter was built with, so the adapter
                    // sees the new rows without being replaced.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // Example: 30 rows plus 30 new gives size 60, so rows 30 to 59 are announced.
                    // With no adapter yet, requireNonNull throws and the catch swallows it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.getRoot().finishLoadMore(false);
                // Rolls the page back, so a failed pn=2 returns to 1 and the next load-more asks
                // for pn=2 again.
                pageNumber--;
            }
        });
    }

    /**
     * Looks up the song's id at the proxy and treats the raw response text as the stream address.
     * The host context must be a MusicSearchActivity. Absent songName, artist or pic keys reach
     * play as the text "null", because String.valueOf is used.
     */
    void playMusic(HashMap<String, Object> songInfo) {
        String url = ("https://music-proxy.example/rid/?rid=" + songInfo.get("id"));
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.newCall().enqueue(new ActivityCallback(1) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onSuccess(Object object) {
                String loadingURL = (String) object;
                try {
                    ((MusicSearchActivity) context).play(String.valueOf(songInfo.get("songName")), String.valueOf(songInfo.get("artist")), loadingURL, String.valueOf(songInfo.get("pic")));
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Closes the shared loading dialog, so a failed lookup does not leave it showing.
                UiHelper.loadingDialog.dismiss();
            }
        });
    }


    /**
     * Needs the view binding to exist, so call it only after onInitView has run.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
