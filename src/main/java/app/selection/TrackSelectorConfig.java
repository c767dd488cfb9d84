package app.selection;

/**
 * Final with no fields, so no two instances differ.
 */
public final class TrackSelectorConfig {
}
