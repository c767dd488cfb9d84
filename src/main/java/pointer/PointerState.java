package pointer;

/** State of the decibel meter's pointer, kept across readings. */
public final class PointerState {

    /** The smoothed reading in decibels that the pointer shows. */
    public static float smoothedDecibel;

    /**
     * Only static state: one pointer value for the whole process.
     */
    private PointerState() {
    }
}
