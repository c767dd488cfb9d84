package app.media;

/**
 * Empty type; nothing needs implementing.
 */
public interface MediaItem {
}
