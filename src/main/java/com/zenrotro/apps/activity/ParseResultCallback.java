/*
 * Receives the parse result for a short-video URL. It hands the result and that URL to a
 * VideoPlayRunnable, which runs on the owner's UI thread. Failures are ignored.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.util.ActivityCallback;

public final class ParseResultCallback extends ActivityCallback {

    public final ShortVideoActivity owner;
    public final String url;

    public ParseResultCallback(ShortVideoActivity owner, String url) {
        super(0);
        this.owner = owner;
        this.url = url;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(Object result) {
        // The result must be a String array, and VideoPlayRunnable checks only its first element.
        String[] results = (String[]) result;
        Activity activity = (Activity) owner.context;
        activity.runOnUiThread(new VideoPlayRunnable(this, results, url));
    }

    @Override
    public void onFailure(Exception e) {

    }
}
