package com.zenrotro.apps.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound level meter: a dial from 0 to 120 dB whose pointer swings to the reading, with the reading
 * written below it.
 */
public class CompassServantView extends View {

    private static final int MAX_DECIBEL = 120;

    /** Told when the pointer has reached a new reading. */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    public AnimationEndListener listener;
    /** The reading shown, in dB. */
    public int decibel;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private float pointer;
    private ValueAnimator animator;

    public CompassServantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setServantListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    public void setPointerDecibel(int decibel) {
        this.decibel = decibel;
        if (animator != null) {
            // Cancelling also ends the old animator, which reports that end to its own listeners.
            animator.cancel();
        }
        // The pointer starts from where it is drawn now, so a reading that cuts off another still
        // moves smoothly. The text shows the raw value but the pointer is clamped to 0..120: 150
        // dB is drawn at 120.
        animator = ValueAnimator.ofFloat(pointer, Math.min(Math.max(decibel, 0), MAX_DECIBEL));
        animator.setDuration(100);
        animator.addUpdateListener(a -> {
            pointer = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new CompassAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 80% of the half size leaves room for the stroke and the text below.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        dial.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 10);
        paint.setColor(Color.LTGRAY);
        // The dial starts at 150 degrees (clockwise from 3 o'clock) and spans 240. So 60 dB puts
        // the pointer at 150 + 120 = 270, straight up.
        canvas.drawArc(dial, 150, 240, false, paint);
        paint.setColor(Color.RED);
        canvas.drawArc(dial, 150, 240 * pointer / MAX_DECIBEL, false, paint);
        double angle = Math.toRadians(150 + 240 * pointer / MAX_DECIBEL);
        paint.setStrokeWidth(radius / 30);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(radius / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(decibel + " dB", cx, cy + radius * 0.7f, paint);
    }
}
