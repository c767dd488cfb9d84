/*
 * Holds one shared, mutable set of playback settings, with defaults, in INSTANCE.
 */
package app.home.state;

public final class PlaybackConfig {
   public static final PlaybackConfig INSTANCE = new PlaybackConfig();
   public boolean enabled = false;
   public float ratio = 50.0F;
   public long delayMillis = 500L;
}
