/*
 * Handles one click on a dialog button, picking its action from the int mode given at construction
 * and casting the untyped target and data fields to the types that mode needs. Mode 0 dismisses
 * the dialog, queues an Aria download of an image map's "img" URL into a time-stamped png, and
 * shows a Snackbar with a follow-up action. Mode 1 hands the edit binding, dialog and view to
 * LuckyWheelActivity, and mode 2 opens the image URL in BrowserActivity. Any other mode checks an
 * account field and opens a chat URI through ACTION_VIEW. The casts run at click time, so a wrong
 * pairing of mode and objects fails only then, with ClassCastException.
 */
package com.zenrotro.apps.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAtlasParseBinding;
import com.zenrotro.apps.databinding.DialogEditBinding;

import listener.BannerClickListener;
import app.util.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class AtlasDialogListener implements View.OnClickListener {
    // 成员变量定义部分
    public final AlertDialog dialog;
    /**
     * Holds a HashMap with an "img" entry in modes 0 and 2, a DialogEditBinding in mode 1, and a
     * Context in every other mode.
     */
    public final Object data;

    /**
     * Stores the four values unchecked; mode decides later how target and data are cast.
     */
    public AtlasDialogListener(Object target, AlertDialog dialog, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }

    public final int mode;
    /**
     * AtlasParseActivity for mode 0, LuckyWheelActivity for mode 1, WallpaperTwoActivity for mode
     * 2, and a DialogEditBinding otherwise.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AtlasParseActivity atlasActivity = (AtlasParseActivity) target;
                HashMap image = (HashMap) data;

                // 下载
                atlasActivity.getClass();
                dialog.dismiss();

                // String.valueOf turns a missing "img" entry into the text "null"; the file name
                // carries the time down to milliseconds, formatted in the default time zone.
                Aria.download(atlasActivity.context)
                        .load(String.valueOf(image.get("img")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(image.get("img") + "&imageView2/3/h/360")
                        .setFilePath(StoragePaths.rootDir() + "/" + atlasActivity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();

                Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) atlasActivity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", new BannerClickListener(1, atlasActivity));
                snackbar.show();
                break;
            }

            case 1: {
                ((LuckyWheelActivity) target).onConfirmNames((DialogEditBinding) data, dialog, v);
                break;
            }

            case 2: {
                WallpaperTwoActivity wallpaperActivity = (WallpaperTwoActivity) target;
                HashMap image = (HashMap) data;

                // 打开
                wallpaperActivity.getClass();
                dialog.dismiss();
                wallpaperActivity.startActivity(
                        new Intent(wallpaperActivity.context, BrowserActivity.class)
                                .putExtra("url", String.valueOf(image.get("img"))));
                break;
            }

            default: {
                DialogEditBinding dialogEditBinding = (DialogEditBinding) target;
                Context context = (Context) data;

                // 确定
                if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                    // Empty input keeps the dialog open and shows this error instead.
                    dialogEditBinding.textInputLayout.setError("请输入QQ帐号");
                    dialogEditBinding.textInputLayout.setErrorEnabled(true);
                } else {
                    dialog.dismiss();
                    // 调用QQ
                    Uri qqUri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + dialogEditBinding.textInputEditText.getText() + "&version=1");
                    // If no installed app handles the URI, startActivity throws
                    // ActivityNotFoundException.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, qqUri));
                }
                break;
            }
        }
    }

    public AtlasDialogListener(LuckyWheelActivity activity, DialogEditBinding dialogEditBinding, AlertDialog dialog) {
        this.mode = 1;
        this.target = activity;
        this.data = dialogEditBinding;
        this.dialog = dialog;
    }
}
