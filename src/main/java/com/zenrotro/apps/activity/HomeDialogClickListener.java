/*
 * Handles an AlertDialog click: index 0 calls HomeActivity.dismissAboutDialog with the dialog and
 * clicked view, and any other index only dismisses the dialog, leaving the view unused.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final AlertDialog dialog;

    public HomeDialogClickListener(AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                HomeActivity.dismissAboutDialog(dialog, v);
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
