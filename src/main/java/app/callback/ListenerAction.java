/*
 * Stores a kind, key and item to replay later on an AdapterHost: kind 0 clears the key, and any
 * other kind binds the item to it.
 */
package app.callback;

import app.callback.AdapterHost.Item;
import app.util.Callbacks;

public final class ListenerAction implements Callbacks.Action {

  public final int kind;
  public final AdapterHost.Key key;
  public final Item item;

  public ListenerAction(final int kind, final AdapterHost.Key key, final Item item) {
    this.kind = kind;
    this.key = key;
    this.item = item;
  }

  @Override
  public final void invoke(final Object o) {
    switch (kind) {
      case 0 -> ((AdapterHost) o).clear(key);
      default -> ((AdapterHost) o).bind(key, item);
    }
  }
}
