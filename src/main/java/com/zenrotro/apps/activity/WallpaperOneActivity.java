package com.zenrotro.apps.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.WallpaperOneAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.ActionHandler;
import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;

/** Wallpaper categories; a category opens WallpaperTwoActivity with its name (bt) and id. */
public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("壁纸大全");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Both outcomes dismiss UiHelper.loadingDialog, so neither leaves it open.
        HttpRequest request = HttpRequest.create(context);
        request.url = "http://service.picasso.adesk.com/v1/vertical/category";
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                // Dismissed before parsing, so a malformed reply still closes it.
                UiHelper.loadingDialog.dismiss();
                try {
                    // Expects res.category to be a JSON array of objects. Gson maps the numbers
                    // inside each HashMap to Double.
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(JsonParser.parseString(result).getAsJsonObject().getAsJsonObject("res").get("category"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    BaseAdapter<HashMap<String, Object>> adapter = new WallpaperOneAdapter(list);
                    // A row click reaches ActionHandler's onButtonClick with the view, position
                    // and item.
                    adapter.setOnItemClickListener(new ActionHandler(0, WallpaperOneActivity.this)::onButtonClick);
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
