package app.transport;

import java.io.IOException;

import app.frame.Frame;

/**
 * Gets either a frame with its response or a frame with its IOException.
 */
public interface FrameListener {
    void onError(Frame frame, IOException e);

    void onFrame(Frame frame, Response response);
}
