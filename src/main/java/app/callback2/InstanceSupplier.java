package app.callback2;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.common.base.Supplier;

/** get() returns the same collector every time. */
public final class InstanceSupplier implements Supplier {
    public final DefaultAnalyticsCollector value;

    public InstanceSupplier(DefaultAnalyticsCollector value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        // No new collector is made per call; every caller shares this one instance.
        return this.value;
    }
}
