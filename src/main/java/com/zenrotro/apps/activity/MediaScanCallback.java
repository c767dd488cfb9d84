/*
 * Handles a finished media-scanner pass. Mode 0 hands the result to the owning
 * PictureColorMakeActivity along with the stored path. Any other mode broadcasts a scan intent for
 * the returned URI, dismisses the shared loading dialog and posts a UiRunnable on the activity's
 * UI thread.
 */
package com.zenrotro.apps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import tasks.UiRunnable;
import app.util.UiHelper;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Path given at construction; it is passed on alongside the scanner's own scannedPath.
     */
    public final String path;
    public final Context context;
    public final int mode;

    public MediaScanCallback(Context context, String path, int mode) {
        this.mode = mode;
        this.context = context;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        // For mode 0 the context must be a PictureColorMakeActivity, and for any other mode an
        // Activity, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ((PictureColorMakeActivity) context).handleScanCompleted(path, scannedPath, uri);
                return;
            default:
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(uri);
                context.sendBroadcast(scanIntent);
                UiHelper.loadingDialog.dismiss();
                Activity activity = (Activity) context;
                activity.runOnUiThread(new UiRunnable(5, context, path));
                break;
        }
    }
}
