package com.zenrotro.apps.activity;

import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AvatarOneAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ActivityAvatarOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import http.HttpRequest;
import app.util.ActivityCallback;
import app.util.UiHelper;

/**
 * 头像页
 */
public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 33 = night mode with the normal UI type
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("头像大全");
        binding.ctl.setSubtitle("多种分类高质量头像");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // A cache of 999 keeps the created item views instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(999);
        // The category request is only sent when no VPN is active, so with a VPN the list stays
        // empty and the loading dialog is not dismissed here.
        if (!UiHelper.isVpnActive()) {
            HttpRequest request = HttpRequest.create(context);
            request.url = "http://m.adesk.com/v1/avatar/category";
            request.get().enqueue(new ActivityCallback(1) {

                @Override
                public final void onSuccess(Object o) {
                    String result = (String) o;
                    // The loading dialog is dismissed before parsing, so a parse failure still
                    // clears it.
                    UiHelper.loadingDialog.dismiss();
                    try {
                        map = new Gson().fromJson(result, new MapTypeTokenE2().getType());
                        // The response nests its payload under "res" and the list under
                        // "category"; each level is re-serialized to JSON and parsed again with
                        // its own type token. A missing key gives null, which ends in a
                        // JsonSyntaxException or NullPointerException caught below, leaving the
                        // list empty.
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new MapTypeTokenE().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("category")), new ListOfMapsTokenD().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new AvatarOneAdapter(listmap);
                        adapter.setOnItemClickListener(new ItemCallback(0, AvatarOneActivity.this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    // A failed request only dismisses the dialog and shows no list.
                    UiHelper.loadingDialog.dismiss();
                }
            });
        }
    }
}
