/*
 * Shows a full-screen view with the bars hidden and steps its background through three colours,
 * one per tap anywhere on the root, then closes the activity on the fourth tap. The position field
 * counts the taps and is the only state it keeps.
 */
package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityScreenBinding;

// 点击屏幕切换颜色
public class ScreenActivity extends BaseActivity<ActivityScreenBinding> {

    // 轮播次数
    private int position = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // 点击切换颜色
        binding.getRoot().setOnClickListener(this::cycleColor);
    }

    /**
     * The checks run from 3 down to 0 so each tap matches exactly one branch. With position 0,
     * only the last block runs and sets it to 1, and that new value is not checked again until the
     * next tap.
     */
    private void cycleColor(View view) {
        // 循环退出
        if (position == 3) {
            // No return follows, but position stays 3, so no later branch matches and further taps
            // only call finish again.
            finish();
        }
        if (position == 2) {
            // 第三次
            binding.getRoot().setBackgroundColor(0xFFFFFFFF);
            position++;
        }
        if (position == 1) {
            // 第二次
            binding.getRoot().setBackgroundColor(0xFF0000FE);
            position++;
        }
        if (position == 0) {
            // 第一次
            binding.getRoot().setBackgroundColor(0xFF00FF01);
            position++;
        }
    }
}
