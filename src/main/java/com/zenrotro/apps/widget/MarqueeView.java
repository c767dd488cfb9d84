package com.zenrotro.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of text that scrolls from right to left while the view is shown; a tap pauses and
 * resumes it (MarqueeToggleListener).
 */
public class MarqueeView extends View implements Runnable {

    /** Whether taps may pause and resume the scroll. */
    public boolean enabled = true;
    public volatile boolean running;
    public Thread thread;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private float speed = 1;
    private float offset;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        setOnClickListener(new MarqueeToggleListener(this));
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        // The new text starts at the right edge. Before layout getWidth() is 0, so it starts at
        // the left instead.
        offset = getWidth();
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    /** How far the text moves each frame, in dp. */
    public void setTextSpeed(float speed) {
        this.speed = speed * getResources().getDisplayMetrics().density;
    }

    public void stop() {
        running = false;
        if (thread != null) {
            // The interrupt ends the sleep at once, so the loop stops without waiting a frame.
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public void run() {
        // One step every 16 ms is about 60 a second, so a speed of 1 dp moves about 60 dp/s.
        while (running) {
            offset -= speed;
            if (offset + paint.measureText(content) < 0) {
                // Once the whole text has left on the left, it starts again just past the right
                // edge.
                offset = getWidth();
            }
            postInvalidate();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!running) {
            // Attaching fakes a tap so the toggle listener starts the scroll.
            callOnClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this baseline centres the line in the height.
        canvas.drawText(content, offset, (getHeight() - metrics.ascent - metrics.descent) / 2, paint);
    }
}
