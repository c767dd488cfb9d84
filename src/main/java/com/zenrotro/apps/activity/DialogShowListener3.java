/*
 * Wires a dialog's buttons when it is shown, choosing the setup by kind. Kind 0 passes the work to
 * Browser2Activity. Kind 1 gives the positive and negative buttons listeners that take a binding
 * and a Context. Any other kind wires the positive and neutral buttons for a PanThreeFragment
 * item. The positive listener there is DialogClickListenerF kind 3, which dismisses the dialog and
 * opens the item's URL.
 */
package com.zenrotro.apps.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.PanThreeFragment;

import java.io.Serializable;
import java.util.HashMap;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    // Selects which dialog this listener wires up
    public final int kind;
    public final AlertDialog dialog;
    public final Object owner;
    public final Object payload;

    /**
     * The payload must be Serializable here: a String for kind 0, or a HashMap for the default
     * branch.
     */
    public DialogShowListener3(Object owner, AlertDialog dialog, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The Context that kind 1 needs isn't Serializable, so kind 1 is reached through the
        // second constructor.
        switch (this.kind) {
            case 0:
                ((Browser2Activity) this.owner).bindDialogButtons(this.dialog, (String) this.payload, dialogInterface);
                return;
            case 1: {
                DialogEditBinding dialogEditBinding = (DialogEditBinding) this.owner;
                Context context = (Context) this.payload;
                // Setting click listeners here replaces the default handler, so a click no longer
                // dismisses the dialog unless the listener does it.
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new AtlasDialogListener(dialogEditBinding, dialog, context, 3));
                negativeButton.setOnClickListener(new DialogButtonListener2(dialog, 2));
                return;
            }
            // Every kind except 0 and 1 takes this path. The negative button keeps the dialog's
            // own handler.
            default: {
                PanThreeFragment panThreeFragment = (PanThreeFragment) this.owner;
                HashMap item = (HashMap) this.payload;
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // If the dialog was built without a neutral button this returns null, and
                // setOnClickListener throws.
                Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                positiveButton.setOnClickListener(new DialogClickListenerF(panThreeFragment, dialog, item, 3));
                neutralButton.setOnClickListener(new DonateDialogListener(dialog, 2));
                return;
            }
        }
    }

    /**
     * Fixes the kind at 1 and stores the binding as owner and the Context as payload, matching the
     * casts in that branch.
     */
    public DialogShowListener3(AlertDialog alertDialog, DialogEditBinding dialogEditBinding, Context context) {
        this.kind = 1;
        this.dialog = alertDialog;
        this.owner = dialogEditBinding;
        this.payload = context;
    }
}
