/*
 * Searches a remote game catalogue for a keyword and shows the results as a refreshable, paged
 * list. The refresh and load-more callbacks call the same JSON search endpoint, each asking for 20
 * results from a start offset. Refresh replaces listmap and installs a new adapter, while
 * load-more appends a page to listmap and notifies the current adapter. The offset they share
 * moves forward by 20 on each load-more and moves back if that request fails. refresh(String) lets
 * a caller change the keyword and run the refresh again.
 */
package com.zenrotro.apps.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.zenrotro.apps.adapter.HlxAppAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentHlxAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.util.ActivityCallback;
import app.callback2.PlayerEventForwarder;

public class HlxAppFragment extends BaseFragment<FragmentHlxAppBinding> {

    /**
     * Rows shown by the adapter; refresh replaces this reference and load-more appends to it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();
    private String keyword;
    /**
     * Start index sent as the start query parameter, which is 0 after refresh and then 20, 40 and
     * so on.
     */
    private int offset = 0;

    /** The system recreates the fragment through this; the keyword then comes from the arguments. */
    public HlxAppFragment() {
    }

    public HlxAppFragment(String searchText) {
        keyword = searchText;
        Bundle args = new Bundle();
        args.putString("keyword", searchText);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the keyword from the arguments, which both constructors feed.
        keyword = requireArguments().getString("keyword");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHlxAppBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);

        binding.srl.setOnRefreshListener(refreshLayout -> refreshList(binding));

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreList(binding));

        binding.srl.autoRefresh();
    }

    @Override
    public void lazyLoad() {

    }

    private void refreshList(FragmentHlxAppBinding binding) {
        // Resets paging so that the request starts from the first result.
        offset = 0;
        HttpRequest request = new HttpRequest();
        request.url = "http://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_API_KEY&device_code=%5Bd%5DYOUR_DEVICE_CODE&phone_brand_type=OP&start=" + offset + "&count=20&keyword=" + Uri.encode(keyword);
        request.execute().enqueue(new ActivityCallback(1) {
            @Override
            public void onSuccess(Object o) {
                String content = (String) o;
                binding.getRoot().finishRefresh(true);
                try {
                    // The response is parsed to a generic map, and gameapps is then serialised
                    // back to JSON and parsed again as a list of maps. If gameapps is missing, the
                    // rows come out null, and the NullPointerException catch only logs it.
                    HashMap<String, Object> response = new Gson().fromJson(content, new MapTokenD().getType());
                    listmap = new Gson().fromJson(new Gson().toJson(response.get("gameapps")), new MapListTokenA().getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // The adapter is built from the new listmap, so later load-more calls append
                    // to this same list.
                    HlxAppAdapter adapter = new HlxAppAdapter(listmap);
                    // A click shows the app's details (PlayerEventForwarder kind 6).
                    adapter.setOnItemClickListener(new PlayerEventForwarder(6, HlxAppFragment.this));
                    binding.rv.setAdapter(adapter);
                }catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // 失败
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    public void loadMoreList(FragmentHlxAppBinding binding) {
        // The offset advances before the request so that the URL asks for the next 20 results.
        offset = offset + 20;
        HttpRequest request = new HttpRequest();
        request.url = "http://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_API_KEY&device_code=%5Bd%5DYOUR_DEVICE_CODE&phone_brand_type=OP&start=" + offset + "&count=20&keyword=" + Uri.encode(keyword);
        request.execute().enqueue(new ActivityCallback(1) {
            @Override
            public void onSuccess(Object o) {
                String content = (String) o;
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> response = new Gson().fromJson(content, new MapTokenE().getType());
                    morelistmap = new Gson().fromJson(new Gson().toJson(response.get("gameapps")), new MapListTokenA().getType());
                    listmap.addAll(morelistmap);
                    // The view cache is grown to the current row count.
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // With 20 rows before and 20 added, the insert starts at 40 minus 20, which is
                    // 20, and has a count of 20.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                }catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // 失败
                binding.getRoot().finishLoadMore(false);
                // Rolls the offset back so that the next load-more asks for the same page again.
                offset = offset - 20;
            }
        });
    }

    /**
     * Uses the binding field inherited from BaseFragment, so it only works once the view exists;
     * autoRefresh triggers refreshList with the new keyword.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }
}
