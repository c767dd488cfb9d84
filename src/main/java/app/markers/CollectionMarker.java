package app.markers;

/**
 * Marks a Java collection type as read-only for Kotlin callers (no members).
 */
public interface CollectionMarker {
}
