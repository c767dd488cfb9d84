package app.util;

import android.graphics.Color;

public final class PalettePixelFilter implements PixelFilters.PixelOp {

    public final int[] pixels;

    public final int width;

    public final int[] palette;

    /**
     * Each colour channel is a lookup into palette, so i4 to i6 must be valid palette indices.
     * Alpha i3 passes through.
     */
    @Override
    public final void apply(int i, int i2, int i3, int i4, int i5, int i6) {
        int i7 = (i2 * this.width) + i;
        int[] iArr = this.palette;
        this.pixels[i7] = Color.argb(i3, iArr[i4], iArr[i5], iArr[i6]);
    }

    public PalettePixelFilter(int[] iArr, int[] iArr2, int i) {
        this.pixels = iArr;
        this.width = i;
        this.palette = iArr2;
    }
}
