package com.zenrotro.apps;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.ViewPager2Adapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivitySearchBinding;
import com.zenrotro.apps.fragment.HlxAppFragment;
import com.zenrotro.apps.fragment.HlxSqAppFragment;
import com.zenrotro.apps.fragment.VxatApkFragment;

import java.util.Arrays;
import java.util.Objects;

import app.callback2.CallbackRouter;
import app.listeners.WebEditorActionListener;

/** App search: three app sources in tabs, all searched from one field. */
public class ApkActivity extends BaseActivity<ActivitySearchBinding> {

    private final String[] titles = {"葫芦侠", "葫芦侠三楼", "VXAT"};
    private HlxAppFragment hlxApp;
    private HlxSqAppFragment hlxSq;
    private VxatApkFragment vxat;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("软件搜索");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The pages start with whatever the field holds now. Later searches go through refresh.
        String keyword = String.valueOf(binding.searchEdit.getText());
        hlxApp = new HlxAppFragment(keyword);
        hlxSq = new HlxSqAppFragment(keyword);
        vxat = new VxatApkFragment(keyword);
        // The list order must match titles, because configureTab reads titles by position.
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, Arrays.asList(hlxApp, hlxSq, vxat)));
        // Every page is kept alive, so a search can refresh each of them.
        binding.viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(binding.tab, binding.viewPager, new CallbackRouter(3, this)).attach();
        binding.searchEdit.setOnEditorActionListener(new WebEditorActionListener(this, 0));
    }

    public void configureTab(TabLayout.Tab tab, int position) {
        // A position past the last title throws ArrayIndexOutOfBoundsException.
        tab.setText(titles[position]);
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves every other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // All three pages get the same keyword, including hidden ones. This relies on the
        // offscreen limit keeping them alive.
        String keyword = String.valueOf(view.getText());
        hlxApp.refresh(keyword);
        hlxSq.refresh(keyword);
        vxat.refresh(keyword);
        return true;
    }
}
