package app.common;

/**
 * Empty type; it declares no methods to implement.
 */
public interface StreamHandle {
}
