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
        int i = this.kind;
        HashMap map = this.map;
        AlertDialog alertDialog = this.dialog;
        Object activityCallback = this.owner;
        switch (i) {
            case 0:
                AvatarDetailsActivity avatarDetailsActivity = (AvatarDetailsActivity) activityCallback;
                View button = alertDialog.getButton(-1);
                View button2 = alertDialog.getButton(-2);
                View button3 = alertDialog.getButton(-3);
                button.setOnClickListener(new ItemMenuClickListener(avatarDetailsActivity, alertDialog, map, 1));
                button2.setOnClickListener(new MenuActionListener(avatarDetailsActivity, alertDialog, map, 0));
                button3.setOnClickListener(new ItemActionListener(avatarDetailsActivity, alertDialog, map, 0));
                break;
            case 1:
                WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) activityCallback;
                View button4 = alertDialog.getButton(-1);
                View button5 = alertDialog.getButton(-2);
                View button6 = alertDialog.getButton(-3);
                button4.setOnClickListener(new ItemMenuClickListener(wallpaperSearchActivity, alertDialog, map, 3));
                button5.setOnClickListener(new MenuActionListener(wallpaperSearchActivity, alertDialog, map, 2));
                button6.setOnClickListener(new ItemActionListener(wallpaperSearchActivity, alertDialog, map, 3));
                break;
            default:
                PanFourFragment panFourFragment = (PanFourFragment) activityCallback;
                View button7 = alertDialog.getButton(-1);
                View button8 = alertDialog.getButton(-3);
                button7.setOnClickListener(new ItemMenuClickListener(panFourFragment, alertDialog, map, 5));
                button8.setOnClickListener(new DialogDismissClickListener(alertDialog, 1));
                break;
        }
    }
}
