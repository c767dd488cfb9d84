package app.callback2;

/**
 * No methods; AdapterHost.bindItemInfo accepts any implementation of this type.
 */
public interface ItemInfo {
}
