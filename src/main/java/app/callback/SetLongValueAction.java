/*
 * Holds a key, index and long value that invoke passes, in that order, to an AdapterHost's
 * setLongValue.
 */
package app.callback;

import app.util.Callbacks;

public final class SetLongValueAction implements Callbacks.Action {

  public final AdapterHost.Key key;
  public final int index;
  public final long value;

  public SetLongValueAction(final AdapterHost.Key key, final int index, final long value, final long extra) {
    this.key = key;
    this.index = index;
    this.value = value;
  }

  @Override
  public final void invoke(final Object o) {
    ((AdapterHost) o).setLongValue(key, index, value);
  }
}
