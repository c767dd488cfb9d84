package app.model;

/**
 * No methods; AdapterHost.handleItemPair accepts any implementation of it.
 */
public interface ItemData {
}
