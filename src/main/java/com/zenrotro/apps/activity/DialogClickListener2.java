/*
 * Routes clicks from dialog buttons to the screen that owns the dialog, keeping the dialog so each
 * branch can dismiss it or hand it on.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.fragment.PanOneFragment;

/**
 * Selector 0 and 1 route to activity handlers; any other value treats owner as PanOneFragment
 * and opens the browser.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final int selector;
    public final Object owner;
    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            // Branches 0 and 1 pass the dialog and the clicked view to the activity; this class
            // does not dismiss the dialog in those branches.
            case 0:
                ((DecibelActivity) this.owner).onPermissionButtonClick(dialog, view);
                break;
            case 1:
                ((HomeActivity) this.owner).requestStoragePermission(dialog, view);
                break;
            default:
                PanOneFragment panOneFragment = (PanOneFragment) this.owner;
                // getClass only forces a null check on the fragment; the dialog is dismissed
                // before BrowserActivity is started from the fragment's context.
                panOneFragment.getClass();
                dialog.dismiss();
                Intent intent = new Intent(panOneFragment.context, BrowserActivity.class);
                intent.putExtra("url", "");

                panOneFragment.startActivity(intent);
                break;
        }
    }

    public DialogClickListener2(Object owner, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.dialog = dialog;
    }
}
