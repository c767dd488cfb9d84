/*
 * Captures an item and an int so that a later invoke can hand both to the host's applyInt, after
 * casting the host to AdapterHost.
 */
package app.callback;

import app.util.ActivityCallback;

public final class IntArgBinder implements ActivityCallback.Action {
    public final AdapterHost.Item item;
    public final int value;

    public IntArgBinder(AdapterHost.Item item, int value) {
        this.item = item;
        this.value = value;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyInt(this.item, this.value);
    }
}
