/*
 * Handles a dialog's on-show event, choosing the action by kind. Kinds 0 to 2 pass the dialog, the
 * payload and the event to a method on the owner. Any other kind wires the positive and negative
 * buttons itself. The owner and payload are held as Object and cast inside each branch, so the
 * kind must match the types passed to the constructor, or onShow throws ClassCastException.
 */
package com.zenrotro.apps.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.zenrotro.apps.adapter.DownAdapter;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.SniffWebFragment;

public final class ConfirmDialogListener implements DialogInterface.OnShowListener {
    // Selects which dialog this listener wires up
    public final int kind;
    public final AlertDialog dialog;
    public final Object owner;
    public final Object payload;

    /**
     * Kind 0 expects a HomeActivity owner with a DialogEditBinding payload. Kind 1 expects a
     * DownAdapter with an AbsEntity, and kind 2 a SniffWebFragment with a String.
     */
    public ConfirmDialogListener(Object obj, AlertDialog alertDialog, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.dialog = alertDialog;
        this.payload = obj2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // This runs once the dialog is shown, after its buttons exist, so getButton in the default
        // branch returns them instead of null.
        switch (this.kind) {
            case 0:
                ((HomeActivity) this.owner).onCardDialogShow(this.dialog, (DialogEditBinding) this.payload, dialogInterface);
                return;
            case 1:
                ((DownAdapter) this.owner).onItemDialogShow(this.dialog, (AbsEntity) this.payload, dialogInterface);
                return;
            case 2:
                ((SniffWebFragment) this.owner).configureDialogButtons(this.dialog, (String) this.payload, dialogInterface);
                return;
            default:
                Context context = (Context) this.owner;
                String str = (String) this.payload;
                AlertDialog alertDialog = this.dialog;
                // Replacing their listeners stops automatic dismissal.
                Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setOnClickListener(new ResultActionClickListener(alertDialog, context, str));
                button2.setOnClickListener(new DialogDismissClickListener(alertDialog, 2));
                return;
        }
    }

    /**
     * Fixes the kind at 3, which falls to the default branch, so the owner must be a Context and
     * the payload a String.
     */
    public ConfirmDialogListener(AlertDialog alertDialog, Context context, String str) {
        this.kind = 3;
        this.dialog = alertDialog;
        this.owner = context;
        this.payload = str;
    }
}
