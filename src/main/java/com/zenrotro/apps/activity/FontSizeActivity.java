package com.zenrotro.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityFontSizeBinding;

import app.listeners.MenuClickListener;

/** Font size: its one button opens the system display settings, where the font size is set. */
public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("字体大小");
        binding.toolbar.setNavigationOnClickListener(new MenuClickListener(2, this));
        binding.button.setOnClickListener(new ActivityClickListener(3, this));
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onButtonClick(View view) {
        // The size is not changed here. The system display settings handle it, and back returns
        // here.
        startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }
}
