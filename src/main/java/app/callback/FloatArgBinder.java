/*
 * Captures an item and a float so that a later invoke can pass both to the host's applyFloat, with
 * the host cast to AdapterHost.
 */
package app.callback;

import app.util.ActivityCallback;

public final class FloatArgBinder implements ActivityCallback.Action {
    public final AdapterHost.Item item;
    public final float value;

    public FloatArgBinder(AdapterHost.Item item, float value) {
        this.item = item;
        this.value = value;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyFloat(this.item, this.value);
    }
}
