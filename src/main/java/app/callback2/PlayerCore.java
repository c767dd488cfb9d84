package app.callback2;

import com.google.android.exoplayer2.MediaMetadata;

/** Holds the metadata of the media a player is playing. */
public final class PlayerCore {
    /**
     * Null until metadata is set; the field is written directly.
     */
    public MediaMetadata metadata;
}
