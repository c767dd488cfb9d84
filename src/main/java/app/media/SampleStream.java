package app.media;

/**
 * Empty interface; it declares no methods for implementers.
 */
public interface SampleStream {
}
