package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.fragment.PanFourFragment$2;

import java.util.HashMap;

import app.util.ActivityCallback;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    // Selects which screen's buttons are wired up in onShow.
    public final int kind;
    public final HashMap map;
    public final ActivityCallback owner;

    public DialogShowListener4(ActivityCallback activityCallback, AlertDialog alertDialog, HashMap map, int i) {
        this.kind = i;
        this.owner = activityCallback;
        this.dialog = alertDialog;
        this.map = map;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        HashMap map = this.map;
        AlertDialog alertDialog = this.dialog;
        ActivityCallback activityCallback = this.owner;
        switch (i) {
            case 0:
                AvatarDetailsActivity$1 avatarDetailsActivity$1 = (AvatarDetailsActivity$1) activityCallback;
                View button = alertDialog.getButton(-1);
                View button2 = alertDialog.getButton(-2);
                View button3 = alertDialog.getButton(-3);
                button.setOnClickListener(new ItemMenuClickListener(avatarDetailsActivity$1, alertDialog, map, 1));
                button2.setOnClickListener(new MenuActionListener(avatarDetailsActivity$1, alertDialog, map, 0));
                button3.setOnClickListener(new ItemActionListener(avatarDetailsActivity$1, alertDialog, map, 0));
                break;
            case 1:
                WallpaperSearchActivity$3 wallpaperSearchActivity$3 = (WallpaperSearchActivity$3) activityCallback;
                View button4 = alertDialog.getButton(-1);
                View button5 = alertDialog.getButton(-2);
                View button6 = alertDialog.getButton(-3);
                button4.setOnClickListener(new ItemMenuClickListener(wallpaperSearchActivity$3, alertDialog, map, 3));
                button5.setOnClickListener(new MenuActionListener(wallpaperSearchActivity$3, alertDialog, map, 2));
                button6.setOnClickListener(new ItemActionListener(wallpaperSearchActivity$3, alertDialog, map, 3));
                break;
            default:
                PanFourFragment$2 panFourFragment$2 = (PanFourFragment$2) activityCallback;
                View button7 = alertDialog.getButton(-1);
                View button8 = alertDialog.getButton(-3);
                button7.setOnClickListener(new ItemMenuClickListener(panFourFragment$2, alertDialog, map, 5));
                button8.setOnClickListener(new DialogDismissClickListener(alertDialog, 1));
                break;
        }
    }
}
