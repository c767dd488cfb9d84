/*
 * Shows the notice list held in FirstActivity.inform under a collapsing toolbar and opens a tapped
 * notice in Browser2Activity. initActivity styles the bars, wires back navigation and attaches the
 * adapter, whose item clicks reach onInformItemClick.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.InformListAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.ActivityInformBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.UiHelper;

public class InformActivity extends BaseActivity<ActivityInformBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    
    @Override
    public void initActivity(final Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(InformActivity.this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 = night mode with normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("官方通知");
        // Back on the toolbar behaves like the system back action.
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // Keeps up to 999 off-screen item views built, so scrolling back reuses them without
        // rebinding.
        binding.rv.setItemViewCacheSize(999);
        // Started before the adapter is set, so the list's first layout change is animated.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        final BaseAdapter adapter = new InformListAdapter(FirstActivity.inform);
        adapter.setOnItemClickListener((v, position, item) -> onInformItemClick(v, (HashMap) item, position));
        binding.rv.setAdapter(adapter);
    }
    
    public void onNavigationClick(final View v) {
        onBackPressed();
    }
    
    public void onInformItemClick(final View v, final HashMap map, final int position) {
        Intent intent = new Intent(v.getContext(), Browser2Activity.class);
        // A missing key gives the text "null", because String.valueOf turns a null object into
        // that string.
        intent.putExtra("url", String.valueOf(map.get("链接")));
        intent.putExtra("title", String.valueOf(map.get("标题")));
        startActivity(intent);
    }
}
