/*
 * Attaches three listeners to a WallpaperTwoActivity dialog's positive, negative and neutral
 * buttons once it is shown. Each listener holds the same activity, dialog and item map.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final WallpaperTwoActivity owner;
    /**
     * Raw HashMap, passed unchanged to every button listener.
     */
    public final HashMap map;

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
       
        
        owner.getClass();
        // All three buttons must exist, because getButton returns null for any button the dialog
        // was built without and the calls below would then throw.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        // The trailing numbers select branches inside each listener and must match the
        // WallpaperTwoActivity owner passed here.
        positiveButton.setOnClickListener(new AtlasDialogListener(owner, dialog, map, 2));
        negativeButton.setOnClickListener(new ItemMenuClickListener(owner, dialog, map, 4));
        neutralButton.setOnClickListener(new MenuActionListener(owner, dialog, map, 3));
      
        
    }

    public DialogShowListener2(WallpaperTwoActivity owner, AlertDialog dialog, HashMap map) {
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
         
    }


}
