/*
 * Closes the dialog it came from, then runs one of three actions chosen by index. Index 0 queues
 * an Aria download of the map's "thumb" image for AvatarTwoActivity, and 1 queues one of the "img"
 * image for WallpaperTwoActivity. Any other index opens BrowserPanActivity from PanTwoFragment.
 * host is cast per index, so it must be the class that index expects. Both download branches save
 * a png under the storage root, in the app-named "图片" folder, and confirm with a Snackbar whose
 * "前往" action is a BannerClickListener.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.util.StoragePaths;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserPanActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAvatarTwoBinding;
import com.zenrotro.apps.databinding.ActivityWallpaperTwoBinding;
import com.zenrotro.apps.fragment.PanTwoFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import listener.BannerClickListener;

public final class DownloadMenuClickListener implements View.OnClickListener {

    public final int index;
    public final Object host;
    public final AlertDialog dialog;
    /**
     * Values are read through String.valueOf, so a missing key becomes the text "null" rather than
     * a null.
     */
    public final HashMap map;

    public DownloadMenuClickListener(Object host, AlertDialog dialog, HashMap map, int index) {
        this.index = index;
        this.host = host;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HashMap map = this.map;
        AppCompatDialog dialog = this.dialog;
        Object host = this.host;
        switch (index) {
            case 0: {
                AvatarTwoActivity activity = (AvatarTwoActivity) host;
                activity.getClass();
                // The dialog is dismissed before the download is queued, so it is gone even if
                // queuing throws.
                dialog.dismiss();
                // Files are named by date and time to the millisecond, so each save has its own path.
                Aria.download(activity.context)
                        .load(String.valueOf(map.get("thumb")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get("thumb")))
                        .setFilePath(StoragePaths.rootDir() + "/" + activity.getString(R.string.app_name) + "/" + "图片" + "/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();
                // The Snackbar action hands 4 and the activity to BannerClickListener; the
                // wallpaper branch hands 11.
                Snackbar.make(((ActivityAvatarTwoBinding) activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                        .setAction("前往", new BannerClickListener(4, activity))
                        .show();
                return;
            }
            case 1: {
                WallpaperTwoActivity activity = (WallpaperTwoActivity) host;
                activity.getClass();
                dialog.dismiss();
                // Unlike the avatar branch, the extend field here is the image address with a
                // fixed query suffix added. The file itself still downloads from the plain
                // address.
                Aria.download(activity.context)
                        .load(String.valueOf(map.get("img")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(map.get("img") + "&imageView2/3/h/360")
                        .setFilePath(StoragePaths.rootDir() + "/" + activity.getString(R.string.app_name) + "/" + "图片" + "/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();
                Snackbar.make(((ActivityWallpaperTwoBinding) activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                        .setAction("前往", new BannerClickListener(11, activity))
                        .show();
                return;
            }
            default: {
                PanTwoFragment fragment = (PanTwoFragment) host;
                fragment.getClass();
                dialog.dismiss();
                // String.replace swaps every "/s/" in the map's "url" for "/cv/" before the fixed
                // site prefix is put in front. For example "/s/abc" becomes "/cv/abc" after the
                // prefix.
                fragment.startActivity(new Intent(fragment.context, BrowserPanActivity.class).putExtra("url", "https://www.maoliyun.com" + String.valueOf(map.get("url")).replace("/s/", "/cv/")));
                return;
            }
        }
    }
}
