package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.ViewPager2Adapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityAvatarBinding;
import com.zenrotro.apps.fragment.AvatarFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.callback2.UiActionHandler;

/** Avatars by category: one AvatarFragment tab per category of the avatar site. */
public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {

    /**
     * Titles pair by index with categories: titles[i] labels the tab of categories[i]. Both must
     * keep the same length and order.
     */
    private final List<String> titles = Arrays.asList("男生", "女生", "情侣", "卡通", "风景");
    private final String[] categories = {"nan", "nv", "qinglv", "katong", "fengjing"};

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("个性头像");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(1, this));
        List<Fragment> fragments = new ArrayList<>();
        // One page per category, so a tab's position is its index into categories.
        for (String category : categories) {
            fragments.add(new AvatarFragment(category));
        }
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tab, binding.viewPager, new UiActionHandler(0, titles)).attach();
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Labels a tab with the title at its position. The position must be below titles.size().
     */
    public static void configureTab(List titles, TabLayout.Tab tab, int position) {
        tab.setText(String.valueOf(titles.get(position)));
    }
}
