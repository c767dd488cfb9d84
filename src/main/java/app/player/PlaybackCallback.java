package app.player;

/**
 * Both this interface and its Listener are empty types.
 */
public interface PlaybackCallback {

    interface Listener {
    }
}
