/*
 * Searches one website for a keyword, scrapes the returned HTML into row maps and lists them in a
 * RecyclerView with pull-to-refresh and load-more paging. A refresh resets page to 1, clears
 * listmap and installs a fresh adapter over it. A load-more advances page, collects the next page
 * into morelistmap, appends those rows to listmap and tells the existing adapter which range was
 * inserted. Both paths parse the same way, splitting the result area on <van-row> and reading
 * image, title, link and bottom text from each piece, while the static methods start loads and
 * expose private state to outside code.
 */
package com.zenrotro.apps.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrotro.apps.adapter.PanTwoAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentPanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.callback2.ActionRouter;
import http.HttpRequest;
import parse.DataParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityCallback;
import app.util.UiHelper;

public class PanTwoFragment extends BaseFragment<FragmentPanBinding>
{
    /*数据类*/
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows of the latest load-more page, so its size is the count of newly inserted
     * positions.
     */
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();
    
    private String keyword;
    /**
     * One-based page number sent in the query; refresh sets it to 1 and each load-more raises it
     * by one.
     */
    private int page = 1;

    /**
     * Used when the system re-creates the fragment; onCreate then relies on the arguments saved by
     * the keyword constructor, since requireArguments throws IllegalStateException when none were
     * set.
     */
    public PanTwoFragment()
    {
    }

