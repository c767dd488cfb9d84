package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityDebugBinding;

import app.callback2.CallbackRouter;

/** Shows why the program could not start: the text of the "error" extra. */
public class DebugActivity extends BaseActivity<ActivityDebugBinding> {

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("启动失败");
        setSupportActionBar(binding.toolbar);
        // Shows the error text as passed. A missing extra leaves the view empty.
        binding.text.setText(getIntent().getStringExtra("error"));
        ViewUtils.doOnApplyWindowInsets(binding.scroll, new CallbackRouter(5, this));
    }

    /** Keeps the end of the text above the navigation bar. */
    @SuppressLint("RestrictedApi")
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Adds the inset to the padding saved before any insets, so repeated passes don't stack.
        // 16px saved plus a 48px inset always gives 64px.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom + insets.getSystemWindowInsetBottom());
        return insets;
    }
}
