package com.zenrotro.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What a test hands a screen's picker: a picture file, given back as the picker's result. */
public final class Picked {

    private Picked() {
    }

    /** A PNG of the given width and pixels, written to file, as the Uri a picker gives back. */
    public static Uri png(File file, int width, int... pixels) throws IOException {
        // Height is pixels.length / width, with pixels as ARGB ints. Example: width 2 with four
        // pixels gives a 2x2 image.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, pixels.length / width, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the picker the screen has just started with uri, as the system would. */
    public static void answer(Activity activity, Uri uri) {
        // Throws NullPointerException when the screen has started nothing for a result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Idles the main looper until done holds (10 s at most), letting worker threads post back. */
    public static void until(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L;
        // Returns silently on timeout, so the caller should assert on done afterwards.
        while (!done.getAsBoolean() && end - System.nanoTime() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Forgets FileProvider's cached roots: each Robolectric test has new folders, a process one set. */
    public static void forgetFileRoots() throws ReflectiveOperationException {
        // sCache is a private static field of FileProvider, reached by reflection; a rename in the
        // library fails with NoSuchFieldException.
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
