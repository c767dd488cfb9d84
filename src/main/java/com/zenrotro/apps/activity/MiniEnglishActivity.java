/*
 * Converts typed English text into a fixed set of Unicode look-alike characters and lets the user
 * copy the result. Setup styles the bars, titles the collapsing toolbar and wires three buttons:
 * clear empties the input, convert writes the mapped text into the output view, and copy puts the
 * output view's text on the clipboard.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.internal.ViewUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityMiniEnglishBinding;

import app.util.UiHelper;

public class MiniEnglishActivity extends BaseActivity<ActivityMiniEnglishBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark bar font and icons apply whenever uiMode is anything but 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("迷你英文生成");
        binding.ctl.setSubtitle("将英文字母转换成迷你形态");
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        UiHelper.applyBottomInsetPadding(binding.linear, 10);

        binding.button1.setOnClickListener(this::onClearClick);

        binding.button2.setOnClickListener(this::onConvertClick);

        binding.copy.setOnClickListener(this::onCopyClick);

    }

    void onCopyClick(View v) {
        // Copies whatever the output view shows, even if nothing has been converted yet, and
        // always shows the success toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard", binding.textview.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * Only the input is cleared; the last converted output stays in place.
     */
    private void onClearClick(View view) {
        ViewUtils.hideKeyboard(binding.getRoot());
        binding.textInputEditText.setText("");
    }

    private void onConvertClick(View view) {
        // Only zero-length input is refused; whitespace passes and comes back unchanged.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            ViewUtils.hideKeyboard(binding.getRoot());
            // Upper-casing first lets lower-case input match the capital keys, so "ab" and "AB"
            // give the same output. Replacements run in order on the whole string; each inserted
            // character is either outside A–Z or a lower-case s or x, so no later replace can
            // match an earlier result. Digits, punctuation and other scripts pass through
            // unchanged.
            binding.textview.setText(binding.textInputEditText.getText()
                    .toString()
                    .toUpperCase()
                    .replace("A", "\u1d00")
                    .replace("B", "\u0299")
                    .replace("C", "\u1d04")
                    .replace("D", "\u1d05")
                    .replace("E", "\u1d07")
                    .replace("F", "\u0493")
                    .replace("G", "\u0262")
                    .replace("H", "\u029c")
                    .replace("I", "\u026a")
                    .replace("J", "\u1d0a")
                    .replace("K", "\u1d0b")
                    .replace("L", "\u029f")
                    .replace("M", "\u1d0d")
                    .replace("N", "\u0274")
                    .replace("O", "\u1d0f")
                    .replace("P", "\u1d18")
                    .replace("Q", "\u01eb")
                    .replace("R", "\u0280")
                    .replace("S", "s")
                    .replace("T", "\u1d1b")
                    .replace("U", "\u1d1c")
                    .replace("V", "\u1d20")
                    .replace("W", "\u1d21")
                    .replace("X", "x")
                    .replace("Y", "\u028f")
                    .replace("Z", "\u1d22"));
        }
    }

}
