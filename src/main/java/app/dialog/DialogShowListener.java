package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.activity.DialogClickListener2;

/** Wires the open button of a PanOneFragment result dialog once it is shown. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object owner;
    public final AlertDialog dialog;

    public DialogShowListener(Object owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Done in onShow because getButton returns null before the dialog is shown; a listener set
        // here replaces the automatic dismiss on click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener2(owner, dialog, 2));
    }
}
