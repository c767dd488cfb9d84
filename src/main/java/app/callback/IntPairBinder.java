package app.callback;

import app.util.ActivityCallback;

public final class IntPairBinder implements ActivityCallback.Action {
    public final AdapterHost.Item callback;
    public final int first;
    public final int second;

    /**
     * The two ints are forwarded in this order to applyIntPair, so swapping them at construction
     * swaps them at the host.
     */
    public IntPairBinder(AdapterHost.Item callback, int first, int second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyIntPair(this.callback, this.first, this.second);
    }
}
