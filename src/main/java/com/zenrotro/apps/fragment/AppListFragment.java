/*
 * Shows entries fetched over HTTP for one url in a RecyclerView, with pull to refresh and load
 * more driven by a SmartRefreshLayout. On refresh, refreshList empties the lists and seeds listmap
 * with appTop. It then GETs the page, scrapes the listing parameters and any folder blocks from
 * the HTML, and POSTs those parameters to a listing endpoint, with AppListLoadCallback taking the
 * reply. Load more advances pg and POSTs the same fields again, with AppListMoreCallback taking
 * the reply. Code outside the class reaches the private state only through the static get and set
 * methods, so the refresh must succeed before load more has parameters to send.
 */
package com.zenrotro.apps.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentAppListBinding;

import app.callback.AppListDispatcher;
import app.callback.ResizeCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityCallback;
import http.HttpRequest;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists one page of files scraped from url. The scraped listing parameters live in fields so that
 * the callbacks can reach them through the static accessors below.
 */
public class AppListFragment extends BaseFragment<FragmentAppListBinding> {

    /**
     * lx through up hold the scraped listing parameters. They stay null until a refresh has
     * scraped the page, and every POST sends all eight of them.
     */
    private String lx;
    private String uid;
    private String pg;
    private String rep;
    private String t;
    private String k;
    private String up;
    private String fid;
    private String url;
    /**
     * Only reached through getMap and setMap.
     */
    private HashMap<String,Object> map= new HashMap<>();
    /**
     * refreshList rebuilds this as the appTop entries followed by the scraped folder entries.
     */
    private ArrayList<HashMap<String,Object>> listmap= new ArrayList<>();
    /**
     * Folder entries from the last refresh, each with the keys ico, name_all, id and time.
     */
    private ArrayList<HashMap<String,Object>> folder= new ArrayList<>();
    /**
     * Cleared on every refresh; this class never adds to it.
     */
    private ArrayList<HashMap<String,Object>> list= new ArrayList<>();
    /**
     * Kept in the arguments and handed out by getPosition.
     */
    private int position;
    private ArrayList<HashMap<String,Object>> appTop= new ArrayList<>();

    private HashMap<String,Object> moremap= new HashMap<>();
    /**
     * Only reached through getMorelistmap and setMorelistmap.
     */
    private ArrayList<HashMap<String,Object>> morelistmap= new ArrayList<>();

    /**
     * The values also go into the arguments bundle, so a copy rebuilt through the no-arg
     * constructor gets them back in onCreate.
     */
    public AppListFragment(String url, int position, ArrayList<HashMap<String,Object>> appTop){
        this.url=url;
        this.position=position;
        this.appTop=appTop;
        Bundle args=new Bundle();
        args.putString("str",url);
        args.putInt("position",position);
        // The bundle can be saved only if every value inside the appTop maps is Serializable.
        args.putSerializable("appTop",appTop);
        setArguments(args);
    }

    /** The system recreates the fragment through this; its values then come from the arguments. */
    public AppListFragment(){
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, as with a bare
        // no-arg instance.
        url=requireArguments().getString("str");
        position=requireArguments().getInt("position");
        appTop=(ArrayList<HashMap<String,Object>>) requireArguments().getSerializable("appTop");
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        // A cache this large keeps views that have scrolled away, so they are not rebound when
        // they come back.
        binding.rv.setItemViewCacheSize(9999);
        UiHelper.applyBottomInsetPadding(binding.rv, 15);

        // Both listeners get this fragment and the binding so they can call back into it.
        binding.srl.setOnRefreshListener(new ResizeCallback(2,this,binding));

        binding.srl.setOnLoadMoreListener(new AppListDispatcher(this,binding));

        // Starts a refresh right away, which fires the refresh listener and loads the first page.
        binding.srl.autoRefresh();
    }

