package app.util;

import android.graphics.Color;

public final class PalettePixelFilter implements PixelFilters.PixelOp {

    public final int[] pixels;

    public final int width;

    public final int[] palette;

    /**
     * Each colour channel is a lookup into palette, so r, g and b must be valid palette indices.
     * Alpha a passes through.
     */
    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        int index = (y * this.width) + x;
        int[] palette = this.palette;
        this.pixels[index] = Color.argb(a, palette[r], palette[g], palette[b]);
    }

    public PalettePixelFilter(int[] pixels, int[] palette, int width) {
        this.pixels = pixels;
        this.width = width;
        this.palette = palette;
    }
}
