package app.source;

/**
 * Source.Factory declares no methods, so nothing is overridden here.
 */
public class DefaultSourceFactory implements Source.Factory {
}
