/*
 * Captures an item, an int index and a start and end long. invoke later passes all four, in that
 * order, to the host's applyRange after casting the host to AdapterHost.
 */
package app.callback;

import app.util.ActivityCallback;

public final class LongRangeBinder implements ActivityCallback.Action {
    public final AdapterHost.Item item;
    public final int index;
    public final long start;
    public final long end;

    public LongRangeBinder(AdapterHost.Item item, int index, long start, long end) {
        this.item = item;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyRange(this.item, this.index, this.start, this.end);
    }
}
