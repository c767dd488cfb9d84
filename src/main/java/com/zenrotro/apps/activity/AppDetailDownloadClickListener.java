/*
 * Handles a click on an AppDetailActivity dialog: it closes the dialog, turns download mode off
 * and shows the loading dialog. It then sends an HTTP request for the activity's "url" extra with
 * a rewritten path and the device's default WebView user agent. The response goes to
 * AppDetailCallback.
 */
package com.zenrotro.apps.activity;

import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import http.HttpRequest;
import app.util.UiHelper;

public final class AppDetailDownloadClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AppDetailActivity owner;

    @Override
    public final void onClick(View view)
    {
  
    
        owner.getClass();
        dialog.dismiss();
        owner.setDownloadMode(false);
        UiHelper.showLoadingDialog(owner.context);
        HttpRequest request = new HttpRequest();
        String url = owner.getIntent().getStringExtra("url");
        // A missing "url" extra throws NullPointerException here, after the dialog is already
        // closed and the loading dialog is showing.
        Objects.requireNonNull(url);
        // The first "com/", the host's end, is rewritten, e.g. "a.com/x" becomes "a.com/tp/x".
        request.url = url.replaceFirst("com/", "com/tp/");
        request.addHeader("User-Agent", WebSettings.getDefaultUserAgent(owner.context));
        request.execute().enqueue(new AppDetailCallback(owner));
         
   
    }

    public AppDetailDownloadClickListener(AppDetailActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
        
    }

	
	
}
