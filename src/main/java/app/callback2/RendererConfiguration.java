package app.callback2;

/**
 * Empty interface; it only marks a type and requires no methods.
 */
public interface RendererConfiguration {
}
