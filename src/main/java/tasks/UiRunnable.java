package tasks;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

import app.util.StoragePaths;
import app.util.UiHelper;

/** Tells the user a file was saved, showing its path below the storage root in a snackbar. */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final String path;

    public UiRunnable(int kind, Context context, String path) {
        this.kind = kind;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void run() {
        // The storage root is cut from the path, so root/工具箱/软件/Notes_1.0.apk shows as
        // /工具箱/软件/Notes_1.0.apk. The context must be an Activity.
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), "保存成功:\n" + UiHelper.substringBetween(path, StoragePaths.rootDir(), ""), Snackbar.LENGTH_LONG).show();
    }
}
