package app.callback;

import app.util.ActivityCallback;

public final class LongRangeBinder implements ActivityCallback.Action {
    public final AdapterHost.Item callback;
    /**
     * Passed through unchanged with the start and end pair; no ordering between start and end is
     * checked here.
     */
    public final int index;
    public final long start;
    public final long end;

    public LongRangeBinder(AdapterHost.Item callback, int index, long start, long end) {
        this.callback = callback;
        this.index = index;
        this.start = start;
        this.end = end;
    }

    /**
     * All four values are forwarded as they were at construction time.
     */
    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyRange(this.callback, this.index, this.start, this.end);
    }
}
