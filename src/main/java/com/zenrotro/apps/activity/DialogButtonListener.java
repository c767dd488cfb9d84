/*
 * Handles a dialog button click. caseIndex 0 passes the dialog and the clicked view to
 * HomeActivity.dismissPermissionDialog, and every other index just dismisses the dialog.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final int caseIndex;

    public DialogButtonListener(AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                HomeActivity.dismissPermissionDialog(dialog, view);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
