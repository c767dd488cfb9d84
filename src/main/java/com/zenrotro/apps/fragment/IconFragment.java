package com.zenrotro.apps.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.IconAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentIconBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.FragmentDispatcher2;
import app.callback2.ActionRouter;
import app.util.ActivityCallback;
import http.HttpRequest;

/** The icons found for one keyword; pull to refresh; an icon opens IconMakerActivity. */
public class IconFragment extends BaseFragment<FragmentIconBinding> {

    private final String keyword;

    public IconFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentIconBinding binding, FragmentActivity activity) {
        binding.rv.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.srl.setOnRefreshListener(new FragmentDispatcher2(2, this, binding));
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    public void onRefresh(FragmentIconBinding binding, RefreshLayout layout) {
        HttpRequest request = new HttpRequest();
        request.url = "https://www.iconfont.cn/api/icon/search.json";
        request.addParam("q", keyword);
        request.addParam("page", "1");
        request.addParam("pageSize", "54");
        request.post().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                layout.finishRefresh(true);
                try {
                    ArrayList<HashMap<String, Object>> icons = new Gson().fromJson(JsonParser.parseString(result).getAsJsonObject().getAsJsonObject("data").get("icons"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    BaseAdapter<HashMap<String, Object>> adapter = new IconAdapter(icons);
                    adapter.setOnItemClickListener(new ActionRouter(5, IconFragment.this));
                    binding.rv.setAdapter(adapter);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                layout.finishRefresh(false);
            }
        });
    }
}
