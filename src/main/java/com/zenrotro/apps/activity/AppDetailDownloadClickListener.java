package com.zenrotro.apps.activity;

import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import http.HttpRequest;
import app.util.UiHelper;

/**
 * Dismisses the prompt, leaves download mode, then loads a page derived from the activity's "url"
 * extra.
 */
public final class AppDetailDownloadClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AppDetailActivity owner;

    @Override
    public final void onClick(View view)
    {
        AppDetailActivity owner0 = (AppDetailActivity) owner;
  
    
        owner0.getClass();
        dialog.dismiss();
        AppDetailActivity activity = owner0;
        activity.setDownloadMode(false);
        UiHelper.showLoadingDialog(activity.context);
        HttpRequest protocol = new HttpRequest();
        String url = activity.getIntent().getStringExtra("url");
        // Throws here if the intent lacks the "url" extra, before any request is sent.
        Objects.requireNonNull(url);
        // The first "com/", the host's end, is rewritten, e.g. "a.com/x" becomes "a.com/tp/x".
        protocol.url = url.replaceFirst("com/", "com/tp/");
        // The WebView default user agent is sent so the server answers as it would to the in-app
        // browser.
        protocol.addHeader("User-Agent", WebSettings.getDefaultUserAgent(activity.context));
        protocol.execute().enqueue(new AppDetailCallback(owner0));
         
   
    }

    public AppDetailDownloadClickListener(AppDetailActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
        
    }

	
	
}
