package app.transport;

/**
 * Empty interface with nothing to implement.
 */
public interface Header {
}
