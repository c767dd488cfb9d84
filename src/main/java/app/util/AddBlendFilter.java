/*
 * Additive blend for single pixels: for each coordinate it adds the given r, g and b to the
 * matching pixel of a source bitmap and stores the result in a shared row-major pixel array.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AddBlendFilter implements PixelFilters.PixelOp {

    public final Bitmap source;

    public final int[] pixels;

    public final int width;

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        int pixel = this.source.getPixel(x, y);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        // Each channel sum is clamped at 255, so 200 plus 100 gives 255; the incoming alpha a is
        // ignored and the output is always opaque.
        int sumRed = r + red;
        if (sumRed > 255) {
            sumRed = 255;
        }
        int sumGreen = g + green;
        if (sumGreen > 255) {
            sumGreen = 255;
        }
        int sumBlue = b + blue;
        if (sumBlue > 255) {
            sumBlue = 255;
        }
        // The index y * width + x treats width as the row length of pixels, so x must stay below
        // width.
        this.pixels[(y * this.width) + x] = Color.argb(255, sumRed, sumGreen, sumBlue);
    }

    public AddBlendFilter(Bitmap bitmap, int[] pixels, int width) {
        this.source = bitmap;
        this.pixels = pixels;
        this.width = width;
    }
}
