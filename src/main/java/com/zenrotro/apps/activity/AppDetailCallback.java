/*
 * Handles the page returned by a fetch for AppDetailActivity: it pulls two JavaScript string
 * values out of the text, joins them into one address and loads it in the activity's WebView.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import app.util.ActivityCallback;
import app.util.UiHelper;
import com.zenrotro.apps.databinding.ActivityAppDetailBinding;

public final class AppDetailCallback extends ActivityCallback {
    public final AppDetailActivity activity;

    @Override // app.util.ActivityCallback
    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(Object response) {
        String page = (String) response;
        try {
            ((ActivityAppDetailBinding) activity.binding).webview.loadUrl(UiHelper.substringBetween(page, "var vkjxld = '", "';") + UiHelper.substringBetween(page, "var hyggid = '", "';"));
        } catch (Exception exec) {
            exec.printStackTrace();
            Uri uri = Uri.parse(String.valueOf(activity.getIntent().getStringExtra("url")));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    @Override // app.util.ActivityCallback
    public final void onFailure(Exception exec) {
        // Failure only dismisses the loading dialog held statically by UiHelper.
        UiHelper.loadingDialog.dismiss();
    }

    public AppDetailCallback(AppDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
