package com.zenrotro.apps.activity;

/** The worker that composes the hidden picture of PictureHideActivity; count is the pictures made so far. */
public class PictureHideActivity$1 implements Runnable {

    public static int count;
    public final PictureHideActivity this$0;

    public PictureHideActivity$1(PictureHideActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        this$0.compose(this);
        count++;
    }
}
