package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.activity.NeutralButtonListener;
import com.zenrotro.apps.fragment.StickerFragment;

import java.util.HashMap;

/** Wires the open button of a StickerFragment sticker dialog once it is shown. */
public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
    public final StickerFragment fragment;
    public final AlertDialog dialog;
    public final HashMap map;

    public StickerDialogShowListener(StickerFragment fragment, AlertDialog dialog, HashMap map) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Runs on show, when getButton stops returning null; this listener replaces the automatic
        // dismiss, so the dialog stays open after the click unless its handler closes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new NeutralButtonListener(fragment, dialog, map, 3));
    }
}
