/*
 * Click listener for a dialog button: mode 0 passes the dialog and clicked view to the static
 * DonateActivity.dismissDialog, while mode 1 and any other mode simply dismiss the dialog.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DonateDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DonateDialogListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                DonateActivity.dismissDialog(dialog, v);
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }

            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
