/*
 * Reads three text fields and shows the first field's text with every occurrence of the second
 * field's text replaced by the third field's text. The replacement runs when the floating button
 * is tapped. initActivity sets up the immersive bars and toolbar titles, back navigation and
 * bottom padding for the content. It also registers an insets listener that keeps the button above
 * the navigation bar.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityTextReplaceBinding;

import app.util.UiHelper;

public class TextReplaceActivity extends BaseActivity<ActivityTextReplaceBinding> {

    private void replaceText(View v) {
        // The keyboard is hidden before the text is read.
        ViewUtils.hideKeyboard(binding.getRoot());
        // String.replace swaps every literal occurrence, not a regex match: source "a.a" with
        // target "." and replacement "-" gives "a-a". An empty target inserts the replacement
        // around each character, so "ab" becomes "-a-b-".
        binding.textview.setText(
                String.valueOf(binding.textInputEditText1.getText())
                        .replace(
                                String.valueOf(binding.textInputEditText2.getText()),
                                String.valueOf(binding.textInputEditText3.getText())));
        // The toast appears even when nothing matched.
        Toast.makeText(context, "替换成功", Toast.LENGTH_SHORT).show();
    }

    private void goBack(View v) {
        onBackPressed();
    }

    // 窗口插入监听
    public WindowInsetsCompat applyWindowInsets(
            View v, WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {
        // 底部导航插入
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        // The left, top and right margins stay at 20dp. The bottom margin stacks the system bottom
        // inset on that gap: a 48px inset at density 2 gives 48 + 40 = 88px.
        layoutParams.setMargins(
                (int) ViewUtils.dpToPx(context, 20),
                (int) ViewUtils.dpToPx(context, 20),
                (int) ViewUtils.dpToPx(context, 20),
                insets.getSystemWindowInsetBottom()
                        + (int) ViewUtils.dpToPx(context, 20));
        // The insets are returned unconsumed, so other views still receive them.
        return insets;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle bundle) {
        // 沉浸状态栏
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBar(binding.toolbar);
        // Dark status bar and navigation icons are used for any uiMode other than 33, which the
        // code treats as night mode.
        mImmersionBar.statusBarDarkFont((getResources().getConfiguration().uiMode) != 33);
        mImmersionBar.navigationBarDarkIcon((getResources().getConfiguration().uiMode) != 33);
        mImmersionBar.init();

        // 设置 Toolbar 为 ActionBar
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("文本替换");
        binding.ctl.setSubtitle("替换文本中的某些字符串");

        // 为 Toolbar 添加导航图标的点击事件监听器
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        // 监听器设置
        ViewUtils.doOnApplyWindowInsets(binding.fab, this::applyWindowInsets);
        binding.fab.setOnClickListener(this::replaceText);
    }
}
