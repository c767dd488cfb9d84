/*
 * Copies each animated integer into RotatePan's angle, wrapped into one turn, and asks for a
 * redraw on the next animation frame.
 */
package com.zenrotro.apps.widget;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

public final class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotatePan pan;

    public RotateUpdateListener(RotatePan rotatePan) {
        this.pan = rotatePan;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        RotatePan rotatePan = this.pan;
        // Normalize to the range 0..359.
        rotatePan.angle = ((intValue % 360) + 360) % 360;
        ViewCompat.postInvalidateOnAnimation(rotatePan);
    }
}
