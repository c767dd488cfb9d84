/*
 * Holds an event target, an int and a kind so that invoke can call one of two AdapterHost methods
 * with the same target and int.
 */
package app.callback;

import app.util.ActivityCallback;

public final class IntArgCallback implements ActivityCallback.Action {
    public final int kind;
    public final AdapterHost.EventInfo target;
    public final int value;

    @Override
    public final void invoke(Object o) {
        // Kind 0 selects the media and any other kind updates it. Note that the constructor takes
        // kind last, after target and value.
        switch (kind) {
			case 0: {
				AdapterHost host = (AdapterHost) o;
				host.selectMedia(target, value);
				break;
			}
			default: {
				AdapterHost host = (AdapterHost) o;
				host.updateMedia(target, value);
			}
		}
    }

    public IntArgCallback(AdapterHost.EventInfo target, int value, int kind) {
        this.kind = kind;
		this.target = target;
		this.value = value;
    }
}
