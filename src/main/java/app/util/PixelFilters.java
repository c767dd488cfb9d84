package app.util;

public final class PixelFilters {

    /** Called once per pixel with its position and its alpha, red, green and blue. */
    public interface PixelOp {
        /**
         * Each channel arrives as its own int rather than as one packed color.
         */
        void apply(int x, int y, int a, int r, int g, int b);
    }
}