    private void loadMoreList(FragmentAppListBinding binding, RefreshLayout listener) {
        try {
            // If pg is null or not numeric, parseInt throws; the catch below logs it and sends no
            // request.
            int page= Integer.parseInt(pg);
            // pg is advanced before the request goes out, and a failed request sets it back, so the
            // next try asks for that page again. For example, "1" becomes "2".
            this.pg= String.valueOf(page+1);
            HttpRequest request=new HttpRequest();
            request.url=url;
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
            // The page is fetched again, but only to satisfy the request flow. The POST reuses the
            // fields from the last refresh, and script is never read.
            request.build().execute(new ActivityCallback(1){
                @Override
                public final void onSuccess(Object o) {
                    String res = (String) o;
                    try {
                        // requireContext throws IllegalStateException once the fragment is
                        // detached, and the catch below logs it, so no POST goes out.
                        requireContext();
                        String script= UiHelper.substringBetween(res,"function file(){","隐藏");

                        HttpRequest post=new HttpRequest();
                        post.url="https://www.lanzouy.com/filemoreajax.php";
                        post.addParam("lx",lx);
                        post.addParam("fid",fid);
                        post.addParam("uid",uid);
                        post.addParam("pg",pg);
                        post.addParam("rep",rep);
                        post.addParam("t",t);
                        post.addParam("k",k);
                        post.addParam("up",up);
                        // AppListMoreCallback handles the reply for the next page.
                        post.post().execute(new AppListMoreCallback(AppListFragment.this, binding));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public final void onFailure(Exception e) {
                    // Ends the load more animation and marks it as failed.
                    binding.srl.finishLoadMore(false);
                    pg=String.valueOf(page);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
    }

    private void refreshList(FragmentAppListBinding binding,RefreshLayout listener) {
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(appTop);
        // The shown list was just emptied, so its adapter hears of it before the next layout.
        if(binding.rv.getAdapter()!=null) binding.rv.getAdapter().notifyDataSetChanged();
        try {
            HttpRequest request=new HttpRequest();
            request.url=url;
            request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()));
            request.build().execute(new ActivityCallback(1){
                @Override
                public final void onSuccess(Object o) {
                    String res = (String) o;
                    try {
                        // Scrape the page for the parameters of the listing request
                        requireContext();
                        String script= UiHelper.substringBetween(res,"function file(){","隐藏");
                        // Each requireContext call stops the scrape part way, through the catch
                        // below, if the fragment has been detached meanwhile.
                        requireContext();
                        lx= UiHelper.substringBetween(script,"'lx':",",");
                        requireContext();
                        fid= UiHelper.substringBetween(script,"'fid':",",");
                        requireContext();
                        // uid is read straight from the script as a quoted value.
                        uid= UiHelper.substringBetween(script,"'uid':'","\',");
                        requireContext();
                        requireContext();
                        // The script names a variable and the value is looked up in the page. If
                        // the script holds 'pg':pgs, then the inner call gives "pgs", and "pgs
                        // =1;" in the page gives "1".
                        pg= UiHelper.substringBetween(res, UiHelper.substringBetween(script,"'pg':",",")+" =",";");
                        requireContext();
                        rep= UiHelper.substringBetween(script,"'rep':'","\',");
                        requireContext();
                        requireContext();
                        // Same lookup as pg, but the value is quoted. If the script holds 'ib' for
                        // t, then "ib = 'xyz'" in the page gives "xyz".
                        t= UiHelper.substringBetween(res, UiHelper.substringBetween(script,"'t':",",")+" = '","'");
                        requireContext();
                        requireContext();
                        k= UiHelper.substringBetween(res, UiHelper.substringBetween(script,"'k':",",")+" = '","'");
                        requireContext();
                        // up is read straight from the script.
                        up= UiHelper.substringBetween(script,"'up':",",");

                        try {
                            if(res.contains("<div class=\"mbx mbxfolder\">")){
                                // The text is cut at each folder marker, and each piece is read as
                                // one folder.
                                String fo= UiHelper.substringBetween(res, "<div class=\"mbx mbxfolder\">","");
                                String[] foldersplit=fo.split("<div class=\"mbx mbxfolder\">");
                                if(foldersplit.length!=0){
                                    for (String folders : foldersplit) {
                                        HashMap<String,Object> folderdata=new HashMap<>();
                                        folderdata.put("ico", UiHelper.substringBetween(folders, "background:url(",")"));

                                        folderdata.put("name_all", UiHelper.substringBetween(folders, "<div class=\"filename\">", "<div"));

                                        // The folder id is the first href target inside the block.
                                        folderdata.put("id", UiHelper.substringBetween(folders, "<a href=\"", "\""));

                                        // The time slot holds a fixed label instead of a date.
                                        folderdata.put("time", "点击查看文件夹详情");
                                        folder.add(folderdata);
                                    }
                                    // Folders go after the appTop entries already in listmap.
                                    listmap.addAll(folder);
                                }
                            }

                        }

                        catch (Exception e)
                        {
                            // A failure while parsing folders is logged, and the listing POST
                            // below still goes out.
                            e.printStackTrace();
                        }
                        HttpRequest post=new HttpRequest();
                        post.url="https://www.lanzouy.com/filemoreajax.php";
                        post.addParam("lx",lx);
                        post.addParam("fid",fid);
                        post.addParam("uid",uid);
                        post.addParam("pg",pg);
                        post.addParam("rep",rep);
                        post.addParam("t",t);
                        post.addParam("k",k);
                        post.addParam("up",up);
                        // AppListLoadCallback handles the reply for the first page.
                        post.post().execute(new AppListLoadCallback(AppListFragment.this, binding));

                    } catch (Exception e) {
                        // Any failure while scraping is logged, and no POST is sent.
                        e.printStackTrace();
                    }
                }
                @Override
                public final void onFailure(Exception e) {
                    // Ends the refresh animation and marks it as failed.
                    binding.srl.finishRefresh(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The static accessors give other classes, such as the callbacks, access to private state;
     * each takes the fragment as its first argument.
     */
    public static String getFid(AppListFragment appListFragment) {
        return appListFragment.fid;
    }

    public static String getK(AppListFragment appListFragment) {
        return appListFragment.k;
    }

    public static void setK(AppListFragment appListFragment,String k) {
        appListFragment.k = k;
    }


    public static void setUp(AppListFragment appListFragment,String up) {
        appListFragment.up = up;
    }

    public static void setRep(AppListFragment appListFragment,String rep) {
        appListFragment.rep = rep;
    }


    public static void setFid(AppListFragment appListFragment,String fid) {
        appListFragment.fid = fid;
    }

    /**
     * Collections are returned as raw types, so callers must cast the elements themselves.
     */
    public static HashMap getMap(AppListFragment appListFragment) {
        return appListFragment.map;
    }

    public static ArrayList getMorelistmap(AppListFragment appListFragment) {
        return appListFragment.morelistmap;
    }

    public static int getPosition(AppListFragment appListFragment) {
        return appListFragment.position;
    }

    public static void setMorelistmap(AppListFragment appListFragment,ArrayList morelistmap) {
        // Replaces the list object; a reference taken earlier from getMorelistmap still points to
        // the old list.
        appListFragment.morelistmap = morelistmap;
    }

    public static void setUid(AppListFragment appListFragment,String uid) {
        appListFragment.uid = uid;
    }

    public static ArrayList getList(AppListFragment appListFragment) {
        return appListFragment.list;
    }

    public static String getPg(AppListFragment appListFragment) {
        return appListFragment.pg;
    }

    public static void setLx(AppListFragment appListFragment,String lx) {
        appListFragment.lx = lx;
    }


    public static void setMap(AppListFragment appListFragment,HashMap map) {
        // Replaces the map object; a reference taken earlier from getMap still points to the old
        // map.
        appListFragment.map = map;
    }

    public static String getRep(AppListFragment appListFragment) {
        return appListFragment.rep;
    }

    /**
     * Entry point for the refresh dispatcher. A SmartRefreshLayout is passed where a
     * RefreshLayout is expected.
     */
    public static void onRefresh(AppListFragment appListFragment,FragmentAppListBinding binding,SmartRefreshLayout refreshLayout) {
        appListFragment.refreshList(binding,refreshLayout);
    }

    public static String getT(AppListFragment appListFragment) {
        return appListFragment.t;
    }

    public static void setT(AppListFragment appListFragment,String t) {
        appListFragment.t = t;
    }

    public static ArrayList getFolder(AppListFragment appListFragment) {
        return appListFragment.folder;
    }

    public static HashMap getMoremap(AppListFragment appListFragment) {
        return appListFragment.moremap;
    }

    public static void setPg(AppListFragment appListFragment,String pg) {
        // Setting pg changes the page that the next load more parses and advances.
        appListFragment.pg = pg;
    }

    public static String getUid(AppListFragment appListFragment) {
        return appListFragment.uid;
    }

    public static void setList(AppListFragment appListFragment,ArrayList list) {
        // Replaces the list object, so refreshList later clears the new list, and a reference
        // taken earlier from getList keeps the old contents.
        appListFragment.list = list;
    }

    public static String getUp(AppListFragment appListFragment) {
        return appListFragment.up;
    }

    public static void setMoremap(AppListFragment appListFragment,HashMap moremap) {
        appListFragment.moremap = moremap;
    }

    public static void onLoadMore(AppListFragment appListFragment,FragmentAppListBinding binding,RefreshLayout listener) {
        // Entry point for the load more listener; the listener argument is forwarded but not used.
        appListFragment.loadMoreList(binding,listener);
    }

    public static ArrayList getListmap(AppListFragment appListFragment) {
        return appListFragment.listmap;
    }

    public static String getUrl(AppListFragment appListFragment) {
        return appListFragment.url;
    }

    public static String getLx(AppListFragment appListFragment) {
        return appListFragment.lx;
    }
}
