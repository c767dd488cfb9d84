/*
 * Forwards the end of a compass animation to the view's AnimationEndListener, which is read when
 * the animation ends and not when this object is built. Start, cancel and repeat events are
 * ignored, though Animator.cancel also delivers onAnimationEnd.
 */
package com.zenrotro.apps.widget;

import android.animation.Animator;

public final class CompassAnimatorListener implements Animator.AnimatorListener {
    public final CompassServantView view;

    public CompassAnimatorListener(CompassServantView compassServantView) {
        this.view = compassServantView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only calls back when a listener is attached to the view.
        CompassServantView.AnimationEndListener listener = this.view.listener;
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
