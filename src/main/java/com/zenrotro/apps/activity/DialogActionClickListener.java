/*
 * Closes an AlertDialog on click, choosing by index: 0 goes through
 * HomeActivity.cancelAboutDialog, 1 through SniffWebFragment.dismissDialog, and any other index
 * dismisses the dialog directly.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.fragment.SniffWebFragment;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int index;
    public final AlertDialog dialog;

    /**
     * The constructor takes the dialog first and the index second.
     */
    public DialogActionClickListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                HomeActivity.cancelAboutDialog(dialog, view);
                return;
            case 1:
                SniffWebFragment.dismissDialog(dialog, view);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
