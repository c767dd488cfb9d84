package com.zenrotro.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.SgameImageAdapter;
import com.zenrotro.apps.adapter.SgameQueryAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivitySgameImageBinding;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.SoftwareDialogAction;
import app.callback2.WindowActionListener;
import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;

/** Hero skins: the hero list, then the pictures of the chosen hero's page (copy, download, open). */
public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.ctl.setTitle("英雄皮肤");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.fab.setOnClickListener(new ActivityClickListener2(7, this));
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        HttpRequest request = HttpRequest.create(context);
        // The hero list comes as a JSON array of objects, read into plain maps.
        request.url = "https://pvp.qq.com/web201605/js/herolist.json";
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                // The loading dialog is dismissed on success and on error alike.
                UiHelper.loadingDialog.dismiss();
                try {
                    // With Object values Gson reads numbers as Double. A parse failure is only
                    // logged, and the grid stays empty.
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(result, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    BaseAdapter<HashMap<String, Object>> adapter = new SgameQueryAdapter(list);
                    adapter.setOnItemClickListener(new ItemCallback(2, SgameImageActivity.this));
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

    /** Shows the pictures of a hero's page. */
    public void openHeroDetail(String url) {
        // Each chosen hero replaces the refresh listener, so a pull to refresh reloads the last
        // chosen hero's page.
        binding.srl.setOnRefreshListener(new SoftwareDialogAction(0, this, url));
        binding.srl.autoRefresh();
    }

    /** Loads the page at url and lists every picture in it. */
    public void refreshPage(String url, RefreshLayout layout) {
        HttpRequest request = new HttpRequest();
        request.url = url;
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                // An img tag with data-src takes the first branch, so data-src wins over src. The
                // leading \s keeps data-src from also matching the plain src branch.
                Matcher m = Pattern.compile("<img[^>]*?\\sdata-src=\"([^\"]+)\"|<img[^>]*?\\ssrc=\"([^\"]+)\"").matcher(result);
                while (m.find()) {
                    HashMap<String, Object> item = new HashMap<>();
                    // Relative addresses are resolved against the page, e.g. "img/a.jpg" becomes a
                    // file in the page's own directory.
                    item.put("img", URI.create(url).resolve(m.group(1) != null ? m.group(1) : m.group(2)).toString());
                    list.add(item);
                }
                BaseAdapter<HashMap<String, Object>> adapter = new SgameImageAdapter(list);
                adapter.setOnItemClickListener(new WindowActionListener(8, SgameImageActivity.this));
                // Pictures use two columns, where the hero list used three.
                binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                binding.rv.setAdapter(adapter);
                layout.finishRefresh(true);
            }

            @Override
            public void onError(Exception e) {
                layout.finishRefresh(false);
            }
        });
    }

    public void onActionClick(View view) {
        startActivity(new Intent(context, SgameInfoActivity.class));
    }
}
