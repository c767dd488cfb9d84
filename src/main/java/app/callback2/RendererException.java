package app.callback2;

/**
 * Only the no-argument constructor exists, so no message can be passed.
 */
public class RendererException extends Exception {
}
