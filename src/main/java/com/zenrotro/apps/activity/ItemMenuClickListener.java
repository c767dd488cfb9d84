/*
 * Performs one action from an item's dialog menu, chosen by kind. Most kinds close the dialog
 * first and then copy the item's image URL to the clipboard, open a URL in a browser activity, or
 * queue an Aria download. Kind 2 instead passes the binding, dialog and view to
 * MusicSearchActivity. Item maps are read with String.valueOf, so a missing key becomes the text
 * "null" in the copied text or the URL.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.BrowserPanActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityWallpaperTwoBinding;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.PanFourFragment;

import listener.BannerClickListener;
import app.util.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ItemMenuClickListener implements View.OnClickListener {
    // Selects which menu action this listener performs
    public final int kind;
    public final Object owner;
    /**
     * Holds an item HashMap for every kind except 2, which stores a DialogEditBinding here.
     */
    public final Object data;
    public final AlertDialog dialog;

    /**
     * Every kind except 2 must pass the screen its branch casts the owner to.
     */
    public ItemMenuClickListener(Object owner, AlertDialog dialog, HashMap data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AtlasParseActivity atlasParseActivity = (AtlasParseActivity) this.owner;
                HashMap item = (HashMap) this.data;
                dialog.dismiss();
                ((ClipboardManager) atlasParseActivity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("img"))));
                Toast.makeText(atlasParseActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                AvatarDetailsActivity avatarDetailsActivity = (AvatarDetailsActivity) this.owner;
                HashMap item = (HashMap) this.data;
                dialog.dismiss();
                // Opens the image URL itself in BrowserActivity instead of downloading it.
                avatarDetailsActivity.startActivity(new Intent(avatarDetailsActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                return;
            }
            case 2:
                ((MusicSearchActivity) this.owner).onSearchDialogResponse((DialogEditBinding) this.data, this.dialog, view);
                return;
            case 3: {
                WallpaperSearchActivity wallpaperSearchActivity = (WallpaperSearchActivity) this.owner;
                HashMap item = (HashMap) this.data;
                dialog.dismiss();
                wallpaperSearchActivity.startActivity(new Intent(wallpaperSearchActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                return;
            }
            case 4: {
                WallpaperTwoActivity wallpaperTwoActivity = (WallpaperTwoActivity) this.owner;
                HashMap item = (HashMap) this.data;
                dialog.dismiss();
                // The extend field stores a resized-preview variant of the image URL, while the
                // full image is what gets downloaded. The file path has millisecond resolution, as
                // in the other download branches.
                Aria.download(wallpaperTwoActivity.context).load(String.valueOf(item.get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(item.get("img") + "&imageView2/3/h/360").setFilePath(StoragePaths.rootDir() + "/" + wallpaperTwoActivity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) wallpaperTwoActivity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                // The snackbar action uses BannerClickListener kind 14, the value passed from this
                // screen.
                snackbar.setAction("前往", new BannerClickListener(14, wallpaperTwoActivity));
                snackbar.show();
                return;
            }
            // Every kind other than 0 to 4, including negative ones, lands here with a
            // PanFourFragment owner.
            default: {
                PanFourFragment panFourFragment = (PanFourFragment) this.owner;
                HashMap item = (HashMap) this.data;
                dialog.dismiss();
                // Every "/s/" in the relative url becomes "/cv/" before the fixed prefix is added.
                // For example, "/s/ab" becomes prefix + "/cv/ab". The result opens in
                // BrowserPanActivity.
                panFourFragment.startActivity(new Intent(panFourFragment.context, BrowserPanActivity.class).putExtra("url", "https://www.aipanso.com" + String.valueOf(item.get("url")).replace("/s/", "/cv/")));
                return;
            }
        }
    }

    /**
     * Fixes the kind at 2, so the binding goes into data and the search screen into owner.
     */
    public ItemMenuClickListener(MusicSearchActivity musicSearchActivity, DialogEditBinding dialogEditBinding, AlertDialog alertDialog) {
        this.kind = 2;
        this.owner = musicSearchActivity;
        this.data = dialogEditBinding;
        this.dialog = alertDialog;
    }
}
