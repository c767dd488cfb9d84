/*
 * Handles a click inside an AlertDialog by caseIndex. Indexes 0, 1 and 2 pass the dialog and the
 * clicked view to a static helper on DrawActivity, HomeOneFragment or SniffWebFragment. Any other
 * index just dismisses the dialog.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.fragment.HomeOneFragment;
import com.zenrotro.apps.fragment.SniffWebFragment;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int caseIndex;
    public final AlertDialog dialog;

    public DialogDismissClickListener2(AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                DrawActivity.dismissDialog(dialog, v);
                break;
            }
            case 1: {
                HomeOneFragment.dismissDialog(dialog, v);
                break;
            }
            case 2: {
                SniffWebFragment.cancelDialog(dialog, v);
                break;
            }
            // Unlike the helper branches, this one ignores the clicked view.
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
