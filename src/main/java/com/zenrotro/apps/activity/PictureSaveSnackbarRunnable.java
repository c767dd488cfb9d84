/*
 * Shows a Snackbar on a PictureHideActivity to report a saved picture. The message joins a fixed
 * label, a newline, and the part of path that UiHelper.substringBetween yields for the storage
 * root and an empty string. The bar is anchored to the fab, and its action uses a
 * PictureHideClickListener.
 */
package com.zenrotro.apps.activity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.databinding.ActivityPictureHideBinding;

import app.util.StoragePaths;
import app.util.UiHelper;

public final class PictureSaveSnackbarRunnable implements Runnable {
    public final PictureHideActivity owner;
    public final String path;

    public PictureSaveSnackbarRunnable(PictureHideActivity owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void run() {
        CoordinatorLayout root = ((ActivityPictureHideBinding) owner.binding).getRoot();
        String storagePath = StoragePaths.rootDir();
        String content = UiHelper.substringBetween(path, storagePath, "");
        Snackbar snackbar = Snackbar.make(root, "保存成功:\n" + content, Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(((ActivityPictureHideBinding) owner.binding).fab);
        snackbar.setAction("确定", new PictureHideClickListener());
        snackbar.show();
    }
}