    /**
     * Besides the field, the keyword is saved in the arguments under "string" so it survives
     * re-creation.
     */
    public PanTwoFragment(String keyword)
    {
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putString("string", keyword);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A fragment the system made again takes its keyword from the arguments.
        keyword = requireArguments().getString("string");
    }
    
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity context)
    {
        // Keeps up to 9999 off-screen item views cached so scrolling back does not rebind them.
        binding.rv.setItemViewCacheSize(9999);
        // A pull-down runs refresh, which starts again from page 1; the layout is cast because
        // startRefresh takes a SmartRefreshLayout.
        binding.srl.setOnRefreshListener(layout -> startRefresh(this, binding, (SmartRefreshLayout) layout));
        binding.srl.setOnLoadMoreListener(layout -> startLoadMore(this, binding, layout));
        // Fires the refresh listener at once, so the first page loads without the user pulling.
        binding.srl.autoRefresh();
    }
    
    public void refresh(FragmentPanBinding binding, RefreshLayout srl)
    {
        // Reset before the URL is built, so a refresh asks for page 1 even after several
        // load-mores.
        page = 1;
        // The keyword is percent-encoded, so characters such as & or spaces in it reach the
        // site as typed.
        HttpRequest request = new HttpRequest();
        request.url = "https://www.maoliyun.com/search?page="+page+"&k="+Uri.encode(keyword)+"&s=1&t=-1";
        request.build().enqueue(new ActivityCallback(1) {

            @Override
            public void onSuccess(Object result)
            {
                String html = (String) result;
                // The refresh animation is ended before parsing, so it stops even when parsing
                // throws.
                binding.getRoot().finishRefresh(true);
                try
                {
                    // The list is emptied and the adapter notified straight away, so if parsing
                    // then fails the list shows no rows instead of the previous results.
                    listmap.clear();
                    if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
                    // 截取结果区域后按 <van-row> 拆分成单条结果
                    String[]rows = UiHelper.substringBetween(UiHelper.substringBetween(html,"</van-dropdown-menu>","<div>"),"<van-row>","").split("<van-row>");
                    // A page without result rows splits into one empty piece, and then no row is
                    // added and the page is not rebuilt.
                    if(!rows[0].isEmpty()){
                        for(String row : rows){
                            HashMap<String, Object> map = new HashMap<>();
                            // The thumb attribute is treated as a path on the site, so the site
                            // origin is put in front of it.
                            map.put("img", "https://www.maoliyun.com"+UiHelper.substringBetween(row,"thumb=\"","\""));
                            map.put("name",UiHelper.substringBetween(row,"<template #title>","</template>").replace("red","null"));
                            map.put("url",UiHelper.substringBetween(row,"href=\"","\""));
                            map.put("time",UiHelper.substringBetween(row,"<template #bottom>","</template>"));
                            listmap.add(map);
                        }
                        // Animates the change from the old list to the rebuilt one.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A new adapter is built on each successful refresh over the same listmap,
                        // and its item clicks go to an ActionRouter that holds this fragment.
                        BaseAdapter adapter = new PanTwoAdapter(listmap);
                        adapter.setOnItemClickListener(new ActionRouter(6, PanTwoFragment.this));
                        binding.rv.setAdapter(adapter);
                    }
                } catch (DataParseException | NullPointerException | StringIndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e)
            {
                binding.getRoot().finishRefresh(false);
            }
        });
    }
    
    private void loadMoreData(FragmentPanBinding binding, RefreshLayout srl)
    {
        // Raised before the request so the URL names the next page; onFailure steps it back, so
        // with page 3 a load-more asks for 4 and a failure returns it to 3, letting the next pull
        // ask for 4 again.
        page = page+1;
        HttpRequest request = new HttpRequest();
        request.url = "https://www.maoliyun.com/search?page="+page+"&k="+Uri.encode(keyword)+"&s=1&t=-1";
        // Load-more requests also send the default WebView user agent for this context.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
        request.build().enqueue(new ActivityCallback(1) {

            @Override
            public void onSuccess(Object result)
            {
                String html = (String) result;
                // As in refresh, the load-more animation ends before parsing starts.
                binding.getRoot().finishLoadMore(true);
                try
                {
                    // Cleared on each call so that only this page's rows are counted and appended.
                    morelistmap.clear();
                    String[]rows = UiHelper.substringBetween(UiHelper.substringBetween(html,"</van-dropdown-menu>","<div>"),"<van-row>","").split("<van-row>");
                    if(!rows[0].isEmpty()){
                        for(String row : rows){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("img", "https://www.maoliyun.com"+UiHelper.substringBetween(row,"thumb=\"","\""));
                            map.put("name",UiHelper.substringBetween(row,"<template #title>","</template>").replace("red","null"));
                            map.put("url",UiHelper.substringBetween(row,"href=\"","\""));
                            map.put("time",UiHelper.substringBetween(row,"<template #bottom>","</template>"));
                            morelistmap.add(map);
                        }
                        // Rows are appended only after the whole page parsed, so an exception
                        // partway through the page adds nothing to listmap.
                        listmap.addAll(morelistmap);
                        RecyclerView.Adapter adapter = binding.rv.getAdapter();
                        // When no adapter has been set yet this throws NullPointerException, which
                        // the catch below logs; by then the new rows are already in listmap.
                        Objects.requireNonNull(adapter);
                        // Start index is the old size. For example, 20 rows plus 10 new rows
                        // inserts positions 20 to 29.
                        adapter.notifyItemRangeInserted(listmap.size()-morelistmap.size(), morelistmap.size());
                    }
                } catch (DataParseException | NullPointerException | StringIndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e)
            {
                binding.getRoot().finishLoadMore(false);
                page = page-1;
            }
        });
    }
    
    /**
     * Swaps the keyword and restarts from page 1 through the refresh listener. It needs the view
     * to be bound, and it leaves the saved arguments alone, so a re-created fragment goes back to
     * the keyword it was constructed with.
     */
    public void refresh(String keyword)
    {
        this.keyword = keyword;
        binding.srl.autoRefresh();
    }

    /**
     * Loading is started by autoRefresh in onInitView, so nothing is done here.
     */
    @Override
    public void lazyLoad()
    {}

    /**
     * These static accessors let code outside the instance read listmap, morelistmap and page, and
     * set page.
     */
    public static ArrayList<HashMap<String, Object>> getListmap(PanTwoFragment fragment)
    {
        return fragment.listmap;
    }

    public static int getPage(PanTwoFragment fragment)
    {
        return fragment.page;
    }

    public static void setPage(PanTwoFragment fragment, int page)
    {
        fragment.page = page;
    }

    /**
     * Starts a load-more for the given fragment; startRefresh below does the same for a refresh.
     */
    public static void startLoadMore(PanTwoFragment fragment, FragmentPanBinding binding, RefreshLayout layout)
    {
        fragment.loadMoreData(binding, layout);
    }

    public static ArrayList<HashMap<String, Object>> getMorelistmap(PanTwoFragment fragment)
    {
        return fragment.morelistmap;
    }

    public static void startRefresh(PanTwoFragment fragment, FragmentPanBinding binding, SmartRefreshLayout layout)
    {
        fragment.refresh(binding, layout);
    }
}
