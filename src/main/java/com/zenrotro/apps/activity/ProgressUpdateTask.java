/*
 * Runnable that writes one progress value into the task activity's progress_bar view.
 */
package com.zenrotro.apps.activity;

import androidx.core.widget.ContentLoadingProgressBar;

import com.zenrotro.apps.com.R;

public final class ProgressUpdateTask implements Runnable {

    public final PictureComposeTask task;
    /**
     * run() multiplies this by 100 and truncates toward zero, so 0.456 shows as 45.
     */
    public final float progress;

    public ProgressUpdateTask(PictureComposeTask task, float progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((ContentLoadingProgressBar) task.activity.findViewById(R.id.progress_bar)).setProgress((int) (100 * progress));
    }
}
