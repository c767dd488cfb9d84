package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class LevelsPixelFilter implements PixelFilters.PixelOp {

    public final Bitmap source;

    public final int[] pixels;

    public final int width;

    public LevelsPixelFilter(Bitmap bitmap, int[] pixels, int width) {
        this.source = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    /**
     * Scales each channel to 255 * value / limit, so red 128 with r 255 gives 128 and red 64 with
     * r 128 gives 127; each is capped at 255, and alpha is always 255.
     */
    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        int pixel = this.source.getPixel(x, y);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        float scaledRed = 255.0f / (((float) r) / ((float) red));
        float scaledGreen = 255.0f / (((float) g) / ((float) green));
        float scaledBlue = 255.0f / (((float) b) / ((float) blue));
        // Output is row-major: y * width + x.
        this.pixels[(y * this.width) + x] = Color.argb(255, (int) Math.min(255.0f, scaledRed), (int) Math.min(255.0f, scaledGreen), (int) Math.min(255.0f, scaledBlue));
    }
}
