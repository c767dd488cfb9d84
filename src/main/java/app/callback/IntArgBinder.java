package app.callback;

import app.util.ActivityCallback;

public final class IntArgBinder implements ActivityCallback.Action {
    public final AdapterHost.Item callback;
    public final int value;

    public IntArgBinder(AdapterHost.Item callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    /**
     * Passes the stored int unchanged; host must be an AdapterHost or the cast throws.
     */
    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyInt(this.callback, this.value);
    }
}
