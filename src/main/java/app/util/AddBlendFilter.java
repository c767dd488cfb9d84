package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AddBlendFilter implements PixelFilters.PixelOp {

    public final Bitmap source;

    public final int[] pixels;

    public final int width;

    @Override
    public final void apply(int i, int i2, int i3, int i4, int i5, int i6) {
        int pixel = this.source.getPixel(i, i2);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        // Adds each channel of the source pixel at the same x and y, capped at 255, so 200 + 100
        // gives 255.
        int i7 = i4 + red;
        if (i7 > 255) {
            i7 = 255;
        }
        int i8 = i5 + green;
        if (i8 > 255) {
            i8 = 255;
        }
        int i9 = i6 + blue;
        if (i9 > 255) {
            i9 = 255;
        }
        // Alpha is always 255, and pixels is indexed y * width + x.
        this.pixels[(i2 * this.width) + i] = Color.argb(255, i7, i8, i9);
    }

    public AddBlendFilter(Bitmap bitmap, int[] iArr, int i) {
        this.source = bitmap;
        this.pixels = iArr;
        this.width = i;
    }
}
