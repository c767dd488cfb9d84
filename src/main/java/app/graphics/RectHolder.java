package app.graphics;

import android.graphics.RectF;

/** One rectangle shared by the corner-size conversions. */
public final class RectHolder {
    public static final RectF rect = new RectF();
}
