/*
 * Receives the result of a sniff request for one url, casts it to a string array and posts a
 * SniffResultRunnable with that array and the url onto the UI thread of the web client's fragment
 * context.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;

import callbacks.SniffResultRunnable;
import app.util.ActivityCallback;

public final class SniffResultCallback extends ActivityCallback {
    public final SniffWebClient client;
    public final String url;

    @Override
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public final void onSuccess(Object result) {
        // The result must be a String array; any other type throws ClassCastException here, before
        // anything reaches the UI thread.
        String[] filename = (String[])result;
        client.outer.context.runOnUiThread(new SniffResultRunnable(this, filename, url));
    }

    public SniffResultCallback(SniffWebClient client, String url) {
        super(0);
        this.client = client;
        this.url = url;
    }

    /**
     * Failures are dropped, so the UI gets nothing for that url.
     */
    @Override
    public final void onFailure(Exception e) {
    }
}
