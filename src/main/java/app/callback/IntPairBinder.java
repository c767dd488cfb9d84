/*
 * Captures an item and two ints so that a later invoke can pass them, in constructor order, to the
 * host's applyIntPair, after casting the host to AdapterHost.
 */
package app.callback;

import app.util.ActivityCallback;

public final class IntPairBinder implements ActivityCallback.Action {
    public final AdapterHost.Item item;
    public final int first;
    public final int second;

    public IntPairBinder(AdapterHost.Item item, int first, int second) {
        this.item = item;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyIntPair(this.item, this.first, this.second);
    }
}
