/*
 * Show listener for HomeActivity dialogs: once the dialog is shown, mode 0 calls
 * onUpdateDialogShow and any other mode calls onPermissionDialogShow, each with the stored dialog
 * and the shown DialogInterface.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class HomeDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final HomeActivity activity;

    public HomeDialogShowListener(HomeActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final int mode;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                // Runs after show, when the dialog's views and buttons exist.
                activity.onUpdateDialogShow(dialog, dialogInterface);
                break;
            }

            default: {
                activity.onPermissionDialogShow(dialog, dialogInterface);
                break;
            }
        }
    }
}
