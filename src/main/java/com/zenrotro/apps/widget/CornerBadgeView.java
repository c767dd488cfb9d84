package com.zenrotro.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A corner badge: a filled triangle in the top right corner with a short label on it. */
public class CornerBadgeView extends View {

    /** The label; the caller sets it and then invalidates. */
    public String label = "";
    /**
     * label must not be null, because drawText throws on a null string.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int color = Color.RED;

    public CornerBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the fill colour. */
    public void setBadgeColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        // The corners are top-left, top-right and bottom-right, so the long edge is the diagonal.
        // The label runs along it after a 45 degree turn.
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(h / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(45, w / 2, h / 2);
        // Moving h/8 up in the turned frame shifts the text towards the top right, into the filled
        // half.
        canvas.drawText(label, w / 2, h / 2 - h / 8, paint);
        canvas.restore();
    }
}
