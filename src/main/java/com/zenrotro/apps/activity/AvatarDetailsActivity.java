package com.zenrotro.apps.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AvatarDetailsAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityAvatarDetailsBinding;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback2.ClickDispatcher;
import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;

/** One avatar set: the pictures of the set's page (extras name and url); a picture opens the copy/download/open dialog. */
public class AvatarDetailsActivity extends BaseActivity<ActivityAvatarDetailsBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        // The set's page. Pictures are listed in the order they appear in it.
        String url = getIntent().getStringExtra("url");
        HttpRequest request = HttpRequest.create(context);
        request.url = url;
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                UiHelper.loadingDialog.dismiss();
                // List and adapter are built only after the page is parsed, so the grid stays
                // empty until then and after a failure.
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                // Double-quoted values only. Within one tag data-src wins over src.
                Matcher m = Pattern.compile("<img[^>]*?\\sdata-src=\"([^\"]+)\"|<img[^>]*?\\ssrc=\"([^\"]+)\"").matcher(result);
                while (m.find()) {
                    HashMap<String, Object> item = new HashMap<>();
                    // Relative picture addresses resolve against the set's page link.
                    item.put("img", URI.create(url).resolve(m.group(1) != null ? m.group(1) : m.group(2)).toString());
                    list.add(item);
                }
                BaseAdapter<HashMap<String, Object>> adapter = new AvatarDetailsAdapter(list);
                adapter.setOnItemClickListener(new ClickDispatcher(2, AvatarDetailsActivity.this));
                binding.rv.setAdapter(adapter);
            }

            @Override
            public void onError(Exception e) {
                // On failure only the loading dialog closes and nothing else is shown.
                UiHelper.loadingDialog.dismiss();
            }
        });
    }
}
