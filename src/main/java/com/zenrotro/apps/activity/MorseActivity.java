/*
 * Translates between text and Morse code with MorseCoder and lets the user copy the result. Setup
 * styles the bars, titles the collapsing toolbar and wires button1 to decoding, button2 to
 * encoding and copy to the clipboard; both conversions read the same input field and write the
 * same output view.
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
import com.zenrotro.apps.databinding.ActivityMorseBinding;

import app.util.UiHelper;
import utils.MorseCoder;

public class MorseActivity extends BaseActivity<ActivityMorseBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("摩斯电码");
        binding.ctl.setSubtitle("摩尔斯电码翻译");
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        UiHelper.applyBottomInsetPadding(binding.linear, 10);

        binding.button1.setOnClickListener(this::onDecryptClick);

        binding.button2.setOnClickListener(this::onEncryptClick);

        binding.copy.setOnClickListener(this::onCopyClick);
    }

    private void onCopyClick(View v) {
        // Copies the current output text, whatever it is, including a failure message.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard", binding.textview.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Back goes through onBackPressed, not finish() directly.
     */
    public void onBackClick(View view) {
        this.onBackPressed();
    }

    public void onEncryptClick(View view) {
        // Empty input only shows a toast and leaves the output as it was.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            ViewUtils.hideKeyboard(binding.getRoot());
            try {
                // A fresh MorseCoder is built on every click; any exception from it or its encode
                // call is printed and replaced by a failure message in the output view instead of
                // propagating.
                MorseCoder morseCoder = new MorseCoder();
                binding.textview.setText(morseCoder.encode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText("加密失败");
            }
        }
    }

    private void onDecryptClick(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            ViewUtils.hideKeyboard(binding.getRoot());
            try {
                // Same flow as encoding, with decode and its own failure message.
                MorseCoder morseCoder = new MorseCoder();
                binding.textview.setText(morseCoder.decode(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText("解密失败");
            }
        }
    }
}
