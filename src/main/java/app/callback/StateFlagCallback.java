/*
 * Stores an event target and a flag, and invoke passes both to AdapterHost.setMediaState on the
 * host it receives.
 */
package app.callback;

import app.util.ActivityCallback;

public final class StateFlagCallback implements ActivityCallback.Action {
    public final AdapterHost.EventInfo target;
    public final boolean flag;

    @Override
    public final void invoke(Object o) {
        AdapterHost host = (AdapterHost) o;
        host.setMediaState(target, flag);
    }

    public StateFlagCallback(AdapterHost.EventInfo target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }
}
