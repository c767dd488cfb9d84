/*
 * Handles a click for an AlertDialog: index 0 passes the dialog and clicked view to
 * DonateActivity.dismissDialogAndClose, while every other index only calls dismiss on the dialog.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DonateDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AlertDialog dialog;

    public DonateDialogClickListener(AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                DonateActivity.dismissDialogAndClose(dialog, v);
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
