package com.zenrotro.apps.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util.UiHelper;

/**
 * Dispatches a media-scan completion by mode: 0 goes to the audio-extraction screen, any other
 * value treats the target as a picture-hide scan task.
 */
public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String filePath;

    public MediaScanCompleteListener(Object target, String filePath, int mode) {
        this.mode = mode;
        this.target = target;
        this.filePath = filePath;
    }

    public final Object target;
    public final int mode;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int i = mode;
        String s = filePath;
        Object o = target;

        switch (i) {
            case 0: {
                // Mode 0 requires the target to be an ExtractAudioActivity, or the cast throws
                // ClassCastException.
                ((ExtractAudioActivity) o).handleScanResult(s, path, uri);
                break;
            }

            default: {
                // Every mode other than 0 lands here, so the target must be a ScanTask.
                PictureHideActivity scanTask = (PictureHideActivity) o;

                // 发送广播通知媒体库
                Intent buildRun = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                // The broadcast carries the URI the scanner reported for the file.
                buildRun.setData(uri);
                PictureHideActivity activity = scanTask;
                activity.context.sendBroadcast(buildRun);

                // 显示结果
                UiHelper.loadingDialog.dismiss();
                // The callback may run off the main thread, so the result notice is posted to the
                // UI thread.
                activity.runOnUiThread(new PictureSaveSnackbarRunnable(scanTask, s));
                break;
            }
        }
    }

}
