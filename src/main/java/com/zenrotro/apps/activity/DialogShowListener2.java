package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

/**
 * Buttons are wired in onShow because AlertDialog.getButton returns null until the dialog is
 * shown.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final WallpaperTwoActivity owner;
    public final HashMap map;

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
       
        AlertDialog dialog0 = (AlertDialog) dialog;
        HashMap<String, Object> data = (HashMap<String, Object>) map;
        final WallpaperTwoActivity owner1 = owner;
        
        // Forces a NullPointerException if owner is null before any listener is built.
        owner1.getClass();
        Button button = (Button) dialog0.getButton(AlertDialog.BUTTON_POSITIVE);
        Button button2 = (Button) dialog0.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button button3 = (Button) dialog0.getButton(AlertDialog.BUTTON_NEUTRAL);
        // The trailing numbers select branches inside each listener and must match the
        // WallpaperTwoActivity owner passed here.
        button.setOnClickListener(new AtlasDialogListener(owner1, dialog0, data, 2));
        button2.setOnClickListener(new ItemMenuClickListener(owner1, dialog0, data, 4));
        button3.setOnClickListener(new MenuActionListener(owner1, dialog0, data, 3));
      
        
    }

    public DialogShowListener2(WallpaperTwoActivity owner, AlertDialog dialog, HashMap map) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
         
    }


}
