/*
 * Holds a key and an arbitrary object that invoke passes to an AdapterHost's setObjectValue.
 */
package app.callback;

import app.util.Callbacks;

public final class SetObjectValueAction implements Callbacks.Action {

  public final AdapterHost.Key key;
  public final Object value;

  public SetObjectValueAction(final AdapterHost.Key key, final Object value, final long extra) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final void invoke(final Object o) {
    ((AdapterHost) o).setObjectValue(key, value);
  }
}
