/*
 * On success, casts the result to a String array and passes it, with this callback and the title,
 * to a StringArrayUiTask. That task runs on the owner's UI thread, since views may only be changed
 * there.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.media.StringArrayUiTask;
import app.util.ActivityCallback;

public final class StringArrayCallback extends ActivityCallback {
    public final String title;
    public final ShortVideoActivity owner;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSuccess(Object data)
    {
        // A non-array result throws ClassCastException before anything is posted, and
        // owner.context must be an Activity.
        String[] results = (String[]) data;
        ((Activity) owner.context).runOnUiThread(new StringArrayUiTask(this, results, title, 1));
        
    }

    public StringArrayCallback(ShortVideoActivity owner, String title) {
        super(0);
        this.owner = owner;
        this.title = title;
        
    }

    @Override
    public final void onFailure(Exception e)
    {
        
    }


}
