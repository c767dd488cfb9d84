package app.state;

/**
 * Declares no methods; it only names a type.
 */
public interface StateObserver {
}
