package util;

/**
 * Glide's Util keeps its char table private; this holds the one field read.
 */
public final class Util {
    /**
     * Length 64, so an index into it must be 0 to 63.
     */
    public static final char[] CHARS = new char[64];
}
