/*
 * Holds a key and a string that invoke passes to an AdapterHost's setStringValue.
 */
package app.callback;

import app.util.Callbacks;

public final class SetStringValueAction implements Callbacks.Action {

  public final AdapterHost.Key key;
  public final String value;

  public SetStringValueAction(final AdapterHost.Key key, final String value, final long extraValue, final long otherValue) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final void invoke(final Object o) {
    ((AdapterHost) o).setStringValue(key, value);
  }
}
