/*
 * Wires the buttons of image-item dialogs when they are shown. Kind 0 passes the work to
 * SearchPictureActivity. Kind 1 and every other kind wire the positive, negative and neutral
 * buttons for an item map from SgameImageActivity or WallpaperTwoActivity. The two three-button
 * branches differ only in the owner and the kind numbers passed to each listener.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogActionClickListener;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wires three buttons on image dialogs. Kinds 1 and default need a neutral button, or
 * getButton(DialogInterface.BUTTON_NEUTRAL) returns null and wiring it throws.
 */
public final class ImageDialogShowListener implements DialogInterface.OnShowListener {
    // Selects which dialog this listener wires up
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    public final Serializable payload;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((SearchPictureActivity) this.owner).setupDownloadDialogButtons(this.dialog, (String) this.payload, dialogInterface);
                return;
            case 1: {
                SgameImageActivity sgameImageActivity = (SgameImageActivity) this.owner;
                HashMap item = (HashMap) this.payload;
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Each listener gets the owner, the dialog and the same item map. The kind numbers
                // choose that screen's branch inside each listener class.
                positiveButton.setOnClickListener(new DialogActionClickListener(sgameImageActivity, dialog, item, 2));
                negativeButton.setOnClickListener(new ResultActionClickListener(sgameImageActivity, dialog, item, 1));
                neutralButton.setOnClickListener(new ItemClickListener(sgameImageActivity, dialog, item, 1));
                return;
            }
            // Reached for any kind other than 0 and 1, so an unexpected kind is cast to
            // WallpaperTwoActivity.
            default: {
                WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) this.owner;
                HashMap item = (HashMap) this.payload;
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // DialogActionClickListener kind 4 and the other two listeners use the numbers
                // that select this screen's branch, different from those in kind 1.
                positiveButton.setOnClickListener(new DialogActionClickListener(wallpaperTwoActivity, dialog, item, 4));
                negativeButton.setOnClickListener(new ResultActionClickListener(wallpaperTwoActivity, dialog, item, 3));
                neutralButton.setOnClickListener(new ItemClickListener(wallpaperTwoActivity, dialog, item, 2));
                return;
            }
        }
    }

    /**
     * The owner must be the screen its kind casts to, and the payload the String or HashMap that
     * the branch expects.
     */
    public ImageDialogShowListener(Object owner, AlertDialog dialog, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
    }
}
