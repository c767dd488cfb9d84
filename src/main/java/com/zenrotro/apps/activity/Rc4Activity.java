/*
 * Provides a screen where text and a key from two input fields are run through RC4Util. One button
 * encrypts the text into a lowercase hex string, another decrypts it, and a third copies the
 * result view's text to the clipboard. initActivity sets up the bars and title and wires the click
 * handlers as method references, so the handlers only run once the binding exists. Both operations
 * check both fields, hide the keyboard, and then write either the result or a failure message into
 * the same text view that copyResult reads.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityRc4Binding;

import crypto.RC4Util;
import app.util.UiHelper;

public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {

    // 解密
    public void decrypt(View v) {
        // An empty content field stops here after a toast, so with both fields empty only the
        // content prompt appears.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            Toast.makeText(context, "请输入密钥", Toast.LENGTH_SHORT).show();
            return;
        }
        // 收起键盘
        com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
        // 解密
        try {
            // The content and key go in as strings, in that order. Any exception replaces the
            // output with the failure text instead of leaving the previous result.
            binding.textview.setText(RC4Util.decrypt(String.valueOf(binding.textInputEditText.getText()), String.valueOf(binding.textInputEditText2.getText())));
        } catch (Exception e) {
            e.printStackTrace();
            binding.textview.setText("解密失败");
        }
    }

    // 加密
    private void encrypt(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            Toast.makeText(context, "请输入密钥", Toast.LENGTH_SHORT).show();
        } else {
            // 收起键盘
            com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
            // 加密
            try {
                TextView textview = binding.textview;
                String text = String.valueOf(binding.textInputEditText.getText());
                // The text is encoded as GBK before encryption, and here the key string is the
                // first argument and the data bytes the second.
                byte[] bytes = RC4Util.encrypt(String.valueOf(binding.textInputEditText2.getText()), text.getBytes("GBK"));
                // 转十六进制字符串
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < bytes.length; i++) {
                    // Masking with 0xFF maps a signed byte to 0–255, so -1 becomes 255 and prints
                    // as ff. Values below 16 give one digit, such as 10 giving a, which the zero
                    // pad turns into 0a so every byte takes two characters.
                    String hex = Integer.toHexString(bytes[i] & 0xFF);
                    if (hex.length() < 2) {
                        sb.append(0);
                    }
                    sb.append(hex);
                }
                textview.setText(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText("加密失败");
            }
        }
    }

    // 返回
    void goBack(View v) {
        onBackPressed();
    }

    // 复制结果
    private void copyResult(View v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever the result view shows, including a failure message or empty text, and
        // then toasts success.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        // 沉浸
        immersionBar.titleBar(binding.toolbar);
        // 按是否深色模式切换
        immersionBar.statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.init();
        // 设置标题
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("RC4加解密");
        binding.ctl.setSubtitle("字符串加解密工具");
        // 返回
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        // 解密
        binding.button1.setOnClickListener(this::decrypt);
        // 加密
        binding.button2.setOnClickListener(this::encrypt);
        // 复制
        binding.copy.setOnClickListener(this::copyResult);
    }
}
