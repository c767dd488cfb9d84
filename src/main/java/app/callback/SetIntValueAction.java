/*
 * Replays a stored index and key onto an AdapterHost by calling its setIntValue.
 */
package app.callback;

import app.util.Callbacks;

public final class SetIntValueAction implements Callbacks.Action {

  public final AdapterHost.Key key;
  public final int index;

  public SetIntValueAction(final int index, final long extra, final AdapterHost.Key key) {
    this.key = key;
    this.index = index;
  }

  @Override
  public final void invoke(final Object o) {
    ((AdapterHost) o).setIntValue(index, key);
  }
}
