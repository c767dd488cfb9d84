package app.callback2;

import android.content.Context;
import android.os.Looper;

public interface PlayerSetup extends Player {

    interface Listener {
        default void onReady() {
        }
    }

    /**
     * Default player configuration. Each injected component is wrapped in a supplier that returns
     * that same instance on every call. buildCalled is left false by this constructor.
     */
    final class Builder {
        public boolean buildCalled;
        public final Context context;
        public final app.function.Supplier<RendererFactory> rendererFactory;
        public final app.function.Supplier<app.media.TrackSelection.Factory> trackSelectorProvider;
        public final app.function.Supplier<app.load.LoadControl> loadControlProvider;
        public final app.function.Supplier<MediaPeriod> bandwidthMeterProvider;
        public final app.function.Supplier<app.analytics.AnalyticsCollector> analyticsCollectorProvider;
        public final app.function.Function<app.util.Clock, app.callback.MediaListener> mediaSourceFactoryProvider;

        public final Looper looper;
        public final app.task.PriorityTaskManager priorityTaskManager;

        public final int bufferingMode;

        public final boolean useLazyPreparation;
        public final boolean handleAudioFocus;
        public final SeekParameters seekParameters;
        public final PlaybackSpeedControl playbackSpeedControl;
        public final app.util.SystemClock clock;
        public final long releaseTimeoutMs;
        public final long seekTimeoutMs;

        public Builder(
                Context context,
                RendererFactory renderersFactory,
                app.media.TrackSelector trackSelector,
                app.load.LoadControl loadControl,
                MediaPeriod bandwidthMeter,
                app.analytics.DefaultAnalyticsCollector analyticsCollector,
                app.callback.MediaSourceFactory mediaSourceFactory
        ) {
            final ConstantProvider rendererFactoryProvider = new ConstantProvider(renderersFactory);
            final ValueSupplier trackSelectorSupplier = new ValueSupplier(trackSelector);
            final ValueProvider loadControlProvider = new ValueProvider(loadControl);
            final InstanceProvider bandwidthMeterProvider = new InstanceProvider(bandwidthMeter);
            final InstanceSupplier analyticsCollectorSupplier = new InstanceSupplier(analyticsCollector);
            final MediaListenerFunction mediaSourceFactoryProvider = new MediaListenerFunction(mediaSourceFactory);

            this.context = context;
            this.rendererFactory = rendererFactoryProvider;
            this.trackSelectorProvider = trackSelectorSupplier;
            this.loadControlProvider = loadControlProvider;
            this.bandwidthMeterProvider = bandwidthMeterProvider;
            this.analyticsCollectorProvider = analyticsCollectorSupplier;
            this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
            int sdkInt = app.util.Util.SDK_INT;
            // Current thread's looper, or the main looper when the thread has none
            Looper currentLooper = Looper.myLooper();
            this.looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
            this.priorityTaskManager = app.task.PriorityTaskManager.DEFAULT;
            this.bufferingMode = 1;
            this.useLazyPreparation = true;
            this.seekParameters = SeekParameters.DEFAULT;

            // The speed control bounds are in microseconds, so 20 ms becomes 20_000 and 500 ms
            // becomes 500_000.
            long minMs = app.util.Util.msToUs(20L);
            long maxMs = app.util.Util.msToUs(500L);
            this.playbackSpeedControl = new PlaybackSpeedControl(minMs, maxMs, 0.999f);
            this.clock = app.util.Clock.DEFAULT;
            // Unlike the speed bounds, these timeouts stay in milliseconds: 500 for release and
            // 2000 for seek.
            this.releaseTimeoutMs = 500L;
            this.seekTimeoutMs = 2000L;
            this.handleAudioFocus = true;
        }
    }
}
