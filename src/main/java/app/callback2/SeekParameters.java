/*
 * Holds non-negative seek tolerances in microseconds and resolves a seek to the nearer of two sync
 * points inside that window. Equality compares both tolerances. DEFAULT has zero tolerance, so it
 * always returns the requested position.
 */
package app.callback2;

import androidx.annotation.Nullable;

public final class SeekParameters {
    public static final SeekParameters DEFAULT;

    static {
        SeekParameters defaultParameters = new SeekParameters(0L, 0L);
        new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekParameters(Long.MAX_VALUE, 0L);
        new SeekParameters(0L, Long.MAX_VALUE);
        DEFAULT = defaultParameters;
    }

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    /**
     * checkArgument throws IllegalArgumentException for a negative tolerance.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(toleranceBeforeUs >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekParameters.class != obj.getClass()) {
            return false;
        }
        SeekParameters other = (SeekParameters) obj;
        return toleranceBeforeUs == other.toleranceBeforeUs
                && toleranceAfterUs == other.toleranceAfterUs;
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to its low 32 bits, so Long.MAX_VALUE hashes as -1; equal objects
        // still hash equally.
        return ((int) toleranceBeforeUs) * 31 + (int) toleranceAfterUs;
    }

    public final long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            return positionUs;
        }
        // Subtraction and addition saturate at Long.MIN_VALUE / Long.MAX_VALUE on overflow
        long minPositionUs = positionUs - toleranceBeforeUs;
        // Subtraction overflows only when the operands differ in sign and the result's sign
        // differs from positionUs; Long.MIN_VALUE + 10 minus 100 wraps positive.
        if (((toleranceBeforeUs ^ positionUs) & (positionUs ^ minPositionUs)) < 0L) {
            minPositionUs = Long.MIN_VALUE;
        }
        long maxPositionUs = positionUs + toleranceAfterUs;
        // Addition overflows only when the result's sign differs from both operands.
        if (((toleranceAfterUs ^ maxPositionUs) & (positionUs ^ maxPositionUs)) < 0L) {
            maxPositionUs = Long.MAX_VALUE;
        }
        boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
        boolean secondSyncPositionValid =
                minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
        // With tolerances 1000, position 5000 and syncs 4500 and 5800, the window is 4000 to 6000
        // and distances are 500 and 800, so 4500 wins; ties go to the first sync.
        if (firstSyncPositionValid && secondSyncPositionValid) {
            return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)
                    ? firstSyncUs
                    : secondSyncUs;
        } else if (firstSyncPositionValid) {
            return firstSyncUs;
        } else {
            // If neither sync point fits, the earliest allowed position is returned.
            return secondSyncPositionValid ? secondSyncUs : minPositionUs;
        }
    }
}
