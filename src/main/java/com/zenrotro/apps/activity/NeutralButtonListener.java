/*
 * Button click handler for item dialogs, where kind picks the screen and owner is cast to it.
 * Kinds 0 and 1 dismiss the dialog, copy the map's thumb or img value to the clipboard and show a
 * toast. Kind 2 hands everything to a SniffVideoFragment helper. Any other kind dismisses the
 * dialog and opens the in-app browser on the item's path.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.fragment.SniffVideoFragment;
import com.zenrotro.apps.fragment.StickerFragment;

import java.util.HashMap;

public final class NeutralButtonListener implements View.OnClickListener {
    public final AlertDialog dialog;
    // Selects which screen's handler runs in onClick.
    public final int kind;
    /**
     * Item data; String.valueOf in the copy branches turns a missing key into the text "null".
     */
    public final HashMap map;
    public final Object owner;

    public NeutralButtonListener(Object owner, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AvatarTwoActivity avatarTwoActivity = (AvatarTwoActivity) owner;
                dialog.dismiss();
                ((ClipboardManager) avatarTwoActivity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("thumb"))));
                Toast.makeText(avatarTwoActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) owner;
                dialog.dismiss();
                ((ClipboardManager) wallpaperTwoActivity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("img"))));
                Toast.makeText(wallpaperTwoActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // The static helper receives the dialog and the view, so dismissal is left to it.
                SniffVideoFragment.openInBrowser((SniffVideoFragment) owner, dialog, map, view);
                break;
            default:
                StickerFragment stickerFragment = (StickerFragment) owner;
                dialog.dismiss();
                // The URL is the fixed image host plus the map's path value; a missing path gives
                // the suffix null.
                stickerFragment.startActivity(new Intent(stickerFragment.context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + map.get("path")));
                break;
        }
    }
}
