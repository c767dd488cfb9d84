package app.util;

/**
 * A marker type with no methods. Callbacks.Attachable.attach receives one.
 */
public interface Sink {
}
