package app.callback;

/**
 * No members; MediaListenerFunction hands back one of these unchanged.
 */
public interface MediaSourceFactory {
}
