package com.zenrotro.apps.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util.UiHelper;

/**
 * Dispatches a media-scan completion by mode: 0 goes to the audio-extraction screen, any other
 * value treats the target as the PictureHideActivity that saved the picture.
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
        switch (mode) {
            case 0: {
                // Mode 0 requires the target to be an ExtractAudioActivity, or the cast throws
                // ClassCastException.
                ((ExtractAudioActivity) target).handleScanResult(filePath, path, uri);
                break;
            }

            default: {
                // Every mode other than 0 lands here, so the target must be a PictureHideActivity.
                PictureHideActivity activity = (PictureHideActivity) target;

                // 发送广播通知媒体库
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The broadcast carries the URI the scanner reported for the file.
                scanIntent.setData(uri);
                activity.context.sendBroadcast(scanIntent);

                // 显示结果
                UiHelper.loadingDialog.dismiss();
                // The callback may run off the main thread, so the result notice is posted to the
                // UI thread.
                activity.runOnUiThread(new PictureSaveSnackbarRunnable(activity, filePath));
                break;
            }
        }
    }

}
