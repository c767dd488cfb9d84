package app.selection;

/**
 * Declares no methods; it is a type only.
 */
public interface TrackSelection {
}
