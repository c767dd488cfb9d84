package app.listener;

import app.transport.SetLongValueAction;
import app.transport.Stream;
import app.transport.StreamListener;

public final class NoopStreamListener implements StreamListener {
    @Override
    public void onEvent(Stream stream, SetLongValueAction setLongValueAction) {
    }
}
