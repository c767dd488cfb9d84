package app.media;

/** A group of video formats of the same content, with their sizes in pixels. */
public final class MediaGroup {
    public final int size;
    public final Item[] items;

    public MediaGroup(Item... items) {
        // The array is kept, not copied; calling with no items gives size 0, not null.
        this.items = items;
        this.size = items.length;
    }

    public static final class Item {
        public final int width;
        public final int height;

        public Item(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
