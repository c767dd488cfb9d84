/*
 * Takes an app-detail page response and loads a URL built from it into the detail screen's
 * WebView. If building or loading that URL throws, it falls back to opening the intent's original
 * url with ACTION_VIEW. An error response only dismisses the shared loading dialog.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.zenrotro.apps.databinding.ActivityAppDetailBinding;

import app.util.ActivityCallback;
import app.util.UiHelper;

public final class ResponseHandlerC extends ActivityCallback {

    public final AppDetailActivity owner;

    @Override // app.util.ActivityCallback
    @SuppressLint("SetTextI18n")
    public final void onSuccess(Object response) {
        // The response is cast to String, so any other type throws before the try block.
        String page = (String) response;
        AppDetailActivity appDetailActivity = this.owner;
        try {
            // The page script holds the target URL split across two variables
            ((ActivityAppDetailBinding) appDetailActivity.binding).webview.loadUrl(UiHelper.substringBetween(page, "var vkjxld = '", "';") + UiHelper.substringBetween(page, "var hyggid = '", "';"));
        } catch (Exception e) {
            e.printStackTrace();
            // A missing "url" extra becomes the text "null", and the fallback intent is built from
            // it.
            Uri uri = Uri.parse(String.valueOf(appDetailActivity.getIntent().getStringExtra("url")));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            appDetailActivity.startActivity(intent);
        }
    }

    public ResponseHandlerC(AppDetailActivity appDetailActivity) {
        super(1);
        this.owner = appDetailActivity;
    }

    @Override // app.util.ActivityCallback
    public final void onError(Exception exc) {
        // Only the error path dismisses the shared loading dialog here.
        UiHelper.loadingDialog.dismiss();
    }
}
