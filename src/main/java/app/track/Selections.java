package app.track;

import app.media.MediaGroup;

import com.google.common.collect.ImmutableList;

/** Track choices made from a media group for a viewport. */
public final class Selections {

    public static final class Factory {

        public interface Creator {
            /**
             * The returned list is raw-typed, so the kind of its entries is not checked.
             */
            ImmutableList createSelections(int groupIndex, MediaGroup group, int[] support);
        }
    }

    /** The viewport the tracks are chosen for; rotated lets it be turned to fit. */
    public static final class Options {
        /**
         * width and height start at 0 until set.
         */
        public int width;
        public int height;
        public boolean rotated;
    }

    /** One track of a group, marked when it is the best fit for the viewport. */
    public static class Simple {
        public final int groupIndex;
        public final MediaGroup group;
        public final int trackIndex;
        public final Options options;
        public final int support;
        /**
         * label is null unless the six-argument constructor is used.
         */
        public String label;

        public Simple(int groupIndex, MediaGroup group, int trackIndex, Options options, int support) {
            this.groupIndex = groupIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.options = options;
            this.support = support;
        }

        public Simple(int groupIndex, MediaGroup group, int trackIndex, Options options, int support, String label) {
            // Delegates so both constructors set the same final fields; label is set afterwards.
            this(groupIndex, group, trackIndex, options, support);
            this.label = label;
        }
    }

    public static final class Entry extends Simple {
        public final int value;
        /**
         * selected is fixed at construction; a new Entry is needed to change it.
         */
        public final boolean selected;

        public Entry(int groupIndex, MediaGroup group, int trackIndex, Options options, int support, int value, boolean selected) {
            // Uses the five-argument constructor, so an Entry's label stays null until assigned.
            super(groupIndex, group, trackIndex, options, support);
            this.value = value;
            this.selected = selected;
        }
    }
}
