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
import com.zenrotro.apps.databinding.ActivitySgameImageBinding;
import com.zenrotro.apps.databinding.ActivityWallpaperTwoBinding;
import com.zenrotro.apps.fragment.SniffWebFragment;

import app.listeners.TransitionClickListener;
import app.util.StoragePaths;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Dispatches a dialog button click by caseIndex. The meaning of target and extra depends on that
 * index, and each branch casts them to the type it needs. A mismatched pair fails with
 * ClassCastException at click time, not when the listener is constructed.
 */
public final class ResultActionClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final AlertDialog dialog;
    public final Serializable extra;

    /**
     * This constructor always selects case 5, which falls to the default branch. That branch
     * copies text to the clipboard through context.
     */
    public ResultActionClickListener(AlertDialog dialog, Context context, String text) {
        this.caseIndex = 5;
        this.dialog = dialog;
        this.target = context;
        this.extra = text;
    }

    public ResultActionClickListener(Object target, AlertDialog dialog, Serializable extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            // Case 1 needs an SgameImageActivity as target and a HashMap holding an "img"
            // entry as extra.
            case 1: {
                SgameImageActivity activity = (SgameImageActivity) target;
                HashMap map = (HashMap) extra;
                dialog.dismiss();
                // The file name has the date and time to the millisecond, for example
                // Image-2024-03-01-14-03-27-123.png. If the map has no "img" entry,
                // String.valueOf turns the null into the literal "null".
                Aria.download(activity.context).load(String.valueOf(map.get("img"))).ignoreCheckPermissions()
                        .ignoreFilePathOccupy().setExtendField(String.valueOf(map.get("img")))
                        .setFilePath(StoragePaths.rootDir() + "/"
                        + activity.getString(R.string.app_name) + "/图片/Image-"
                        + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                Snackbar snackbar = Snackbar.make(((ActivitySgameImageBinding) activity.binding).getRoot(),
                        "已添加到下载列表", Snackbar.LENGTH_LONG);
                // Transition code 9 belongs to this screen. Case 3 uses 11, so the codes must stay
                // paired with their screens.
                snackbar.setAction("前往", new TransitionClickListener(9, activity));
                snackbar.show();
                break;
            }
            // Case 2 needs a StickerSearchActivity as target and a HashMap as extra. A missing
            // "path" entry yields a URL ending in "null".
            case 2: {
                StickerSearchActivity activity = (StickerSearchActivity) target;
                HashMap map = (HashMap) extra;
                dialog.dismiss();
                ((ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("clipboard",
                        "https://image.dbbqb.com/" + map.get("path")));
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            }
            // Case 3 needs a WallpaperTwoActivity as target. Unlike case 1, it appends a query
            // suffix to the extend field, so the value stored there differs from the download URL.
            case 3: {
                WallpaperTwoActivity activity = (WallpaperTwoActivity) target;
                HashMap map = (HashMap) extra;
                dialog.dismiss();
                // The extend field keeps a resized preview URL of the image
                Aria.download(activity.context).load(String.valueOf(map.get("img"))).ignoreCheckPermissions()
                        .ignoreFilePathOccupy().setExtendField(map.get("img") + "&imageView2/3/h/360")
                        .setFilePath(StoragePaths.rootDir() + "/"
                        + activity.getString(R.string.app_name) + "/图片/Image-"
                        + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) activity.binding).getRoot(),
                        "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", new TransitionClickListener(11, activity));
                snackbar.show();
                break;
            }
            // The default branch covers case 5 and any unlisted index. It requires target to be a
            // Context and extra to be a String. It sits before cases 0 and 4, but switch order
            // does not affect matching.
            default: {
                dialog.dismiss();
                ClipboardManager clip = (ClipboardManager) ((Context) target).getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("clipboard", (String) extra);
                clip.setPrimaryClip(clipData);
                Toast.makeText((Context) target, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            }
            case 0: {
                ((SearchPictureActivity) target).copyTextAndDismiss(dialog, (String) extra, v);
                break;
            }
            case 4: {
                SniffWebFragment.copyUrl((SniffWebFragment) target, dialog, (String) extra, v);
                break;
            }
        }
    }
}
