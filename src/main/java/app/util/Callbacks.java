package app.util;

/** The event actions hosts are given, and the attach step of a bound source. */
public final class Callbacks {

    /**
     * This class holds no state of its own, only the two nested interfaces.
     */
    public interface Action {
        void invoke(Object host);
    }

    public interface Attachable {
        void attach(Object host, Sink sink);
    }
}
