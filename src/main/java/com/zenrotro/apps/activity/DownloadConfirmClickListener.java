/*
 * Confirms a download from AppDetailActivity's dialog. It closes the dialog, puts the activity in
 * download mode and shows a loading dialog. It then requests the intent's "url" with a rewritten
 * path and hands the asynchronous response to AppDetailCallback.
 */
package com.zenrotro.apps.activity;

import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import app.util.UiHelper;

import java.util.Objects;

import http.HttpRequest;

public final class DownloadConfirmClickListener implements View.OnClickListener {

    public final AppDetailActivity host;
    public final AlertDialog dialog;

    public DownloadConfirmClickListener(AppDetailActivity host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppDetailActivity host = this.host;
        host.getClass();
        AlertDialog dialog = this.dialog;
        dialog.dismiss();
        host.setDownloadMode(true);
        UiHelper.showLoadingDialog(host.context);
        HttpRequest request = new HttpRequest();
        String stringExtra = host.getIntent().getStringExtra("url");
        // Throws NullPointerException when the launching intent has no "url" extra.
        Objects.requireNonNull(stringExtra);
        // Only the first "com/", the host's end, is rewritten.
        request.url = stringExtra.replaceFirst("com/", "com/tp/");
        // Sends the same User-Agent string that the platform WebView uses by default for this
        // context.
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(host.context));
        // enqueue returns at once; the response is handled in AppDetailCallback, which keeps a
        // reference to the activity.
        request.send().enqueue(new AppDetailCallback(host));
    }
}
