package com.zenrotro.apps;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityIconMakerBinding;

import app.listeners.MenuClickListener;

/** Shows the icon passed as SVG markup (extra svg) under its name (extra title). */
public class IconMakerActivity extends BaseActivity<ActivityIconMakerBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        binding.toolbar.setNavigationOnClickListener(new MenuClickListener(0, this));
        try {
            // If the markup fails to parse, the view stays empty and a toast is shown. The title
            // is already set by then.
            binding.svg.setSVG(SVG.getFromString(getIntent().getStringExtra("svg")));
        } catch (SVGParseException e) {
            Toast.makeText(context, "图标解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The View parameter is unused. Any click closes the screen.
     */
    public void onBackClick(View view) {
        finish();
    }
}
