/*
 * Maps numeric state codes to label strings through stateName. As a Provider, it returns a new
 * array holding one new ModuleImpl on each getModules call.
 */
package app.callback;

import app.ext.Module;
import app.ext.Provider;
import app.ext.impl.ModuleImpl;
import app.util.ActivityCallback;

public final class StateLabels implements ActivityCallback.Action, Provider {

    public StateLabels(int kind, AdapterHost.EventInfo target, boolean flag) {
    }

    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            // Any other code, such as 0 or 4, returns the four-letter string "null", not a null
            // reference.
            default:
                return "null";
        }
    }

    @Override
    public void invoke(Object o) {
        AdapterHost host = (AdapterHost) o;
    }

    @Override
    public Module[] getModules() {
        return new Module[]{new ModuleImpl()};
    }
}
