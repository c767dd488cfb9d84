package app.media;

/**
 * No methods; Dispatcher.dispatch receives an instance of this type.
 */
public interface DialogHost {
}
