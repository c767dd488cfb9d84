/*
 * Searches a remote wallpaper service by keyword and shows the results in a grid that grows as the
 * user pulls to load more. Pressing the keyboard's search action with non-empty text opens a
 * dialog that chooses portrait or landscape results. That choice is stored in vertical, which
 * picks the endpoint, the adapter and the column count. The first request resets skipOffset and
 * keyword, parses the JSON into listmap and installs a new adapter. loadMore then reads vertical,
 * keyword and skipOffset to fetch the next 30 results and append them to listmap, so a search must
 * run before load-more has a list and adapter to extend.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.util.ActivityCallback;
import app.util.UiHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrotro.apps.adapter.WallpaperThreeAdapter;
import com.zenrotro.apps.adapter.WallpaperTwoAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ActivityWallpaperSearchBinding;

import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {

    /**
     * Scratch holder for the parsed response. It first holds the whole body, then is replaced by
     * the object under "res", and each request's callback overwrites it.
     */
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * The rows the grid shows. A new search replaces it with a freshly parsed list, while
     * load-more appends each page to it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * The last page fetched by load-more, kept so the insert notice can tell how many rows were
     * just added.
     */
    private ArrayList<HashMap<String,Object>> page = new ArrayList<>();
    /**
     * Skip value sent with the latest request; each new search resets it and load-more moves it.
     */
    private int skipOffset = 0;
    /**
     * True for portrait results and false for landscape. The dialog sets it and loadMore reads it,
     * so load-more uses the same endpoint as the search.
     */
    private boolean vertical = true;
    // the text of the last search run, which load-more keeps paging
    private String keyword = "";

    /**
     * Fetches the next page for the last search and appends it to the grid. Returns at once,
     * without sending anything, when UiHelper.isVpnActive() is true.
     */
    public void loadMore(RefreshLayout refreshLayout) {
        if (vertical) {
            if (UiHelper.isVpnActive()) return;

            // The skip offset grows by the page size of 30 before the request is sent. A new
            // search resets it to 0, so the first load-more asks for skip=30. A failed request
            // takes the offset back, so the next load-more asks for that page again.
            skipOffset = skipOffset +30;
            HttpRequest request = new HttpRequest();
            // The last search's text is put into the path percent-encoded.
            request.url = "http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(keyword) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new";
            // Both the success and the error branch end the load-more state of the srl refresh
            // layout.
            request.build().enqueue(new ActivityCallback(1) {

                @Override
                public void onSuccess(Object result) {
                    final String body = (String) result;

                    // Load-more is marked finished as soon as a body arrives, before parsing, so a
                    // body that fails to parse still ends it as a success.
                    binding.srl.finishLoadMore(true);
                    
                    try {
                        // The body is read in steps: first the top-level object, then the object
                        // under "res" is re-serialized and parsed again, then the "vertical" array
                        // inside it becomes a list of maps. If "res" or "vertical" is missing, a
                        // later get or addAll hits null, the NullPointerException is caught below,
                        // and listmap stays unchanged.
                        map = new Gson().fromJson(body, new TypeToken<HashMap<String,Object>>(){}.getType());
                        map =  new Gson().fromJson( new Gson().toJsonTree(map.get("res")) , new TypeToken<HashMap<String,Object>>(){}.getType());
                        page = new Gson().fromJson( new Gson().toJsonTree( map.get("vertical")) , new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                        listmap.addAll(page);

                        // Animates the grid's layout change caused by the inserted rows.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                        // The start position is counted after appending. With 30 rows shown and a
                        // page of 30, listmap holds 60, so 30 items are reported inserted from
                        // position 30. Before any search the adapter is null, requireNonNull
                        // throws, and the catch absorbs it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - page.size(), page.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    binding.srl.finishLoadMore(false);
                    skipOffset = skipOffset - 30;
                }
            });
        } else {
            // Landscape branch: the same flow, but it uses the wallpaper endpoint with an extra
            // package parameter, and the rows come from the "wallpaper" array under "res".
            if (UiHelper.isVpnActive()) return;

            skipOffset = skipOffset +30;
            HttpRequest request = new HttpRequest();
            request.url = "http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(keyword) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new";
            request.build().enqueue(new ActivityCallback(1) {

                @Override
                public void onSuccess(Object result) {
                    final String body = (String) result;

                    binding.srl.finishLoadMore(true);

                    try {
                        map = new Gson().fromJson(body, new TypeToken<HashMap<String,Object>>(){}.getType());
                        map =  new Gson().fromJson( new Gson().toJsonTree(map.get("res")) , new TypeToken<HashMap<String,Object>>(){}.getType());
                        page = new Gson().fromJson( new Gson().toJsonTree(map.get("wallpaper")) , new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                        listmap.addAll(page);

                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - page.size(), page.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    binding.srl.finishLoadMore(false);
                    skipOffset = skipOffset - 30;
                }
            });
        }
    }

    /**
     * Toolbar navigation handler; it goes back the same way as the system back action.
     */
    void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Sets up the bars, header, grid and search field and registers loadMore. No request is made
     * until the user searches.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // uiMode 33 is night mode combined with the normal UI type
        ImmersionBar.with(this).transparentStatusBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("壁纸搜索");
        binding.ctl.setSubtitle("通过关键字搜索横竖屏壁纸");
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // Keeps up to 9999 off-screen item views cached, so scrolling back shows views that are
        // already bound instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);

        // Any edit to the field clears the empty-input error set below.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only the keyboard's search action is handled here. Returning true consumes it, while
        // false leaves other actions to the default handling.
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text shows an error instead of the dialog. The TextWatcher clears that
                // error on the next edit.
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    // Option 0 is portrait and option 1 is landscape. This order must match the
                    // index checks in the confirm handler.
                    final String[] types = {"搜索竖屏壁纸", "搜索横屏壁纸"};

                    final AlertDialog radioDialog = new MaterialAlertDialogBuilder(context)
                            .setPositiveButton("确定", (dialog, which) -> {
                                // Reads the selected radio row. The list starts with row 0
                                // checked; -1 means nothing is checked, and then confirming does
                                // nothing.
                                int index = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                                if (index != -1) {
                                    if (index == 0) {
                                        vertical = true;
                                    }
                                    if (index == 1) {
                                        vertical = false;
                                    }
                                    
                                    // vertical is set before the request is sent, so later
                                    // load-more calls follow the same endpoint.
                                    if (vertical) {
                                        if (UiHelper.isVpnActive()) return;

                                        UiHelper.showLoadingDialog(context);

                                        // A new search starts at the first page and records the
                                        // text that loadMore will keep using, even if the field is
                                        // edited later.
                                        skipOffset = 0;
                                        keyword = String.valueOf(binding.textInputEditText.getText());
                                        HttpRequest request = new HttpRequest();
                                        request.url = "http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(keyword) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new";
                                        request.build().enqueue(new ActivityCallback(1) {

                                            @SuppressLint("SimpleDateFormat")
                                            @Override
                                            public void onSuccess(Object result) {
                                                final String body = (String) result;

                                                // The loading dialog is dismissed on success and on
                                                // error alike, and here before parsing, so a parse
                                                // failure still closes it.
                                                UiHelper.loadingDialog.dismiss();

                                                try {
                                                    map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
                                                    }.getType());
                                                    map =  new Gson().fromJson( new Gson().toJsonTree(map.get("res")) , new TypeToken<HashMap<String,Object>>(){}.getType());
                                                    // Replaces listmap rather than appending to it, so
                                                    // results of an earlier search are dropped.
                                                    listmap = new Gson().fromJson(new Gson().toJsonTree(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                    }.getType());

                                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                                    // Portrait results go to WallpaperTwoAdapter in a
                                                    // three-column grid. Each search sets a fresh
                                                    // adapter and layout manager, which resets the grid
                                                    // to the new list.
                                                    BaseAdapter adapter = new WallpaperTwoAdapter(listmap);
                                                    adapter.setOnItemClickListener(new ListItemActionListener(4, WallpaperSearchActivity.this));
                                                    binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                                    binding.rv.setAdapter(adapter);
                                                } catch (JsonSyntaxException | NullPointerException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                UiHelper.loadingDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        // Landscape search: the same steps as the portrait branch,
                                        // with the wallpaper endpoint and its package parameter.
                                        if (UiHelper.isVpnActive()) return;

                                        UiHelper.showLoadingDialog(context);

                                        skipOffset = 0;
                                        keyword = String.valueOf(binding.textInputEditText.getText());
                                        HttpRequest request = new HttpRequest();
                                        request.url = "http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(keyword) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + skipOffset + "&order=new";
                                        request.build().enqueue(new ActivityCallback(1) {

                                            @SuppressLint("SimpleDateFormat")
                                            @Override
                                            public void onSuccess(Object result) {
                                                final String body = (String) result;

                                                UiHelper.loadingDialog.dismiss();
                                                try {
                                                    map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
                                                    }.getType());
                                                    map =  new Gson().fromJson( new Gson().toJsonTree(map.get("res")) , new TypeToken<HashMap<String,Object>>(){}.getType());
                                                    // Rows come from the "wallpaper" array under "res";
                                                    // if it is missing, listmap becomes null and the
                                                    // adapter is built from null.
                                                    listmap = new Gson().fromJson(new Gson().toJsonTree(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                    }.getType());

                                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                                    // Landscape results go to WallpaperThreeAdapter in a
                                                    // two-column grid, with ClickDispatcher handling
                                                    // item clicks instead of the portrait listener.
                                                    BaseAdapter adapter = new WallpaperThreeAdapter(listmap);
                                                    adapter.setOnItemClickListener(new app.callback2.ClickDispatcher(6, WallpaperSearchActivity.this));
                                                    binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                                    binding.rv.setAdapter(adapter);
                                                } catch (JsonSyntaxException | NullPointerException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                UiHelper.loadingDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setSingleChoiceItems(types, 0, null)
                            .create();

                    // The dialog is titled and shown only after the empty-text check has passed.
                    radioDialog.setTitle("横竖屏选择");
                    radioDialog.show();
                } else {
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError("输入不能为空");
                }
                return true;
            }
            return false;
        });

        // Each load-more pull on srl calls loadMore. That method ends the load through binding.srl
        // rather than through the layout it is passed.
        binding.srl.setOnLoadMoreListener(this::loadMore);
    }
}
