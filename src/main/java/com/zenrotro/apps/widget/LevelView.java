package com.zenrotro.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A bubble level: the bubble sits in the middle when the phone lies flat and moves to the raised side. */
public class LevelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float pitch;
    private float roll;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tilt in radians. */
    public void setPitchAndRoll(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float bubble = radius / 6;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(200, 230, 200));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        // The ring marks level. It is a bit larger than the bubble, which sits inside it when both
        // angles are 0.
        canvas.drawCircle(cx, cy, bubble * 1.2f, paint);
        float reach = radius - bubble;
        // sin keeps each axis within ±reach. Example: radius 300 gives bubble 50 and reach 250,
        // and a roll of 0.5 rad moves it 0.479 × 250 ≈ 120 px.
        float x = cx + (float) Math.sin(roll) * reach;
        float y = cy + (float) Math.sin(pitch) * reach;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(40, 140, 60));
        canvas.drawCircle(x, y, bubble, paint);
    }
}
