/*
 * Unchecked exception type that can be built with or without a detail message.
 */
package app.core;

public final class AbortException extends RuntimeException {

    public AbortException() {
    }

    public AbortException(String message) {
        super(message);
    }

}
