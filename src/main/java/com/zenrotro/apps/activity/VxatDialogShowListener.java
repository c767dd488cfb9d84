/*
 * Sets up a dialog's buttons once it is shown, in one of two modes fixed by the constructor used.
 * Mode 1 parses an HTML page: it cuts out a list section, splits it into entries, labels the
 * positive button with the first entry's link text, and gives that button's listener the whole
 * entry array. Mode 0 gives three buttons listeners that hold the AvatarTwoActivity, the dialog
 * and the item map.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.zenrotro.apps.fragment.VxatDetailCallback;

import java.io.Serializable;
import java.util.HashMap;

import app.util.UiHelper;

/**
 * caseIndex 1 needs a VxatDetailCallback with an HTML String; 0 needs an AvatarTwoActivity
 * with a map. Each constructor fixes the pair.
 */
public final class VxatDialogShowListener implements DialogInterface.OnShowListener{
    public final Serializable  data ;
    public final AlertDialog dialog ; 
    public final Object  owner ;
    // Selects which of the merged show handlers runs
    public final int caseIndex;

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        switch (caseIndex)
        {
        case 1:
            VxatDetailCallback detailCallback = (VxatDetailCallback) owner;
            String html = (String) data;
            // The text between the heading marker and the closing list tags is the only part
            // searched for entries below.
            String downloadList = UiHelper.substringBetween(html, "<h3>下载地址</h3>", "</ul></div>");
            // Everything after the first "<li>" is split on "<li>", so entries[0] is the first list
            // entry.
            String[] entries = UiHelper.substringBetween(downloadList, "<li>", "").split("<li>");
            // The dialog must have both neutral and positive buttons, because getButton returns
            // null for missing ones.
            Button closeButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            Button linkButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // The link text is taken from the end of the anchor's opening tag up to "</a>" and
            // trimmed, then rendered from HTML so entities show as characters.
            linkButton.setText(HtmlCompat.fromHtml(UiHelper.substringBetween(entries[0], "target=\"_blank\">", "</a>").trim(), HtmlCompat.FROM_HTML_MODE_COMPACT));
            closeButton.setOnClickListener(new DialogDismissClickListener2(dialog, 3));
            // The listener receives every entry, not only the first one shown on the button.
            linkButton.setOnClickListener(new DialogClickListenerF(detailCallback, dialog, entries, 4));
       
            break;
        // Every caseIndex other than 1 runs this branch.
        default:
            HashMap<String, Object> item = (HashMap<String, Object>) data;
            AvatarTwoActivity activity = (AvatarTwoActivity) owner;
				
            activity.getClass();
            // This branch needs all three buttons present in the dialog.
            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setOnClickListener(new ActionClickListener(activity, dialog, item, 0));
            negativeButton.setOnClickListener(new DialogClickListenerF(activity, dialog, item, 0));
            neutralButton.setOnClickListener(new ConfirmClickListener(activity, dialog, item, 2));
        }
    }

    /**
     * Sets caseIndex 0, so onShow takes the default branch with this activity and map.
     */
    public VxatDialogShowListener(AvatarTwoActivity owner, AlertDialog dialog, HashMap map) {
        this.caseIndex = 0;
        this.owner = owner;
        this.dialog = dialog;
        this.data = map;
    }

    /**
     * Sets caseIndex 1, so onShow parses this String as the HTML page.
     */
    public VxatDialogShowListener(VxatDetailCallback detailCallback, String data, AlertDialog dialog) {
        this.caseIndex = 1;
        this.owner = detailCallback;
        this.data = data;
        this.dialog = dialog;
    }
    

}
