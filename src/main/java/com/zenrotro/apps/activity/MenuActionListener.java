/*
 * Click listener for an image menu dialog whose int mode picks how the untyped target and item are
 * cast. Modes 0 and 2 dismiss the dialog, queue an Aria download of the map's "img" URL into a
 * time-stamped png under the app's picture folder, and show a Snackbar whose action is an
 * ActivityClickListener2 (mode 1 for avatars, 8 for wallpaper search). Mode 1 passes the dialog, a
 * String item and the view to SearchPictureActivity, and any other mode copies the "img" value to
 * the clipboard. A wrong pairing of mode and objects fails with ClassCastException only when
 * clicked.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

public final class MenuActionListener implements View.OnClickListener {
    public final AlertDialog dialog;

    /**
     * Nothing is checked here; item must be a HashMap for modes 0, 2 and the default, and a String
     * for mode 1.
     */
    public MenuActionListener(Object target, AlertDialog dialog, Serializable item, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
        this.item = item;
    }

    /**
     * AvatarDetailsActivity, SearchPictureActivity or WallpaperSearchActivity for modes 0 to 2,
     * and WallpaperTwoActivity otherwise.
     */
    public final Object target;
    public final int mode;
    public final Serializable item;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Mode 0 expects an AvatarDetailsActivity target and a HashMap item holding an "img" entry.
                AvatarDetailsActivity activity = (AvatarDetailsActivity) target;
                HashMap image = (HashMap) item;

                // The getClass call throws NullPointerException early if the activity is null.
                activity.getClass();
                dialog.dismiss();

                // The file name holds the date and time to the millisecond, e.g.
                // Image-2024-03-01-14-05-09-123.png, so each download has its own path.
                Aria.download(activity.context)
                        .load(String.valueOf(image.get("img")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(image.get("img")))
                        .setFilePath(StoragePaths.rootDir() + "/" + activity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();

                // The Snackbar hangs on the root of the activity's binding, which must be an
                // ActivityAvatarDetailsBinding.
                Snackbar snackbar = Snackbar.make(((ActivityAvatarDetailsBinding) activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", new ActivityClickListener2(1, activity));
                snackbar.show();
                break;
            }

            case 1: {
                ((SearchPictureActivity) target).startImageDownload(dialog, (String) item, v);
                break;
            }

            case 2: {
                WallpaperSearchActivity activity = (WallpaperSearchActivity) target;
                HashMap image = (HashMap) item;

                activity.getClass();

                dialog.dismiss();
                // Same steps as mode 0, except the extend field gets "&imageView2/3/h/360"
                // appended to the URL instead of holding the bare URL.
                Aria.download(activity.context)
                        .load(String.valueOf(image.get("img")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(image.get("img") + "&imageView2/3/h/360")
                        .setFilePath(StoragePaths.rootDir() + "/" + activity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();

                Snackbar snack = Snackbar.make(((ActivityWallpaperSearchBinding) activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                // Mode 8 here, against mode 1 in the avatar case, selects a different
                // ActivityClickListener2 action.
                snack.setAction("前往", new ActivityClickListener2(8, activity));
                snack.show();
                break;
            }

            default: {
                WallpaperTwoActivity activity = (WallpaperTwoActivity) target;
                HashMap image = (HashMap) item;

                // 复制图片地址
                activity.getClass();
                dialog.dismiss();
                ((ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("clipboard", image.get("img") + ""));

                // Concatenating with "" writes "null" to the clipboard when the "img" entry is
                // missing, and the toast still shows.
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
