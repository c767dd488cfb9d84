package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class LevelsPixelFilter implements PixelFilters.PixelOp {

    public final Bitmap source;

    public final int[] pixels;

    public final int width;

    public LevelsPixelFilter(Bitmap bitmap, int[] iArr, int i) {
        this.source = bitmap;
        this.pixels = iArr;
        this.width = i;
    }

    /**
     * Scales each channel to 255 * value / limit, so red 128 with i4 255 gives 128 and red 64 with
     * i4 128 gives 127; each is capped at 255, and alpha is always 255.
     */
    @Override
    public final void apply(int i, int i2, int i3, int i4, int i5, int i6) {
        int pixel = this.source.getPixel(i, i2);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        float f = 255.0f / (((float) i4) / ((float) red));
        float f2 = 255.0f / (((float) i5) / ((float) green));
        float f3 = 255.0f / (((float) i6) / ((float) blue));
        // Output is row-major: y * width + x.
        this.pixels[(i2 * this.width) + i] = Color.argb(255, (int) Math.min(255.0f, f), (int) Math.min(255.0f, f2), (int) Math.min(255.0f, f3));
    }
}
