package app.worker;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.zenrotro.apps.com.R;

import app.gallery.MediaScanListener;
import app.util.StoragePaths;

/** Scans the app's own folder of one kind (3: pictures, else videos); MediaScanListener ends the work. */
public final class MediaWorker implements Runnable {
    public final int kind;
    public final Context context;

    public MediaWorker(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Only kind 3 selects the pictures folder, and every other value selects videos. The path
        // ends in a slash, and the listener gets the same string.
        String dir = StoragePaths.rootDir() + "/" + context.getString(R.string.app_name) + (kind == 3 ? "/图片/" : "/视频/");
        // The scan runs asynchronously. run returns before it completes.
        MediaScannerConnection.scanFile(context, new String[]{dir}, null, new MediaScanListener(context, dir));
    }
}
