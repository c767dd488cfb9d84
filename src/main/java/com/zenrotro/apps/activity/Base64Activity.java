/*
 * Encodes or decodes the text in textInputEditText as Base64 over UTF-8 when button2 or button1 is
 * tapped, and writes the result or a failure message into textview. Empty input only shows a
 * toast. The copy button puts textview's current text on the clipboard.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityBase64Binding;

import java.io.UnsupportedEncodingException;

import app.util.UiHelper;

public class Base64Activity extends BaseActivity<ActivityBase64Binding> {

	@Override
	public void initActivity(Bundle savedInstanceState) {

		// 33 = night mode combined with the normal UI mode type
		ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).
				statusBarDarkFont(getResources().getConfiguration().uiMode != 33).
				navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();

		setSupportActionBar(binding.toolbar);

		binding.ctl.setTitle("Base64加解密");
		binding.ctl.setSubtitle("字符串加解密工具");

		binding.toolbar.setNavigationOnClickListener(this::onBackClick);

		UiHelper.applyBottomInsetPadding(binding.linear, 10);

		binding.button1.setOnClickListener(this::onDecodeClick);
		binding.button2.setOnClickListener(this::onEncodeClick);
		binding.copy.setOnClickListener(this::onCopyClick);
	}

	/**
	 * Android's Base64.decode throws IllegalArgumentException on malformed input, and the catch
	 * below turns that into the failure text.
	 */
	private void onDecodeClick(View view) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
		} else {
			// Hides the soft keyboard before the result is shown.
			com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
			try {
				binding.textview.setText(base64Decode(String.valueOf(binding.textInputEditText.getText()), "UTF-8"));
			}
			catch (Exception e) {
				e.printStackTrace();
				binding.textview.setText("解密失败");
			}
		}
	}

	private void onEncodeClick(View view) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
		} else {
			com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
			try {
				binding.textview.setText(base64Encode(String.valueOf(binding.textInputEditText.getText()), "UTF-8"));
			}
			catch (Exception e) {
				e.printStackTrace();
				binding.textview.setText("加密失败");
			}
		}
	}

	/**
	 * Decodes with Base64.DEFAULT (standard alphabet); an empty or null charset falls back to UTF-8,
	 * and an unknown charset yields an empty string.
	 */
	private String base64Decode(String content, String charset) {
		if (TextUtils.isEmpty(charset)) {
			charset = "UTF-8";
		}

		// Returned unchanged when the charset is not supported.
		String res = "";

		// Runs outside the try, so malformed input reaches the caller's catch.
		byte[] data = Base64.decode(content, Base64.DEFAULT);

		try {
			res = new String(data, charset);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * Encodes with Base64.DEFAULT, so the output wraps with newlines every 76 characters; an unknown
	 * charset yields an empty string.
	 */
	private String base64Encode(String content, String charset) {
		if (TextUtils.isEmpty(charset)) {
			charset = "UTF-8";
		}

		String res = "";

		try {
			// getBytes(charset) is the call that can throw UnsupportedEncodingException, which
			// leaves res empty.
			res = Base64.encodeToString(content.getBytes(charset), Base64.DEFAULT);
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return res;
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	/**
	 * Copies whatever textview currently shows, which may be a failure message or empty text.
	 */
	private void onCopyClick(View view) {
		ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);

		// The label "clipboard" is only the clip's description; the copied text is the second
		// argument.
		ClipData clip = ClipData.newPlainText("clipboard", binding.textview.getText().toString());

		clipboard.setPrimaryClip(clip);

		Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
	}
}
