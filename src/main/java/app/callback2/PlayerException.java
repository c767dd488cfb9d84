package app.callback2;

/**
 * Only the implicit no-argument constructor exists; it carries no message or cause.
 */
public class PlayerException extends Exception {
}
