package app.callback;

import app.util.ActivityCallback;

public final class FloatArgBinder implements ActivityCallback.Action {
    public final AdapterHost.Item callback;
    /**
     * Passed unchanged to applyFloat; no range is checked here.
     */
    public final float value;

    public FloatArgBinder(AdapterHost.Item callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).applyFloat(this.callback, this.value);
    }
}
