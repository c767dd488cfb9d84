/*
 * IOException carrying the ErrorCode that reset a stream, with the code also placed in its
 * message.
 */
package app.proto;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
