/*
 * Runs the action behind a dialog button for one of six screens picked by caseIndex. Each case
 * casts owner and data to the types its caller supplied. Every branch except 2 dismisses the
 * dialog first. Cases 0 and 3 then copy the item's "img" value to the clipboard and show a toast.
 * Case 1 opens "thumb" in BrowserActivity, while 4 and the default branch open "img". Case 2
 * instead passes the dialog, a String and the view to SearchPictureActivity.copyTextFromDialog.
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
import com.zenrotro.apps.fragment.WallFragment;

import java.io.Serializable;
import java.util.HashMap;

public final class ItemActionListener implements View.OnClickListener {
    public final int caseIndex;

    /**
     * data is typed Serializable so it can hold both the HashMap items and the plain String that
     * case 2 expects.
     */
    public ItemActionListener(Object owner, AlertDialog dialog, Serializable data, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    public final AlertDialog dialog;
    public final Serializable data;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final AlertDialog alertDialog = this.dialog;
        final Serializable data = this.data;
        final Object owner = this.owner;
        switch (this.caseIndex) {
            case 0:
                final AvatarDetailsActivity avatarDetailsActivity = (AvatarDetailsActivity) owner;
                HashMap<String, Object> detailsItem = (HashMap<String, Object>) data;
                alertDialog.dismiss();
                // The system clipboard service is fetched through the activity's stored context on
                // every click.
                ClipboardManager clipboard = (ClipboardManager) avatarDetailsActivity.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "clipboard" is only the clip's label. The copied text is the "img" value, or the
                // text "null" if that key is missing.
                clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(detailsItem.get("img"))));
                Toast.makeText(avatarDetailsActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                final AvatarTwoActivity avatarTwoActivity = (AvatarTwoActivity) owner;
                HashMap<String, Object> avatarItem = (HashMap<String, Object>) data;
                alertDialog.dismiss();
                avatarTwoActivity.startActivity(new Intent(avatarTwoActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(avatarItem.get("thumb"))));
                return;
            case 2:
                ((SearchPictureActivity) owner).copyTextFromDialog(alertDialog, (String) data, view);
                return;
            case 3:
                final WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) owner;
                HashMap<String, Object> searchItem = (HashMap<String, Object>) data;
                alertDialog.dismiss();
                ClipboardManager clipboard2 = (ClipboardManager) wallpaperSearchActivity.context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard2.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(searchItem.get("img"))));
                Toast.makeText(wallpaperSearchActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                final WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) owner;
                HashMap<String, Object> wallpaperItem = (HashMap<String, Object>) data;
                alertDialog.dismiss();
                // This reads "img", while case 1 opens the "thumb" value instead.
                wallpaperTwoActivity.startActivity(new Intent(wallpaperTwoActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(wallpaperItem.get("img"))));
                return;
            // Case 5 and any unknown index treat the owner as WallFragment.
            default:
                final WallFragment wallFragment = (WallFragment) owner;
                HashMap<String, Object> wallItem = (HashMap<String, Object>) data;
                alertDialog.dismiss();
                // DialogShowListener passes sub-index 5 for wall images, and that index lands
                // here.
                wallFragment.startActivity(new Intent(wallFragment.context, BrowserActivity.class).putExtra("url", String.valueOf(wallItem.get("img"))));
                return;
        }
    }
}
