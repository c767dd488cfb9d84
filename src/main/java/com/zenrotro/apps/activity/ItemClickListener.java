/*
 * Handles clicks inside dialogs for several screens; each branch gets the dialog, an extra value
 * whose type depends on the branch, and the clicked view. Branches 1 and 2 copy an image URL to
 * the clipboard and confirm with a Toast, while the others forward to handlers on DrawActivity,
 * HomeOneFragment or SniffAudioFragment.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.databinding.DialogSeekbarBinding;
import com.zenrotro.apps.fragment.HomeOneFragment;
import com.zenrotro.apps.fragment.SniffAudioFragment;

import java.util.HashMap;

public final class ItemClickListener implements View.OnClickListener {
    public final int selector;
    public final AlertDialog dialog;
    /**
     * Per branch: a DialogSeekbarBinding for 0, an image map for 1 and 2, a DialogEditBinding for
     * 3, and a map for the default.
     */
    public final Object extra;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                ((DrawActivity) this.owner).onSeekbarDialogClick(this.dialog, (DialogSeekbarBinding) this.extra, view);
                break;
            case 1:
                SgameImageActivity sgameImageActivity = (SgameImageActivity) this.owner;
                HashMap<String, Object> imageMap = (HashMap<String, Object>) this.extra;
                sgameImageActivity.getClass();
                // The dialog is closed first, then the map's "img" value is placed on the
                // clipboard as plain text labelled "clipboard"; String.valueOf turns a missing key
                // into the text "null".
                this.dialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) sgameImageActivity.context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(imageMap.get("img"))));
                Toast.makeText(sgameImageActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) this.owner;
                HashMap<String, Object> wallpaperMap = (HashMap<String, Object>) this.extra;
                wallpaperTwoActivity.getClass();
                // Same copy flow as branch 1 but for the WallpaperTwoActivity screen.
                this.dialog.dismiss();
                ClipboardManager wallpaperClipboard = (ClipboardManager) wallpaperTwoActivity.context.getSystemService(Context.CLIPBOARD_SERVICE);
                wallpaperClipboard.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(wallpaperMap.get("img"))));
                Toast.makeText(wallpaperTwoActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                ((HomeOneFragment) this.owner).onSniffConfirm((DialogEditBinding) this.extra, this.dialog, view);
                break;
            default:
                // The default branch calls a static method, passing the fragment as its first
                // argument.
                SniffAudioFragment.copyLink((SniffAudioFragment) this.owner, this.dialog, (HashMap<String, Object>) this.extra, view);
                break;
        }
    }

    public ItemClickListener(Object owner, AlertDialog dialog, Object extra, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
    }

    /**
     * Shortcut constructor for the HomeOneFragment case: selector is fixed at 3 and the arguments
     * come in a different order from the general constructor.
     */
    public ItemClickListener(AlertDialog dialog, DialogEditBinding binding, HomeOneFragment fragment) {
        this.selector = 3;
        this.owner = fragment;
        this.extra = binding;
        this.dialog = dialog;
    }
}
