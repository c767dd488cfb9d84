package audio;

import android.os.Environment;

/** Where recordings are kept. */
public final class AudioPaths {

    /** The external storage root, ending in a slash. */
    public static String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    /**
     * The class has only static members and is never instantiated.
     */
    private AudioPaths() {
    }
}
