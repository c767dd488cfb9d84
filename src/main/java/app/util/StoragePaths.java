package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The external storage root, folders under it, and a file for a picked content Uri. */
public final class StoragePaths {

    public static String rootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void ensureDir(String path) {
        // mkdirs also creates missing parent folders. Its result is ignored, so an existing folder
        // and a failed create look the same.
        new File(path).mkdirs();
    }

    /** Copies what the Uri points at into the cache folder and returns that copy's path. */
    public static String getFilePath(Context context, Uri uri) {
        // The copy is named after the last segment of the Uri path, so a Uri ending in "/doc/42"
        // lands in cache/42. Two Uris with the same last segment share one copy.
        File file = new File(context.getCacheDir(), new File(uri.getPath()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop copies in 8 KiB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
