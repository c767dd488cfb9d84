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
                HashMap hashMap = (HashMap) this.payload;
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button button3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                button.setOnClickListener(new DialogActionClickListener(sgameImageActivity, dialog, hashMap, 2));
                button2.setOnClickListener(new ResultActionClickListener(sgameImageActivity, dialog, hashMap, 1));
                button3.setOnClickListener(new ItemClickListener(sgameImageActivity, dialog, hashMap, 1));
                return;
            }
            default: {
                WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) this.owner;
                HashMap hashMap2 = (HashMap) this.payload;
                Button button4 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button button5 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button button6 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                button4.setOnClickListener(new DialogActionClickListener(wallpaperTwoActivity, dialog, hashMap2, 4));
                button5.setOnClickListener(new ResultActionClickListener(wallpaperTwoActivity, dialog, hashMap2, 3));
                button6.setOnClickListener(new ItemClickListener(wallpaperTwoActivity, dialog, hashMap2, 2));
                return;
            }
        }
    }

    public ImageDialogShowListener(Object owner, AlertDialog dialog, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
    }
}
