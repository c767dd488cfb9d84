/*
 * Handles three kinds of click chosen by selector: closing a dialog and opening TaskActivity,
 * forwarding a media player click to MusicSearchActivity, or queueing a video download for
 * ShortVideoActivity. The meaning of extra differs per branch: an AlertDialog, a MediaPlayer, or
 * the video URL string.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.home.state.UrlUtils;
import app.util.StoragePaths;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityShortVideoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DownloadClickListener implements View.OnClickListener {
    public final int selector;
    public final Object owner;
    public final Object extra;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                AppDetailActivity appDetailActivity = (AppDetailActivity) this.owner;
                // AlertDialog is a subclass of AppCompatDialog, so the wider variable type is
                // enough for dismiss.
                AppCompatDialog alertDialog = (AlertDialog) this.extra;

                appDetailActivity.getClass();
                alertDialog.dismiss();
                appDetailActivity.startActivity(new Intent(appDetailActivity.context, TaskActivity.class));
                break;
            case 1:
                ((MusicSearchActivity) this.owner).onPlayerClick((MediaPlayer) this.extra, view);
                break;
            default:
                ShortVideoActivity shortVideoActivity = (ShortVideoActivity) this.owner;
                String url = (String) this.extra;

                Aria.download(shortVideoActivity.context)
                        .load(UrlUtils.extractUrl("http" + url.replace("\\", "")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField("视频")
                        .setFilePath(StoragePaths.rootDir() + "/" + shortVideoActivity.getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4")
                        .create();
                // Unlike the image download, this Snackbar has no anchor view; its action uses
                // ActivityClickListener with selector 10.
                Snackbar.make(((ActivityShortVideoBinding)shortVideoActivity.binding).getRoot(), 
                        "已添加到下载列表", Snackbar.LENGTH_LONG)
                        .setAction("前往", new ActivityClickListener(10, shortVideoActivity))
                        .show();
                break;
        }
    }

    public DownloadClickListener(int selector, Object owner, Object extra) {
        this.selector = selector;
        this.owner = owner;
        this.extra = extra;
    }
}
