/*
 * Resource with a sink, a size and a stream. Closing it quietly closes only the sink and
 * suppresses any error from that close.
 */
package app.transport;

import java.io.Closeable;

import okio.Sink;
import com.google.android.exoplayer2.util.Util;

public abstract class BufferedResource implements Closeable {
    public abstract Sink getSink();

    public abstract long getSize();

    public abstract ResourceStream getStream();

    @Override
    public void close() {
        Util.closeQuietly(getSink());
    }
}
