package com.zenrotro.apps.activity;

import android.view.View;

public final class PictureHideClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Only reads the static field; the click has no other effect.
        int count = PictureComposeTask.count;
    }
}
