package callbacks;

public final class Holder {

    /** Maps a playback position to an index. */
    public interface Converter {
        /**
         * Both the position and the returned index are longs.
         */
        long convertPosition(long position);
    }
}
