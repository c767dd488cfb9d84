package com.zenrotro.apps.widget;

import android.animation.Animator;

import com.zenrotro.apps.activity.DecibelActivity;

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
        // Only calls back when an adapter is attached to the view. The adapter itself is not used;
        // DecibelActivity.initView is static.
        CompassServantView.AnimationEndListener listener = this.view.adapter;
        if (listener != null) {
            DecibelActivity.initView();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
