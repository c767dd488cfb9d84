package app.transport;

/**
 * No methods; implementing it adds nothing to a class.
 */
public interface ResourceStream {
}
