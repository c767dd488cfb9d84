package app.common;

/**
 * It declares no callback method; implementing classes add nothing.
 */
public interface NegativeButtonListener {
}
