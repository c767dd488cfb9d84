/*
 * Shows a category of avatar images scraped from a remote mobile web page as a pull-to-refresh,
 * load-more list. Both the refresh and load-more callbacks fetch an HTML page, cut out the
 * picture-list section, split it into one chunk per item and turn each chunk into a map with img,
 * name, content and url keys. Refresh rebuilds listmap and sets a new adapter over it, while
 * load-more appends to listmap and notifies the adapter already set. Load-more therefore depends
 * on a prior successful refresh, and the page counter they share decides which page comes next.
 */
package com.zenrotro.apps.fragment;

import static app.util.UiHelper.isVpnActive;
import static app.util.UiHelper.substringBetween;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.AvatarAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import http.HttpRequest;
import app.util.ActivityCallback;
import app.util.UiHelper;

public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {

    /**
     * Backing rows for the adapter; refresh clears and refills this same instance, and load-more
     * appends to it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Holds only the rows from the latest load-more page, so their count and start index can be
     * passed to notifyItemRangeInserted.
     */
    private ArrayList<HashMap<String,Object>> listmapa = new ArrayList<>();
    private String cag;
    /**
     * Number of the last page requested; refresh resets it to 1 and each load-more increments it
     * before building the URL.
     */
    private int page = 0;

    /** The system recreates the fragment through this; the category then comes from the arguments. */
    public AvatarFragment() {
    }

    /**
     * Stores the category in the arguments too, so that onCreate can restore it after the system
     * recreates the fragment through the no-argument constructor.
     */
    public AvatarFragment(String cag) {
        this.cag = cag;
        Bundle args = new Bundle();
        args.putString("cag", cag);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always reads the category from the arguments, which covers both constructors;
        // requireArguments throws if none were set.
        cag = requireArguments().getString("cag");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of recycled.
        binding.rv.setItemViewCacheSize(9999);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);

        binding.srl.setOnRefreshListener(refreshLayout -> refreshList(binding, refreshLayout));

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreList(binding, refreshLayout));

        // Starts the first load at once by triggering the refresh listener, which calls
        // refreshList.
        binding.srl.autoRefresh();
    }

    @Override
    public void lazyLoad() {

    }

    private void refreshList(FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        // throws if the fragment is no longer attached
        requireContext();
        // When isVpnActive() is true, no request is sent and this method does not finish the
        // refresh indicator itself.
        if (!isVpnActive()) {
            page = 1;
            HttpRequest request = new HttpRequest();
            request.url = "https://m.woyaogexing.com/touxiang/" + cag + "/index.html";
            request.execute().enqueue(new ActivityCallback(1) {
                @Override
                public void onFailure(Exception e) {
                    // 失败
                    binding.srl.finishRefresh(false);
                }

                @Override
                public void onSuccess(Object o) {
                    String content = (String) o;
                    binding.srl.finishRefresh(true);
                    try {
                        list.clear();
                        listmap.clear();
                        // Takes the text after the first picture-list marker up to the closing
                        // list tag and splits it on that marker. For example, a section with two
                        // more markers inside yields three chunks, one per item. Split drops
                        // trailing empty strings.
                        List<String> strings = Arrays.asList(substringBetween(content, "<div class=\"m-pic-list\">", "</ul>").split("<div class=\"m-pic-list\">"));
                        list = new ArrayList<>(strings);
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            // The extracted data-src value is taken to be protocol-relative, so
                            // only the scheme is prepended.
                            map.put("img", "http:" + substringBetween(list.get(i), "data-src=\"", "\""));
                            map.put("name", substringBetween(list.get(i), "title=\"", "\""));
                            map.put("content", substringBetween(list.get(i), "<div class=\"f-flex u-img-user-info\">", "</div>").trim());
                            map.put("url", "https://m.woyaogexing.com/" + substringBetween(list.get(i), "<a href=\"/", "\""));
                            listmap.add(map);
                        }
                        AvatarAdapter adapter = new AvatarAdapter(listmap);
                        // The click handler reads listmap at click time, so it sees whatever rows
                        // are in the list when the item is tapped.
                        adapter.setOnItemClickListener((view, position, item) -> DialogMapClickListener.show(listmap.get(position), AvatarFragment.this));
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.rv.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void loadMoreList(FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        // throws if the fragment is no longer attached
        requireContext();
        if (!isVpnActive()) {
            // The first load-more after a refresh moves page from 1 to 2, so it requests
            // index_2.html.
            page = page + 1;
            HttpRequest request = new HttpRequest();
            request.url = "https://m.woyaogexing.com/touxiang/" + cag + "/index_" + page + ".html";
            request.execute().enqueue(new ActivityCallback(1) {
                @Override
                public void onFailure(Exception e) {
                    // 失败
                    binding.srl.finishLoadMore(false);
                }

                @Override
                public void onSuccess(Object o) {
                    String content = (String) o;
                    binding.srl.finishLoadMore(true);
                    try {
                        list.clear();
                        listmapa.clear();
                        List<String> strings = Arrays.asList(substringBetween(content, "<div class=\"m-pic-list\">", "</ul>").split("<div class=\"m-pic-list\">"));
                        list = new ArrayList<>(strings);
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("img", "http:".concat(substringBetween(list.get(i), "data-src=\"", "\"")));
                            map.put("name", substringBetween(list.get(i), "title=\"", "\""));
                            map.put("content", substringBetween(list.get(i), "<div class=\"f-flex u-img-user-info\">", "</div>").trim());
                            // Here the captured href keeps its leading slash, unlike in
                            // refreshList, so the host is concatenated without one.
                            map.put("url", "https://m.woyaogexing.com".concat(substringBetween(list.get(i), "<a href=\"", "\"")));
                            listmapa.add(map);
                        }
                        // Rows are appended only after the whole page parses; an exception inside
                        // the loop leaves listmap unchanged.
                        listmap.addAll(listmapa);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // With 20 existing rows and 10 new ones, the insert starts at 30 minus 10,
                        // which is 20, and has a count of 10. If no adapter has been set yet,
                        // requireNonNull throws, and the catch below only prints the trace.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
