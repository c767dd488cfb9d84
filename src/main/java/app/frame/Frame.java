package app.frame;

/**
 * Declares no members; it only names a type.
 */
public interface Frame {
}
