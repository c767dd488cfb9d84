package app.video;

/** Frame release timing derived from the display refresh rate, in nanoseconds. */
public final class VideoFrameReleaseHelper {
    /**
     * Both values are in nanoseconds. A 60 Hz display gives a refresh interval of about
     * 16,666,667.
     */
    public long refreshIntervalNs;
    public long frameReleaseTimeNs;

    public static final class DisplayHelper {

        public interface Listener {
        }
    }
}
