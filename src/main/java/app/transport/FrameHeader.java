package app.transport;

/**
 * Declares no members; it only names a type.
 */
public interface FrameHeader {
}
