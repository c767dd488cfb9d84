/*
 * Turns a typed share link into a direct download address by way of a WebView. On the search
 * action, the link has its first "com/" changed to "com/tp/" and is requested with the WebView's
 * default user agent. Two values are then cut from the response page, joined into one URL and
 * loaded into the WebView. The WebView keeps following pages itself, and when it reaches a
 * download, the download listener writes that URL to the text view, from which the copy button
 * puts it on the clipboard. The shared listener classes reach the activity's instance methods
 * through the static entry points at the end.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityLanzouUrlBinding;

import http.HttpRequest;
import app.listeners.SearchEditorActionListener;
import app.util.ActivityCallback;
import app.util.UiHelper;

public class LanzouUrlActivity extends BaseActivity<ActivityLanzouUrlBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Immersive status bar setup for the toolbar
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status bar font and dark navigation icons are used whenever uiMode is anything
        // other than exactly 33.
        immersionBar.statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("蓝奏云直链提取");
        binding.ctl.setSubtitle("提取蓝奏云文件的下载直链");
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(3, this));
        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any error left by an empty search is cleared on the first edit.
                binding.textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.textInputEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 2));
        // A result arrives here rather than in the request callback. When a page starts a file
        // download, its URL is shown, the loading dialog is dismissed and the keyboard is hidden.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                UiHelper.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
            
            binding.textview.setText(url);
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            // Loading each new URL in the same view and returning true keeps every redirect inside
            // this WebView, so the chain can end in the download caught above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.copy.setOnClickListener(new ActivityClickListener2(3, this));
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Editor actions other than search are returned unhandled so the system
        // can process them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                if (!UiHelper.isVpnActive()) {
                    HttpRequest request = HttpRequest.create(context);
                    request.url = String.valueOf(binding.textInputEditText.getText()).replaceFirst("com/", "com/tp/");
                    request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
                    request.build().execute(new ActivityCallback(1) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(Object content) {
                            try {
                                // The text after "var tedomain = '" and after "var domianload =
                                // '", each up to the next "';", are concatenated to form the page
                                // URL. The loading dialog stays up until the download listener
                                // fires or the request fails.
                                binding.webview.loadUrl(UiHelper.substringBetween(((String) content), "var tedomain = '", "';") + UiHelper.substringBetween(((String) content), "var domianload = '", "';"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Only failures dismiss the dialog in this callback.
                            UiHelper.loadingDialog.dismiss();
                        }
                    });
                }
            } else {
                // An empty field shows an inline error and sends no request.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
            // The search action is consumed even when the field is empty or the request is
            // skipped.
            return true;
        }
        return false;
    }

    void navigateBack(View view) {
        onBackPressed();
    }

    void copyText(View view) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText())));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    // Entry points used by the shared listener classes
    public static void onCopyClick(LanzouUrlActivity activity, View view) {
        activity.copyText(view);
    }

    public static boolean onSearchAction(LanzouUrlActivity activity, TextView view, int actionId, KeyEvent event) {
        return activity.onEditorAction(view, actionId, event);
    }

    public static void onNavigationClick(LanzouUrlActivity activity, View view) {
        activity.navigateBack(view);
    }
}
