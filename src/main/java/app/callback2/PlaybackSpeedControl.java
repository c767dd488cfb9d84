package app.callback2;

/** Bounds for adjusting the playback speed, in microseconds, and the smoothing factor. */
public final class PlaybackSpeedControl {
    public final long minUs;
    public final long maxUs;
    public final float smoothingFactor;

    /**
     * Values are stored unchecked; nothing here requires minUs to be at most maxUs.
     */
    public PlaybackSpeedControl(long minUs, long maxUs, float smoothingFactor) {
        this.minUs = minUs;
        this.maxUs = maxUs;
        this.smoothingFactor = smoothingFactor;
    }
}
