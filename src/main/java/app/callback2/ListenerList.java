package app.callback2;

/**
 * Has no fields; it only groups the Callback type, which is empty.
 */
public final class ListenerList {

    public interface Callback {
    }
}
