package com.zenrotro.apps.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.SgameQueryAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivitySgameInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.ClickDispatcher;
import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;

/** The hero list; a hero opens its full picture in BrowserActivity. */
public class SgameInfoActivity extends BaseActivity<ActivitySgameInfoBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("英雄资料");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        HttpRequest request = HttpRequest.create(context);
        request.url = "https://pvp.qq.com/web201605/js/herolist.json";
        // The same hero list as in SgameImageActivity, but here a hero opens its picture instead
        // of its page.
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                // Dismissed on both paths so the loading dialog never stays up.
                UiHelper.loadingDialog.dismiss();
                try {
                    // A parse failure is only logged and leaves the grid empty.
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(result, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    BaseAdapter<HashMap<String, Object>> adapter = new SgameQueryAdapter(list);
                    adapter.setOnItemClickListener(new ClickDispatcher(5, SgameInfoActivity.this));
                    binding.rv.setAdapter(adapter);
                } catch (RuntimeException e) {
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
