/*
 * Shows the caption full screen with the system bars hidden, configuring the view once from the
 * extras that LedActivity puts in the intent.
 */
package com.zenrotro.apps.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityLedShowBinding;

public class LedShowActivity extends BaseActivity<ActivityLedShowBinding>{


    @Override
    public void initActivity(Bundle savedInstanceState) {
        
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();

        // Each int extra falls back to a default when absent: white text, size 120, speed 12 and a
        // black background. The content has no fallback and is null if missing.
        binding.mv.setContent(getIntent().getStringExtra("nr"));
        binding.mv.setTextColor(getIntent().getIntExtra("wzys", Color.WHITE));
        binding.mv.setTextSize(getIntent().getIntExtra("dx", 120));
        binding.mv.setTextSpeed(getIntent().getIntExtra("sd", 12));
        binding.mv.setBackgroundColor(getIntent().getIntExtra("bjys",Color.BLACK));
    }
}
