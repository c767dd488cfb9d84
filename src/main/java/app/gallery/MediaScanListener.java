/*
 * Reacts to a finished media scan by broadcasting a scan-file intent for the scanned URI, closing
 * the shared loading dialog, and posting a UiRunnable with code 3 and the stored path to the UI
 * thread.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.util.UiHelper;

import tasks.UiRunnable;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Must be an Activity, because onScanCompleted casts it in order to run work on the UI thread.
     */
    public final Context context;
    public final String path;

    public MediaScanListener(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
        UiHelper.loadingDialog.dismiss();
        ((Activity) context).runOnUiThread(new UiRunnable(3, context, path));

    }
}
