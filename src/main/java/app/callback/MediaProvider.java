package app.callback;

/** Holds the source a player listener observes. */
public class MediaProvider {
    /**
     * Typed Object so any source fits; null until it is set.
     */
    public Object source;
}
