/*
 * Forwards a DialogInterface button click to an activity picked by caseIndex, passing along the
 * dialog and the which code. Index 0 calls AtlasParseActivity.onDialogClick and every other index
 * calls ProtractorActivity.handleDeniedDialog. The stored BaseActivity is cast to match, so a
 * mismatched index and activity throws ClassCastException on click.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;

import com.zenrotro.apps.base.BaseActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public DialogClickListener(BaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    public final BaseActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseIndex) {
            case 0:
                ((AtlasParseActivity) activity).onDialogClick(dialogInterface, which);
                return;
            default:
                ((ProtractorActivity) activity).handleDeniedDialog(dialogInterface, which);
                return;
        }
    }
}
