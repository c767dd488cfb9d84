package app.io;

import java.io.IOException;

/**
 * Extends IOException, so catch blocks for IOException also catch it.
 */
public class StreamException extends IOException {
}
