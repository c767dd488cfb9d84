/*
 * Once the sticker action dialog is shown, attaches handlers to its positive, negative and neutral
 * buttons, each given the same dialog, activity and item map. This waits for show because the
 * buttons only exist after it. Setting listeners on the button views stops a click from closing
 * the dialog automatically.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import app.listeners.DialogClickListener;

public final class StickerShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final StickerSearchActivity owner;
    public final HashMap map;
    public final View view;

    public StickerShowListener(View view, AlertDialog dialog, StickerSearchActivity owner, HashMap map) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        StickerSearchActivity stickerSearchActivity = this.owner;
        AlertDialog alertDialog = this.dialog;
        View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        HashMap map = this.map;
        // The trailing 2 selects a branch inside these shared listener classes.
        positiveButton.setOnClickListener(new DialogClickListener(stickerSearchActivity, alertDialog, map, 2));
        // Only the negative button's handler also gets the view passed in at construction.
        negativeButton.setOnClickListener(new ImageDownloadClickListener(this.view, alertDialog, stickerSearchActivity, map));
        neutralButton.setOnClickListener(new ResultActionClickListener(stickerSearchActivity, alertDialog, map, 2));
    }
}
