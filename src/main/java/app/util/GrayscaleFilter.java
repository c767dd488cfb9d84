package app.util;

import android.graphics.Color;

public final class GrayscaleFilter implements PixelFilters.PixelOp {

    public final int[] pixels;

    public final int width;

    @Override
    public final void apply(int i, int i2, int i3, int i4, int i5, int i6) {
        // Integer average of the three channels, so 10, 20 and 31 give 20. Alpha i3 is kept.
        int i7 = ((i4 + i5) + i6) / 3;
        this.pixels[(i2 * this.width) + i] = Color.argb(i3, i7, i7, i7);
    }

    public GrayscaleFilter(int i, int[] iArr) {
        this.pixels = iArr;
        this.width = i;
    }
}
