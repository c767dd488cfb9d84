package com.zenrotro.apps.activity;

/** The worker that composes the hidden picture of PictureHideActivity; count is the pictures made so far. */
public class PictureComposeTask implements Runnable {

    /**
     * Static, so it is shared by every task. It rises only after compose returns without throwing.
     */
    public static int count;
    public final PictureHideActivity activity;

    public PictureComposeTask(PictureHideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.compose(this);
        count++;
    }
}
