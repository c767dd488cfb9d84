/*
 * Sets up an edge-to-edge screen with a collapsing title bar, then, when no VPN is active,
 * downloads a JSON list over HTTP and shows it in a RecyclerView. The response callback parses the
 * JSON with Gson into a list of string-keyed maps. It then builds a SgameQueryAdapter on that list
 * and attaches an item click listener before installing the adapter. Back navigation goes through
 * onBackPressed.
 */
package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.SgameQueryAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ActivitySgameQueryBinding;

import app.callback2.ForwardingListener;
import http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.listeners.DialogCancelClickListener;
import app.util.ActivityCallback;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {
    private String[] skinNames;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar systembar = ImmersionBar.with(this);
        systembar.transparentStatusBar();
        systembar.titleBar(binding.toolbar);
        // Dark status bar text and dark navigation icons are used for every uiMode value except
        // exactly 0x21.
        systembar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        systembar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        systembar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("\u6700\u4f4e\u6218\u529b\u67e5\u8be2");
        binding.ctl.setSubtitle("\u67e5\u8be2\u6307\u5b9a\u82f1\u96c4\u6700\u4f4e\u6218\u529b\u7684\u5730\u533a");
        binding.toolbar.setNavigationOnClickListener(new DialogCancelClickListener(9, this));
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // Lets up to 999 off-screen item views stay built, so scrolling back reuses them without
        // rebinding.
        binding.rv.setItemViewCacheSize(999);

        // With a VPN active no request is made, and the list stays without an adapter.
        if (!UiHelper.isVpnActive()) {
            HttpRequest req = HttpRequest.create(context);
            req.url = "https://pvp.qq.com/web201605/js/herolist.json";
            req.execute().enqueue(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object response) {
                    String json = (String) response;
                    SgameQueryActivity activity = SgameQueryActivity.this;
                    // The dialog is dismissed before parsing, so it closes even when the JSON
                    // turns out malformed.
                    UiHelper.loadingDialog.dismiss();
                    try {
                        ArrayList<HashMap<String, Object>> list = new Gson().fromJson(json, new MapListTypeTokenD().getType());
                        // The delayed transition animates the list's change when the adapter is
                        // set below.
                        TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
                        BaseAdapter adapter = new SgameQueryAdapter(list);
                        adapter.setOnItemClickListener(new ForwardingListener(8, SgameQueryActivity.this));
                        activity.binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception cause) {
                    UiHelper.loadingDialog.dismiss();
                }
            });
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Static entry point that forwards to the private handler, which simply runs onBackPressed.
     */
    public static void navigateBack(SgameQueryActivity activity, View v) {
        activity.onNavigationClick(v);
    }

}
