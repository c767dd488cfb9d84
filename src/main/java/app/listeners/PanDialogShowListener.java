package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.activity.DonateDialogListener;
import com.zenrotro.apps.activity.DownloadMenuClickListener;
import com.zenrotro.apps.fragment.PanTwoFragment;

import java.util.HashMap;

/** Wires the buttons of a PanTwoFragment result dialog once it is shown: open and close. */
public final class PanDialogShowListener implements DialogInterface.OnShowListener {
    public final PanTwoFragment fragment;
    public final AlertDialog dialog;
    public final HashMap map;

    public PanDialogShowListener(PanTwoFragment fragment, AlertDialog dialog, HashMap map) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Set after show because the buttons do not exist earlier; replacing the click listener
        // stops the automatic dismiss, so the handlers decide about closing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DownloadMenuClickListener(fragment, dialog, map, 2));
        // The neutral button gets its own handler with kind 2.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DonateDialogListener(dialog, 2));
    }
}
