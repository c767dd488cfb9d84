package app.util;

import android.graphics.Color;

public final class GrayscaleFilter implements PixelFilters.PixelOp {

    public final int[] pixels;

    public final int width;

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        // Integer average of the three channels, so 10, 20 and 31 give 20. Alpha a is kept.
        int gray = ((r + g) + b) / 3;
        this.pixels[(y * this.width) + x] = Color.argb(a, gray, gray, gray);
    }

    public GrayscaleFilter(int width, int[] pixels) {
        this.pixels = pixels;
        this.width = width;
    }
}
