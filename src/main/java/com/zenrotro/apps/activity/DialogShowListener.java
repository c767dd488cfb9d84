package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.databinding.DialogSeekbarBinding;
import com.zenrotro.apps.fragment.WallFragment;

import java.util.HashMap;

/**
 * Serves several unrelated dialogs. caseIndex picks the branch and decides the runtime types that
 * owner and payload must have; a mismatched pair fails with ClassCastException when the dialog
 * shows.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int caseIndex;

    public DialogShowListener(Object owner, AlertDialog dialog, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
    }

    public final AlertDialog dialog;
    public final Object payload;
    public final Object owner;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Buttons are wired here rather than through the builder so that their click handlers can
        // keep the dialog open; AlertDialog.getButton returns null before the dialog is shown.
        int i = this.caseIndex;
        final AlertDialog alertDialog = this.dialog;
        final Object payload = this.payload;
        final Object owner = this.owner;
        switch (i) {
            case 0:
                final AvatarTwoActivity avatarCallback = (AvatarTwoActivity) owner;
                HashMap<String, Object> map = (HashMap<String, Object>) payload;
                AlertDialog alertDialog2 = alertDialog;
                // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                // BUTTON_NEUTRAL.
                Button x1 = alertDialog2.getButton(-1);
                Button x2 = alertDialog2.getButton(-2);
                Button x3 = alertDialog2.getButton(-3);
                // ItemActionListener case 1 opens the "thumb" value in BrowserActivity.
                x1.setOnClickListener(new ItemActionListener(avatarCallback, alertDialog2, map, 1));
                x2.setOnClickListener(new DownloadMenuClickListener(avatarCallback, alertDialog2, map, 0));
                x3.setOnClickListener(new NeutralButtonListener(avatarCallback, alertDialog2, map, 0));
                return;
            case 1:
                ((DrawActivity) owner).handleDialogShow(alertDialog, (DialogSeekbarBinding) payload, dialogInterface);
                return;
            case 2:
                ((LuckyWheelActivity) owner).onDialogShow(alertDialog, (DialogEditBinding) payload, dialogInterface);
                return;
            case 3:
                final WallpaperTwoActivity wallpaperCallback = (WallpaperTwoActivity) owner;
                HashMap<String, Object> map2 = (HashMap<String, Object>) payload;
                AlertDialog alertDialog3 = alertDialog;
                Button x12 = alertDialog3.getButton(-1);
                Button x22 = alertDialog3.getButton(-2);
                Button x32 = alertDialog3.getButton(-3);
                // ItemActionListener case 4 opens the "img" value in the browser.
                x12.setOnClickListener(new ItemActionListener(wallpaperCallback, alertDialog3, map2, 4));
                x22.setOnClickListener(new DownloadMenuClickListener(wallpaperCallback, alertDialog3, map2, 1));
                x32.setOnClickListener(new NeutralButtonListener(wallpaperCallback, alertDialog3, map2, 1));
                return;
            // Any caseIndex other than 0 to 3 lands here and expects a WallFragment owner.
            default:
                final WallFragment wallCallback = (WallFragment) owner;
                HashMap<String, Object> map3 = (HashMap<String, Object>) payload;
                AlertDialog alertDialog4 = alertDialog;
                Button x13 = alertDialog4.getButton(-1);
                Button x23 = alertDialog4.getButton(-2);
                Button x33 = alertDialog4.getButton(-3);
                x13.setOnClickListener(new ItemActionListener(wallCallback, alertDialog4, map3, 5));
                x23.setOnClickListener(new DialogDismissClickListener(alertDialog4, 10));
                x33.setOnClickListener(new DialogDismissClickListener(alertDialog4, 1));
                return;
        }
    }
}
