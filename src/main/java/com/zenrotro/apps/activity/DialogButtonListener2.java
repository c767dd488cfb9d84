/*
 * Click listener for a dialog button: mode 0 passes the dialog and clicked view to
 * LuckyWheelActivity.onDismissDialog, and mode 1 and every other mode just dismiss the dialog.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogButtonListener2(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // A static call, so no activity reference is held here.
                LuckyWheelActivity.onDismissDialog(dialog, v);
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
