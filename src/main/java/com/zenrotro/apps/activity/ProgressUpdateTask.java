package com.zenrotro.apps.activity;

import androidx.core.widget.ContentLoadingProgressBar;

import com.zenrotro.apps.com.R;

/**
 * Posted as a Runnable so the progress bar is updated on whatever thread runs it, typically the UI
 * thread.
 */
public final class ProgressUpdateTask implements Runnable {

    public final PictureHideActivity$1 host;
    public final float progress;

    public ProgressUpdateTask(PictureHideActivity$1 activityCallback, float v) {
        this.host = activityCallback;
        this.progress = v;
    }

    @Override
    public final void run() {
        ((ContentLoadingProgressBar) host.this$0.findViewById(R.id.progress_bar)).setProgress((int) (100 * progress));
    }
}
