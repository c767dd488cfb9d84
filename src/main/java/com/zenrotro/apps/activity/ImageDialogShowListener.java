package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogActionClickListener;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Wires three buttons on image dialogs. Kinds 1 and default need a neutral button, or
 * getButton(-3) returns null and wiring it throws.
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
                ((SearchPictureActivity) this.owner).setupImageDialogButtons(this.dialog, (String) this.payload, dialogInterface);
                return;
            case 1: {
                SgameImageActivity callback = (SgameImageActivity) this.owner;
                HashMap hashMap = (HashMap) this.payload;
                AlertDialog alertDialog = this.dialog;
                Button button = alertDialog.getButton(-1);
                Button button2 = alertDialog.getButton(-2);
                Button button3 = alertDialog.getButton(-3);
                button.setOnClickListener(new DialogActionClickListener(callback, alertDialog, hashMap, 2));
                button2.setOnClickListener(new ResultActionClickListener(callback, alertDialog, hashMap, 1));
                button3.setOnClickListener(new ItemClickListener(callback, alertDialog, hashMap, 1));
                return;
            }
            default: {
                WallpaperTwoActivity callback2 = (WallpaperTwoActivity) this.owner;
                HashMap hashMap2 = (HashMap) this.payload;
                AlertDialog alertDialog2 = this.dialog;
                Button button4 = alertDialog2.getButton(-1);
                Button button5 = alertDialog2.getButton(-2);
                Button button6 = alertDialog2.getButton(-3);
                button4.setOnClickListener(new DialogActionClickListener(callback2, alertDialog2, hashMap2, 4));
                button5.setOnClickListener(new ResultActionClickListener(callback2, alertDialog2, hashMap2, 3));
                button6.setOnClickListener(new ItemClickListener(callback2, alertDialog2, hashMap2, 2));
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
