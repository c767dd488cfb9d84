package app.callback2;

import android.util.Pair;

/** Queue of media samples a renderer reads from. */
public interface SampleQueue {

    boolean isEmpty();

    boolean isEnd();

    int findReadIndex(int readIndex, int mode, boolean end);

    int findSkipIndex(int readIndex, int mode, boolean end);

    FormatHolder peekFormat(int index, FormatHolder holder);

    void peek(int index, Sample sample);

    Pair read(Sample sample, Position position, int flags, long startTime);

    void skip(Object value, Position position);

    /** Format state of the sample at a read index. */
    final class FormatHolder {
        /**
         * All three flags start false, so an unfilled holder reports no format.
         */
        public boolean hasFormat;
        public boolean needsDrm;
        public boolean required;

        public boolean isRequired() {
            return required;
        }
    }

    final class Position {
        public long offset;
    }

    final class Sample {
        /**
         * One shared object, so checks against it should compare by identity with ==.
         */
        public static final Object NO_VALUE = new Object();
        public long time;
        public Object value;
    }
}
