package app.event;

/**
 * EventSource and its Listener both declare no methods.
 */
public interface EventSource {

    interface Listener {
    }
}
