package com.zenrotro.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/** The wheel: one sector per name, turned by angle degrees, under a fixed pointer at the top. */
public class RotatePan extends View {

    private static final int[] COLORS = {0xFFFFB300, 0xFFFB8C00};

    public ArrayList<String> names = new ArrayList<>();
    /** Turn drawn now, 0 to 359; the next spin starts from it. */
    public int angle;
    public int sectorAngle;
    /** Half a sector, so a spin stops with the pointer in the middle of a sector. */
    public int angleOffset;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
        // Integer division: 7 names give 51, not 51.43. An empty list throws ArithmeticException.
        sectorAngle = 360 / names.size();
        angleOffset = sectorAngle / 2;
        invalidate();
    }

    /** Index of the name under the pointer. */
    public int getSelectedIndex() {
        // Sectors run clockwise from the top, so the sector under the pointer is at 360 - angle.
        // Example: 4 names (90 each) and angle 100 give 260 / 90 = 2.
        return (int) ((360 - angle) % 360 / (360f / names.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float sweep = 360f / names.size();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 8);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        // Only sectors and names turn; the pointer is drawn after restore, so it stays fixed.
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < names.size(); i++) {
            paint.setColor(COLORS[i % 2]);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            paint.setColor(Color.WHITE);
            canvas.drawText(names.get(i), cx, cy - radius * 0.65f, paint);
            canvas.restore();
        }
        canvas.restore();
        pointer.reset();
        pointer.moveTo(cx - radius / 12, cy - radius);
        pointer.lineTo(cx + radius / 12, cy - radius);
        pointer.lineTo(cx, cy - radius * 5 / 6);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
