package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Branch 0 delegates to MusicSearchActivity; every other caseIndex simply dismisses the dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener{
    public final AlertDialog dialog;
    // Selects which of the merged click handlers runs
    public final int caseIndex;

    @Override
    public final void onClick(View view)
    {
  	    switch ( caseIndex)
        {
	    case 0:
			MusicSearchActivity.onDialogClick(dialog, view);
			break;
    	default:
            dialog.dismiss();
        }
    }

    public DialogDismissClickListener(AlertDialog dialog, int caseIndex) {
     
        this.caseIndex = caseIndex;
        this.dialog = dialog;  
    }
    

}
