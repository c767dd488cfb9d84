/*
 * Declares a player type that extends Player, a listener hook with a no-op default, and a Builder
 * that captures the player's dependencies and default settings. The Builder constructor wraps each
 * given dependency in a Supplier or Function. It then fixes the looper, timing and playback
 * defaults. Every configuration field except buildCalled is final, so it can only be set by that
 * constructor.
 */
package app.callback2;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

public interface PlayerSetup extends Player {

    interface Listener {
        /**
         * The empty default lets implementers skip this hook without overriding it.
         */
        default void onReady() {
        }
    }

    final class Builder {
        public boolean buildCalled;
        public final Context context;
        /**
         * Backed by a ConstantProvider, so each get returns the factory passed to the constructor.
         */
        public final com.google.common.base.Supplier<RendererFactory> rendererFactory;
        public final com.google.common.base.Supplier<com.google.android.exoplayer2.trackselection.TrackSelector> trackSelectorProvider;
        public final com.google.common.base.Supplier<com.google.android.exoplayer2.LoadControl> loadControlProvider;
        public final com.google.common.base.Supplier<MediaPeriod> bandwidthMeterProvider;
        public final com.google.common.base.Supplier<com.google.android.exoplayer2.analytics.AnalyticsCollector> analyticsCollectorProvider;
        public final com.google.common.base.Function<com.google.android.exoplayer2.util.Clock, app.callback.MediaListener> mediaSourceFactoryProvider;

        /**
         * Captured when the Builder is created, so the thread that constructs it decides which
         * looper is used.
         */
        public final Looper looper;
        public final app.task.PriorityTaskManager priorityTaskManager;

        public final int bufferingMode;

        public final boolean useLazyPreparation;
        public final boolean handleAudioFocus;
        public final SeekParameters seekParameters;
        public final PlaybackSpeedControl playbackSpeedControl;
        public final com.google.android.exoplayer2.util.Clock clock;
        public final long releaseTimeoutMs;
        public final long seekTimeoutMs;

        public Builder(
                Context context,
                RendererFactory renderersFactory,
                com.google.android.exoplayer2.trackselection.TrackSelector trackSelector,
                com.google.android.exoplayer2.LoadControl loadControl,
                MediaPeriod bandwidthMeter,
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector analyticsCollector,
                app.callback.MediaSourceFactory mediaSourceFactory
        ) {
            final ConstantProvider rendererFactoryProvider = new ConstantProvider(renderersFactory);
            // Each lambda captures the given instance, so every get returns that same object.
            final com.google.common.base.Supplier trackSelectorSupplier = () -> trackSelector;
            final com.google.common.base.Supplier loadControlProvider = () -> loadControl;
            final InstanceProvider bandwidthMeterProvider = new InstanceProvider(bandwidthMeter);
            final InstanceSupplier analyticsCollectorSupplier = new InstanceSupplier(analyticsCollector);
            // The media source factory is held as a Function from Clock to MediaListener rather
            // than as a plain Supplier.
            final MediaListenerFunction mediaSourceFactoryProvider = new MediaListenerFunction(mediaSourceFactory);

            this.context = context;
            this.rendererFactory = rendererFactoryProvider;
            this.trackSelectorProvider = trackSelectorSupplier;
            this.loadControlProvider = loadControlProvider;
            this.bandwidthMeterProvider = bandwidthMeterProvider;
            this.analyticsCollectorProvider = analyticsCollectorSupplier;
            this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
            // Current thread's looper, or the main looper when the thread has none
            Looper currentLooper = Looper.myLooper();
            this.looper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
            this.priorityTaskManager = app.task.PriorityTaskManager.DEFAULT;
            this.bufferingMode = 1;
            this.useLazyPreparation = true;
            this.seekParameters = SeekParameters.DEFAULT;

            // 20 ms and 500 ms are converted to microseconds, 20000 and 500000, before they go to
            // the speed control.
            long minUs = com.google.android.exoplayer2.util.Util.msToUs(20L);
            long maxUs = com.google.android.exoplayer2.util.Util.msToUs(500L);
            this.playbackSpeedControl = new PlaybackSpeedControl(minUs, maxUs, 0.999f);
            this.clock = com.google.android.exoplayer2.util.Clock.DEFAULT;
            // These timeouts stay in milliseconds, unlike the microsecond bounds above.
            this.releaseTimeoutMs = 500L;
            this.seekTimeoutMs = 2000L;
            this.handleAudioFocus = true;
        }
    }
}
