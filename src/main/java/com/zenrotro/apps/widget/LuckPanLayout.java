package com.zenrotro.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of the lucky wheel: a rim of lights that blink, around the RotatePan (its first child) and
 * the start button.
 */
public class LuckPanLayout extends FrameLayout {

    /** Told the index of the name under the pointer when a spin ends. */
    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    public AnimationEndListener endListener;
    public RotatePan rotatePan;
    public boolean blink;
    /**
     * In ms. The end of a spin sets it back to 500.
     */
    public int blinkDelay = 500;

    private final LuckPanTicker ticker = new LuckPanTicker(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the rim and lights would not be drawn.
        setWillNotDraw(false);
        // The padding is the rim (16 dp). Lights sit on its middle line with a quarter of it as
        // radius.
        int rim = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(rim, rim, rim, rim);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pan must be the first child in the layout; any other first view throws
        // ClassCastException.
        rotatePan = (RotatePan) getChildAt(0);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.endListener = listener;
    }

    public void setDelayTime(int delay) {
        this.blinkDelay = delay;
    }

    /** Enables or disables every child but the pan, that is the start button. */
    public void setStartBtnEnable(boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            // Compared by identity, so this needs rotatePan to have been set in onFinishInflate.
            if (getChildAt(i) != rotatePan) {
                getChildAt(i).setEnabled(enable);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(ticker, blinkDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are removed so none run for a detached layout.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float ring = radius - getPaddingTop() / 2f;
        paint.setColor(0xFFD84315);
        canvas.drawCircle(cx, cy, radius, paint);
        // Neighbouring lights take turns, and swap each time the ticker flips blink.
        for (int i = 0; i < 16; i++) {
            double a = Math.toRadians(i * 22.5);
            paint.setColor((i % 2 == 0) == blink ? Color.YELLOW : Color.WHITE);
            canvas.drawCircle(cx + (float) Math.cos(a) * ring, cy + (float) Math.sin(a) * ring, getPaddingTop() / 4f, paint);
        }
    }
}
