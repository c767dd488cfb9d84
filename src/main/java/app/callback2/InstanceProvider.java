/*
 * Supplier that returns the same MediaPeriod instance it was constructed with on every get call.
 */
package app.callback2;

public final class InstanceProvider implements com.google.common.base.Supplier {
    public final MediaPeriod value;

    public InstanceProvider(MediaPeriod value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
