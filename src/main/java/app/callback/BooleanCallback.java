/*
 * Packs an int, an event target and a boolean so that a later invoke can pass them, in the same
 * order, to AdapterHost.setMediaFlag.
 */
package app.callback;

import app.util.ActivityCallback;

public final class BooleanCallback implements ActivityCallback.Action {
    public final AdapterHost.EventInfo target;
    public final boolean flag;
    public final int value;

    @Override
    public final void invoke(Object o) {
        // The invoke argument must be an AdapterHost, or the cast throws ClassCastException.
        AdapterHost host = (AdapterHost) o;
        host.setMediaFlag(value, target, flag);
    }

    public BooleanCallback(int value, AdapterHost.EventInfo target, boolean flag) {
        this.target = target;
        this.flag = flag;
        this.value = value;
    }
}
