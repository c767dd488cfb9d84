package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAvatarDetailsBinding;
import com.zenrotro.apps.databinding.ActivityWallpaperSearchBinding;

import app.util.StoragePaths;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * One click listener shared by several image menus; mode selects which screen's action runs and
 * fixes the expected types of target and item.
 */
public final class MenuActionListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public MenuActionListener(Object target, AlertDialog dialog, Serializable item, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
        this.item = item;
    }

    public final Object target;
    public final int mode;
    public final Serializable item;

    @Override
    public final void onClick(View v) {
        int i = mode;
        AlertDialog alertDialog = dialog;
        Serializable payload = item;
        Object o = target;

        switch (i) {
            case 0: {
                // Mode 0 expects an avatar ItemCallback and a HashMap item holding an "img" entry.
                AvatarDetailsActivity cb = (AvatarDetailsActivity) o;
                HashMap map = (HashMap) payload;

                // The getClass call throws NullPointerException early if the callback is null.
                cb.getClass();
                alertDialog.dismiss();
                AvatarDetailsActivity activity = cb;

                // The file name holds the date and time to the millisecond, e.g.
                // Image-2024-03-01-14-05-09-123.png, so each download has its own path.
                Aria.download(activity.context)
                        .load(String.valueOf(map.get("img")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get("img")))
                        .setFilePath(StoragePaths.rootDir() + "/" + activity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();

                // The binding is cast to the avatar layout type, so the owner activity must use
                // that binding.
                Snackbar snackbar = Snackbar.make(((ActivityAvatarDetailsBinding) activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", new ActivityClickListener2(1, cb));
                snackbar.show();
                break;
            }

            case 1: {
                // Mode 1 expects a SearchPictureActivity target and a String item.
                ((SearchPictureActivity) o).startImageDownload(alertDialog, (String) payload, v);
                break;
            }

            case 2: {
                WallpaperSearchActivity cb2 = (WallpaperSearchActivity) o;
                HashMap map2 = (HashMap) payload;

                cb2.getClass();

                alertDialog.dismiss();
                WallpaperSearchActivity activity2 = cb2;
                // Unlike mode 0, the extend field here adds a thumbnail suffix to the image URL,
                // e.g. "u" becomes "u&imageView2/3/h/360".
                Aria.download(activity2.context)
                        .load(String.valueOf(map2.get("img")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(map2.get("img") + "&imageView2/3/h/360")
                        .setFilePath(StoragePaths.rootDir() + "/" + activity2.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();

                Snackbar snack = Snackbar.make(((ActivityWallpaperSearchBinding) activity2.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                // Action mode 8 here versus 1 in mode 0 picks a different target inside
                // ActivityClickListener2.
                snack.setAction("前往", new ActivityClickListener2(8, cb2));
                snack.show();
                break;
            }

            default: {
                // Every mode above 2 lands here and copies the image URL instead of downloading.
                WallpaperTwoActivity cb3 = (WallpaperTwoActivity) o;
                HashMap map3 = (HashMap) payload;

                // 复制图片地址
                cb3.getClass();
                alertDialog.dismiss();
                WallpaperTwoActivity activity3 = cb3;
                ((ClipboardManager) activity3.context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("clipboard", map3.get("img") + ""));

                Toast.makeText(activity3.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
