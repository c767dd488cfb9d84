package app.source;

/**
 * Final with no fields; it stores no groups.
 */
public final class TrackGroupArray {
}
