/*
 * Passes an ActivityResultLauncher and the clicked view to a picture screen's static picker
 * method. Kind 0 goes to PictureColorActivity, and any other value goes to PictureHideActivity.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherClickListener implements View.OnClickListener {
    public final ActivityResultLauncher launcher;
    // Selects which picture screen's picker is launched.
    public final int kind;

    public LauncherClickListener(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PictureColorActivity.launchPicker(launcher, view);
                break;
            default:
                PictureHideActivity.launchPicker(launcher, view);
                break;
        }
    }
}
