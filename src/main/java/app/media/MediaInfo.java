package app.media;

/**
 * No methods; AdapterHost.setMedia accepts any implementation of it.
 */
public interface MediaInfo {
}
