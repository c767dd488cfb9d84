/*
 * Routes a button click to one of three handlers picked by caseIndex, with owner and payload
 * stored untyped and cast only inside onClick. Index 0 dismisses the dialog and has an
 * AvatarTwoActivity open the map's "thumb" value in BrowserActivity. Index 1 hands the edit-dialog
 * binding, dialog and view to HomeActivity.submitCardCode. Any other index goes to
 * SniffImageFragment.openInBrowser. The owner and payload types must match the index chosen at
 * construction, or the cast throws ClassCastException on click.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.SniffImageFragment;

import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {
    public final int caseIndex;

    /**
     * This constructor always sets caseIndex to 1, so its clicks always reach
     * HomeActivity.submitCardCode.
     */
    public ActionClickListener(HomeActivity activity, DialogEditBinding binding, AlertDialog dialog) {
        this.caseIndex = 1;
        this.owner = activity;
        this.payload = binding;
        this.dialog = dialog;
    }

    public ActionClickListener(Object owner, AlertDialog dialog, HashMap payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
    }

    public final AlertDialog dialog;
    public final Object payload;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        final AlertDialog alertDialog = this.dialog;
        final Object payload = this.payload;
        final Object owner = this.owner;
        switch (i) {
            case 0:
                final AvatarTwoActivity activity = (AvatarTwoActivity) owner;
                HashMap<String, Object> map = (HashMap<String, Object>) payload;
                alertDialog.dismiss();
                // String.valueOf turns a missing "thumb" key into the text "null" instead of
                // throwing.
                activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("thumb"))));
                return;
            case 1:
                ((HomeActivity) owner).submitCardCode((DialogEditBinding) payload, alertDialog, view);
                return;
            default:
                SniffImageFragment.openInBrowser((SniffImageFragment) owner, alertDialog, (HashMap) payload, view);
                return;
        }
    }
}
