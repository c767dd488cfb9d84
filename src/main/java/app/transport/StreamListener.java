/*
 * Receives a stream with its response; DEFAULT is a shared NoopStreamListener.
 */
package app.transport;

import app.listener.NoopStreamListener;

public interface StreamListener {
    public static final NoopStreamListener DEFAULT = new NoopStreamListener();

    void onEvent(Stream stream, Response response);
}
