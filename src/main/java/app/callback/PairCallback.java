/*
 * Stores an event target and an int, and invoke passes both to AdapterHost.applyMedia on the host
 * it receives.
 */
package app.callback;

import app.util.ActivityCallback;

public final class PairCallback implements ActivityCallback.Action {
    public final AdapterHost.EventInfo target;
    public final int value;

    @Override
    public final void invoke(Object o) {
        AdapterHost host = (AdapterHost) o;
        host.applyMedia(target, value);
    }

    public PairCallback(AdapterHost.EventInfo target, int value) {
        this.target = target;
        this.value = value;
    }
}
