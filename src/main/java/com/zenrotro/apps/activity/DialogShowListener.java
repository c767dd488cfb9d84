/*
 * Attaches button handlers to an AlertDialog once it is shown, with caseIndex selecting the owning
 * screen and the type of payload. getButton only returns created buttons after show, so the
 * listeners are set here instead of on the builder. Replacing a button's click listener also stops
 * AlertDialog from dismissing on that click. The avatar (0) and wallpaper (3) dialogs bind
 * positive, negative and neutral to ItemActionListener, DownloadMenuClickListener and
 * NeutralButtonListener with matching sub-indices. Cases 1 and 2 delegate to DrawActivity and
 * LuckyWheelActivity.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.databinding.DialogSeekbarBinding;
import com.zenrotro.apps.fragment.WallFragment;

import java.util.HashMap;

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
        switch (caseIndex) {
            case 0:
                final AvatarTwoActivity avatarTwoActivity = (AvatarTwoActivity) owner;
                HashMap<String, Object> avatar = (HashMap<String, Object>) payload;
                // All three buttons must have been defined on the dialog, because each getButton
                // result is used without a null check.
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Sub-index 1 makes ItemActionListener dismiss the dialog and open the avatar's
                // "thumb" URL in BrowserActivity.
                positiveButton.setOnClickListener(new ItemActionListener(avatarTwoActivity, dialog, avatar, 1));
                negativeButton.setOnClickListener(new DownloadMenuClickListener(avatarTwoActivity, dialog, avatar, 0));
                neutralButton.setOnClickListener(new NeutralButtonListener(avatarTwoActivity, dialog, avatar, 0));
                return;
            case 1:
                ((DrawActivity) owner).handleDialogShow(dialog, (DialogSeekbarBinding) payload, dialogInterface);
                return;
            case 2:
                ((LuckyWheelActivity) owner).onDialogShow(dialog, (DialogEditBinding) payload, dialogInterface);
                return;
            case 3:
                final WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) owner;
                HashMap<String, Object> wallpaper = (HashMap<String, Object>) payload;
                Button positiveButton2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button neutralButton2 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Sub-index 4 makes ItemActionListener open the wallpaper's "img" URL in
                // BrowserActivity.
                positiveButton2.setOnClickListener(new ItemActionListener(wallpaperTwoActivity, dialog, wallpaper, 4));
                negativeButton2.setOnClickListener(new DownloadMenuClickListener(wallpaperTwoActivity, dialog, wallpaper, 1));
                neutralButton2.setOnClickListener(new NeutralButtonListener(wallpaperTwoActivity, dialog, wallpaper, 1));
                return;
            // Any caseIndex other than 0 to 3 lands here and expects a WallFragment owner.
            default:
                // ItemCallback's wallpaper dialog passes index 4, which is how it reaches this
                // branch.
                final WallFragment wallFragment = (WallFragment) owner;
                HashMap<String, Object> wallImage = (HashMap<String, Object>) payload;
                Button positiveButton3 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton3 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button neutralButton3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Sub-index 5 falls into ItemActionListener's default branch, which opens "img"
                // through this WallFragment.
                positiveButton3.setOnClickListener(new ItemActionListener(wallFragment, dialog, wallImage, 5));
                negativeButton3.setOnClickListener(new DialogDismissClickListener(dialog, 10));
                neutralButton3.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                return;
        }
    }
}
