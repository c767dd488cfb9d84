package app.source;

/**
 * Both SourceInfo and its Key are empty types.
 */
public interface SourceInfo {

    interface Key {
    }
}
