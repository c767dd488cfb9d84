/*
 * Checked IOException subtype with no message or fields of its own.
 */
package app.proto;

import java.io.IOException;

public final class FrameException extends IOException {
}
