/*
 * Attaches custom click listeners to an AlertDialog's buttons once it is shown, because getButton
 * has buttons to return only after show. Kind picks the screen: 0 for avatar details, 1 for
 * wallpaper search, any other value for a PanFourFragment. Each button listener gets the same
 * dialog and item map plus its own kind number. A listener set directly on a button view replaces
 * the dialog's default handling, so those buttons no longer dismiss the dialog by themselves.
 */
package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.fragment.PanFourFragment;

import java.util.HashMap;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    // Selects which screen's buttons are wired up in onShow.
    public final int kind;
    /**
     * Item data handed unchanged to every button listener.
     */
    public final HashMap map;
    public final Object owner;

    public DialogShowListener4(Object owner, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                AvatarDetailsActivity avatarDetailsActivity = (AvatarDetailsActivity) owner;
                View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View button3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // The trailing numbers select branches inside the other listener classes and must
                // match their switches.
                button.setOnClickListener(new ItemMenuClickListener(avatarDetailsActivity, dialog, map, 1));
                button2.setOnClickListener(new MenuActionListener(avatarDetailsActivity, dialog, map, 0));
                button3.setOnClickListener(new ItemActionListener(avatarDetailsActivity, dialog, map, 0));
                break;
            case 1:
                WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) owner;
                View button4 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View button5 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View button6 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // Same three-button layout as kind 0, but with kind numbers 3, 2 and 3 so the
                // listeners run their wallpaper branches.
                button4.setOnClickListener(new ItemMenuClickListener(wallpaperSearchActivity, dialog, map, 3));
                button5.setOnClickListener(new MenuActionListener(wallpaperSearchActivity, dialog, map, 2));
                button6.setOnClickListener(new ItemActionListener(wallpaperSearchActivity, dialog, map, 3));
                break;
            default:
                // Only the positive and neutral buttons are wired here, so a negative button keeps
                // whatever the builder gave it.
                PanFourFragment panFourFragment = (PanFourFragment) owner;
                View button7 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View button8 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                button7.setOnClickListener(new ItemMenuClickListener(panFourFragment, dialog, map, 5));
                button8.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                break;
        }
    }
}
