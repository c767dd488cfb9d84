/*
 * Handles the download button of a sticker dialog. It dismisses the dialog, queues an Aria
 * download of the sticker URL built from the item's "path", and shows a Snackbar whose action is
 * handled by ActivityClickListener with index 11. The file is saved under the storage root in a
 * folder named after the app. Its extension follows whatever drawable the tapped view's image is
 * currently showing.
 */
package com.zenrotro.apps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.preference.R;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.databinding.ActivityStickerSearchBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.util.StoragePaths;

public final class ImageDownloadClickListener implements View.OnClickListener {
    public ImageDownloadClickListener(View view, AlertDialog dialog, StickerSearchActivity owner, HashMap item) {
        this.owner = owner;
        this.dialog = dialog;
        this.view = view;
        this.item = item;
    }

    public final HashMap item;
    public final AlertDialog dialog;
    public final StickerSearchActivity owner;
    public final View view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        final StickerSearchActivity activity = this.owner;
        // The dialog is dismissed before the download is queued, so it closes even if queuing
        // fails.
        this.dialog.dismiss();
        // Animated stickers are saved as .gif, the rest as .png
        if (((AppCompatImageView) this.view.findViewById(R.id.image)).getDrawable() instanceof GifDrawable) {
            // Files are named by date and time to the millisecond, so each download has its own path.
            Aria.download(activity.context).load("https://image.dbbqb.com/" + this.item.get("path")).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("https://image.dbbqb.com/" + this.item.get("path")).setFilePath(StoragePaths.rootDir() + "/" + activity.getString(com.zenrotro.apps.com.R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".gif").create();
        } else {
            // Only the ".png" extension differs from the GIF branch. The same full URL is used
            // both as the source and as the extend field.
            Aria.download(activity.context).load("https://image.dbbqb.com/" + this.item.get("path")).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("https://image.dbbqb.com/" + this.item.get("path")).setFilePath(StoragePaths.rootDir() + "/" + activity.getString(com.zenrotro.apps.com.R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
        }
        // The Snackbar is anchored to the activity's root view because the dialog that was clicked
        // has already closed.
        Snackbar.make(((ActivityStickerSearchBinding) activity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", new ActivityClickListener(11, activity)).show();
    }
}
