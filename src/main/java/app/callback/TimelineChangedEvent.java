/*
 * Carries a timeline change, as the timelines before and after it, and replays it on an
 * AdapterHost through setTimeline.
 */
package app.callback;

import app.callback2.PlayerListener;
import app.util.Callbacks;

public final class TimelineChangedEvent implements Callbacks.Action {

  public final AdapterHost.Key key;
  public final int index;
  public final PlayerListener.Timeline before;
  public final PlayerListener.Timeline after;

  /**
   * Takes the key last, matching the order setTimeline receives its arguments.
   */
  public TimelineChangedEvent(final int index, final PlayerListener.Timeline before, final PlayerListener.Timeline after, final AdapterHost.Key key) {
    this.key = key;
    this.index = index;
    this.before = before;
    this.after = after;
  }

  @Override
  public final void invoke(final Object o) {
    ((AdapterHost) o).setTimeline(index, before, after, key);
  }
}
