/*
 * Shows a full-screen clock that keeps the screen awake and refreshes a ticker view once a second
 * with the current time. initActivity starts a Timer whose task hands each tick to the UI thread,
 * and onDestroy cancels that Timer so the ticks end with the activity. Tapping the root shows or
 * hides a control panel whose buttons resize the digits in steps of 10 and flip between light and
 * dark colors. The isLight flag, seeded from uiMode, decides which way toggleTheme animates, and
 * each toggle inverts it.
 */
package com.zenrotro.apps.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import theme.ThemeColors;

public class TimeActivity extends BaseActivity<ActivityTimeBinding> {

    // 创建 Timer 实例
    private final Timer timer = new Timer();
    // 状态变量
    private boolean isLight;

    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle bundle) {
        // 沉浸状态栏
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Hides both the status bar and the navigation bar so the clock fills the whole screen.
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        mImmersionBar.fullScreen(true);
        mImmersionBar.init();

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置 TickerView 的数字切换动画插值器为 OvershootInterpolator
        binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
        // 设置 TickerView 的字符集
        binding.tickerView.setCharacterLists("0123456789");

        // 创建定时任务
        TimerTask task = new TimerTask() {
            @Override
            @SuppressLint("SimpleDateFormat")
            public final void run() {
                // TimerTask.run executes on the Timer's background thread, so the view update is
                // posted to the UI thread.
                runOnUiThread(() -> {
                    // 获取当前时间
                    Date nowDate = new Date();
                    // 时间格式化
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
                    // 设置 TickerView 的文本
                    binding.tickerView.setText(timeFormat.format(nowDate));
                });
            }
        };
        // 安排定时任务
        timer.scheduleAtFixedRate(task, 0L, 1000L);

        // 根背景设置点击事件监听器
        binding.getRoot().setOnClickListener(view -> toggleLayoutVisibility());
        // 放大按钮设置点击事件监听器
        binding.add.setOnClickListener(view -> increaseTextSize());
        // 缩小按钮设置点击事件监听器
        binding.minus.setOnClickListener(view -> decreaseTextSize());
        // 判断当前模式
        int mode = getResources().getConfiguration().uiMode;
        // Any uiMode other than 33 counts as day mode. Setting the icon and isLight here lets the
        // first toggle animate away from the look the screen actually has.
        if (mode != 33) { // 日间模式
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
            isLight = true;
        } else { // 夜间模式
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
            isLight = false;
        }
        // 切换主题模式按钮设置点击事件监听器
        binding.color.setOnClickListener(view -> toggleTheme());
    }

    @Override
    protected void onDestroy() {
        // 停止定时任务
        timer.cancel();
        // Cancelling ends the Timer thread, so no further ticks are scheduled after the activity
        // is gone.
        super.onDestroy();
    }

    // 切换布局可见性
    private void toggleLayoutVisibility() {
        // 设置自动过渡
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        // 切换布局的可见性
        binding.layout.setVisibility(binding.layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    // 增加文本大小
    private void increaseTextSize() {
        // Adds 10 to the size returned by getTextSize, for example 120 to 130.
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() + 10);
    }

    // 减小文本大小
    void decreaseTextSize() {
        // Mirror of increaseTextSize: each tap takes 10 off, for example 130 to 120.
        binding.tickerView.setTextSize(binding.tickerView.getTextSize() - 10);
    }

    /**
     * Runs three 800 ms color animations together: the root background and the two text colors
     * swap between the background and on-background theme colors. Each color is resolved on every
     * call from a theme attribute with a color resource as fallback. The direction follows
     * isLight, which is inverted at the end.
     */
    public void toggleTheme() {
        // 根据状态变量的当前值执行不同的动画
        if (isLight) {
            // 当前为亮色，切换到暗色
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
            // 创建根背景的颜色渐变属性动画
            ObjectAnimator backgroundAnim = ObjectAnimator.ofInt(
                    binding.getRoot(),
                    "BackgroundColor",
                    ThemeColors.resolveColor(
                            context, android.R.attr.colorBackground, R.color.md_theme_background),
                    ThemeColors.resolveColor(
                            context, R.attr.colorOnBackground, R.color.md_theme_onBackground));
            backgroundAnim.setDuration(800);
            // Without ArgbEvaluator, ofInt would interpolate the packed color int as a plain
            // number and produce unrelated colors partway through. The evaluator blends each
            // channel instead.
            backgroundAnim.setEvaluator(new ArgbEvaluator());
            backgroundAnim.setRepeatMode(ValueAnimator.RESTART);
            backgroundAnim.start();
            // 创建 TickerView 的文本颜色渐变属性动画
            ObjectAnimator tickerAnim = ObjectAnimator.ofInt(
                    binding.tickerView,
                    "TextColor",
                    ThemeColors.resolveColor(
                            context, R.attr.colorOnBackground, R.color.md_theme_onBackground),
                    ThemeColors.resolveColor(
                            context, android.R.attr.colorBackground, R.color.md_theme_background));
            tickerAnim.setDuration(800);
            tickerAnim.setEvaluator(new ArgbEvaluator());
            tickerAnim.setRepeatMode(ValueAnimator.RESTART);
            tickerAnim.start();
            // 创建 textView 的文本颜色渐变属性动画
            ObjectAnimator textAnim = ObjectAnimator.ofInt(
                    binding.textView,
                    "TextColor",
                    ThemeColors.resolveColor(
                            context, R.attr.colorOnBackground, R.color.md_theme_onBackground),
                    ThemeColors.resolveColor(
                            context, android.R.attr.colorBackground, R.color.md_theme_background));
            textAnim.setDuration(800);
            textAnim.setEvaluator(new ArgbEvaluator());
            textAnim.setRepeatMode(ValueAnimator.RESTART);
            textAnim.start();

            // 更新状态变量为 false
            isLight = false;
        } else {
            // 当前为暗色，切换到亮色
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
            // 创建根背景的颜色渐变属性动画
            ObjectAnimator backgroundAnim = ObjectAnimator.ofInt(
                    binding.getRoot(),
                    "BackgroundColor",
                    ThemeColors.resolveColor(
                            context, R.attr.colorOnBackground, R.color.md_theme_onBackground),
                    ThemeColors.resolveColor(
                            context, android.R.attr.colorBackground, R.color.md_theme_background));
            backgroundAnim.setDuration(800);
            // The same evaluator is used here so the reverse fade blends each channel.
            backgroundAnim.setEvaluator(new ArgbEvaluator());
            backgroundAnim.setRepeatMode(ValueAnimator.RESTART);
            backgroundAnim.start();
            // 创建 TickerView 的文本颜色渐变属性动画
            ObjectAnimator tickerAnim = ObjectAnimator.ofInt(
                    binding.tickerView,
                    "TextColor",
                    ThemeColors.resolveColor(
                            context, android.R.attr.colorBackground, R.color.md_theme_background),
                    ThemeColors.resolveColor(
                            context, R.attr.colorOnBackground, R.color.md_theme_onBackground));
            tickerAnim.setDuration(800);
            tickerAnim.setEvaluator(new ArgbEvaluator());
            tickerAnim.setRepeatMode(ValueAnimator.RESTART);
            tickerAnim.start();
            // 创建 textView 的文本颜色渐变属性动画
            ObjectAnimator textAnim = ObjectAnimator.ofInt(
                    binding.textView,
                    "TextColor",
                    ThemeColors.resolveColor(
                            context, android.R.attr.colorBackground, R.color.md_theme_background),
                    ThemeColors.resolveColor(
                            context, R.attr.colorOnBackground, R.color.md_theme_onBackground));
            textAnim.setDuration(800);
            textAnim.setEvaluator(new ArgbEvaluator());
            textAnim.setRepeatMode(ValueAnimator.RESTART);
            textAnim.start();

            // 更新状态变量为 true
            isLight = true;
        }
    }
}
