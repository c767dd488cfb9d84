/*
 * Wires up a dialog once it has been shown, choosing a branch by selector. Branch 0 attaches a
 * separate click listener to each of the positive, negative and neutral buttons, all sharing the
 * activity, the dialog and a button map. Any other selector passes the dialog, its edit-view
 * binding and the DialogInterface to a MusicSearchActivity.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogClickListener;
import app.listeners.DialogActionClickListener;
import com.zenrotro.apps.databinding.DialogEditBinding;

import java.util.HashMap;

public final class AlertDialogShowListener implements DialogInterface.OnShowListener {
    public final int selector;
    public final Object owner;
    public final AlertDialog dialog;
    public final Object extra;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.selector) {
            case 0:
                // Branch 0 expects owner to be an AtlasParseActivity and extra the button map;
                // any other types throw ClassCastException here.
                AtlasParseActivity callback = (AtlasParseActivity) this.owner;
                HashMap<String, Object> buttonMap = (HashMap<String, Object>) this.extra;
                
                callback.getClass();
                // This runs in onShow because AlertDialog.getButton returns null until the dialog
                // has been created; setting a listener directly on a button view replaces the
                // dialog's own handler, so that button no longer dismisses the dialog by itself.
                android.view.View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                android.view.View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                android.view.View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                
                positiveButton.setOnClickListener(new DialogOptionClickListener(callback, dialog, buttonMap, 0));
                negativeButton.setOnClickListener(new DialogClickListener(callback, dialog, buttonMap, 1));
                neutralButton.setOnClickListener(new DialogActionClickListener(callback, dialog, buttonMap, 1));
                break;
            default:
                // The default branch needs owner to be a MusicSearchActivity and extra a
                // DialogEditBinding; the Activity cast checks nothing beyond what the later
                // MusicSearchActivity cast does.
                android.app.Activity activity = (android.app.Activity) this.owner;
                DialogEditBinding dialogBinding = (DialogEditBinding) this.extra;
                
                ((MusicSearchActivity) activity).onEditDialogShow(dialog, dialogBinding, dialogInterface);
                break;
        }
    }

    public AlertDialogShowListener(Object activity, AlertDialog dialog, Object binding, int selector) {
        this.selector = selector;
        this.owner = activity;
        this.dialog = dialog;
        this.extra = binding;
    }
}
