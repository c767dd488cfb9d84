/*
 * Wires click listeners onto an AlertDialog's buttons in onShow, because getButton returns null
 * until the dialog is shown. classId picks which owner and data types are expected and which
 * listener goes on each button. Every listener gets the owner, the dialog or both, so it can act
 * on the activity or dismiss the dialog itself.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.databinding.DialogEditBinding;

import java.util.HashMap;

import app.listeners.DialogCancelClickListener;

/**
 * classId selects the branch and fixes the runtime types of owner and data: 0 needs
 * AppDetailActivity with DialogEditBinding, 1 AtlasParseActivity with a map, others
 * StickerSearchActivity with a map.
 */
public final class DialogSetupShowListener implements DialogInterface.OnShowListener{
    /**
     * Held as Object; each branch casts it, so a wrong type fails with ClassCastException only
     * when the dialog is shown.
     */
    public final Object owner; 
    public final AlertDialog dialog ;
    public final Object data ;
    // Selects which of the merged show handlers runs
    public final int classId;

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        switch (classId)
        {
        case 0:
            ((AppDetailActivity) owner).getClass();
				
            // A listener set on the button itself replaces the dialog's own handler, so a click no
            // longer closes the dialog unless the new listener does.
            Button button = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button button2 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
					
            button.setOnClickListener(new ConfirmClickListener((AppDetailActivity) owner, (DialogEditBinding) data, (AlertDialog) dialog));
            // This cancel listener gets the activity and index 2 but no reference to the dialog.
            button2.setOnClickListener(new DialogCancelClickListener(2, (AppDetailActivity) owner));
            break;
        case 1:
            HashMap<String, Object> map = (HashMap<String, Object>) data;
            AtlasParseActivity owner1 = (AtlasParseActivity) owner; 
            owner1.getClass();
            Button button5 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button button6 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // This branch needs a dialog built with all three buttons, since getButton returns
            // null for any button that was not set.
            Button button7 = (Button) dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            button5.setOnClickListener(new ConfirmClickListener(owner1, dialog, map, 1));
            button6.setOnClickListener(new AtlasDialogListener(owner1, dialog, map, 0));
            button7.setOnClickListener(new ItemMenuClickListener(owner1, dialog, map, 0));
            break;
        default:
            StickerSearchActivity owner2 = (StickerSearchActivity) owner;
            HashMap<String, Object> map2 = (HashMap<String, Object>) data;
            
            owner2.getClass(); 
            Button button3 = (Button) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button button4 = (Button) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button button8 = (Button) dialog.getButton (AlertDialog.BUTTON_NEUTRAL);
            button3.setOnClickListener(new ConfirmClickListener(owner2, dialog, map2, 4));
            // The negative and neutral listeners both get only the dialog and index 1, not the
            // owner or the map.
            button4.setOnClickListener(new DonateDialogClickListener(dialog, 1));
            button8.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        }
    }

    /**
     * The last argument becomes classId, and nothing here checks it against the runtime types of
     * owner and data.
     */
    public DialogSetupShowListener(Object owner, AlertDialog dialog,
            Object data, int i) {
        this.classId = i;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
    

}
