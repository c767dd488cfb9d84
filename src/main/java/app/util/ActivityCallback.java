package app.util;

/**
 * Receives the answer of an http.HttpRequest. Mode 1: the body String on the main thread. Mode 0:
 * a String[] {content type, content length} on the worker thread. A failure reaches onFailure
 * and then onError.
 */
public class ActivityCallback<T> {
    /**
     * Chosen at construction. 1 delivers the body String on the main thread, 0 delivers the two
     * header values on the worker thread.
     */
    public final int mode;

    public ActivityCallback(int mode) {
        this.mode = mode;
    }

    /**
     * All three hooks do nothing by default, so a subclass overrides only the ones it needs.
     */
    public void onSuccess(T result) {
    }

    public void onFailure(Exception e) {
    }

    public void onError(Exception e) {
    }

    public interface Action {
        void invoke(Object o);
    }

    public interface Listener {
        void invoke(Object o);
    }
}
