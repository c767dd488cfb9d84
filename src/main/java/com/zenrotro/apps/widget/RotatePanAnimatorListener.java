package com.zenrotro.apps.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of a spin: the lights slow down, the start button comes back and the layout's listener gets
 * the index of the name under the pointer.
 */
public final class RotatePanAnimatorListener extends AnimatorListenerAdapter {
    public final RotatePan pan;

    public RotatePanAnimatorListener(RotatePan rotatePan) {
        this.pan = rotatePan;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The pan's parent must be a LuckPanLayout with an end listener set, or this throws.
        LuckPanLayout layout = (LuckPanLayout) pan.getParent();
        // Puts back the normal blink delay.
        layout.setDelayTime(500);
        layout.setStartBtnEnable(true);
        layout.endListener.endAnimation(pan.getSelectedIndex());
    }
}
