package app.transport;

/**
 * No methods; StreamListener.onEvent takes one alongside a Response.
 */
public interface Stream {
}
