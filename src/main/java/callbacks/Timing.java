package callbacks;

/** Units per second of a time base, and how many entries it indexes. */
public final class Timing {
    /**
     * Example: with a scale of 1000, a value of 2500 is 2.5 seconds.
     */
    public long scale;
    public long count;
}
