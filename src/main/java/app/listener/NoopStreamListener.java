package app.listener;

import app.transport.Response;
import app.transport.Stream;
import app.transport.StreamListener;

public final class NoopStreamListener implements StreamListener {
    /**
     * Ignores every event; fits where a listener is required but nothing should happen.
     */
    @Override
    public void onEvent(Stream stream, Response response) {
    }
}
