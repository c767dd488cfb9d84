package app.source;

/**
 * Source and its Factory both declare no methods.
 */
public interface Source {

    interface Factory {
    }
}
