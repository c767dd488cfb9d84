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
import com.zenrotro.apps.fragment.StickerFragment;
import com.zenrotro.apps.fragment.WallFragment;

import java.util.Arrays;
import java.util.Objects;

import app.callback2.ForwardingListener;
import app.listeners.SearchEditorActionListener;

/** Image search: wallpapers, vertical images and stickers in tabs, all searched from one field. */
public class ImageActivity extends BaseActivity<ActivitySearchBinding> {

    private final String[] titles = {"壁纸", "竖屏", "表情包"};
    private WallFragment wallpaper;
    private WallFragment vertical;
    private StickerFragment sticker;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片搜索");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        String keyword = String.valueOf(binding.searchEdit.getText());
        // Two WallFragment pages differ only by the flag: true for wallpapers, false for vertical
        // images.
        wallpaper = new WallFragment(keyword, true);
        vertical = new WallFragment(keyword, false);
        sticker = new StickerFragment(keyword);
        // The list order must match titles, because configureTab reads titles by position.
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, Arrays.asList(wallpaper, vertical, sticker)));
        // Every page is kept alive, so a search can refresh each of them.
        binding.viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(binding.tab, binding.viewPager, new ForwardingListener(2, this)).attach();
        binding.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
    }

    public void configureTab(TabLayout.Tab tab, int position) {
        // A position past the last title throws ArrayIndexOutOfBoundsException.
        tab.setText(titles[position]);
    }

    public boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves every other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // All three pages get the same keyword, including hidden ones. This relies on the
        // offscreen limit keeping them alive.
        String keyword = String.valueOf(view.getText());
        wallpaper.refresh(keyword);
        vertical.refresh(keyword);
        sticker.refresh(keyword);
        return true;
    }
}
