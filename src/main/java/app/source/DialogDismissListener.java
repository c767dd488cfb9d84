package app.source;

/**
 * Declares no callback method; implementers add nothing.
 */
public interface DialogDismissListener {
}
