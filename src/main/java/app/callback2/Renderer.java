/*
 * Declares the lifecycle and query surface of a renderer. It is enabled with formats and a sample
 * stream, then started, rendered at a position, stopped, disabled and reset, with seeking,
 * flushing and readiness checks alongside. It also extends the host message interface and adds a
 * handleMessage entry point.
 */
package app.callback2;

import androidx.annotation.Nullable;

import app.callback.PlayerMessage;
import app.common.StreamHandle;
import app.io.StreamException;
import app.media.SampleStream;

/**
 * 渲染器接口，定义渲染的基本操作。
 */
public interface Renderer extends HostMessage.Host {

    int getTrackType();

    String getName();

    int getState();

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream,
                long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs,
                long offsetUs) throws RendererException;

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs);

    void start();

    void render(long positionUs, long elapsedRealtimeUs);

    void stop();

    void disable();

    MediaClock getMediaClock();

    void reset();

    void handleMessage(int maskInt, PlayerMessage message);

    void seek(long positionUs) throws RendererException;

    boolean hasReadStreamToEnd();

    /**
     * The default body does nothing, so implementations that do not react to speed changes need
     * not override it.
     */
    default void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws RendererException {
    }
    void flush();
    /**
     * Two notifications, one for becoming ready and one for reaching the end.
     */
    interface Callback {
        void onRendererReady();
        void onRendererEnded();
    }
    boolean isReady();
    boolean isEnded();
    @Nullable
    StreamHandle getStream();
    @Nullable
    SampleStream getFormat();
    long getReadingPositionUs();
    boolean isSourceReady();
    void maybeThrowStreamError() throws StreamException;
}
