package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.google.android.material.internal.ufe95u641u627u62a_2;
import com.google.android.material.internal.ufec1u648ufee1u636_2;
import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;
import java.util.Iterator;

public final class TooltipAnimatorListener extends AnimatorListenerAdapter {
    public final TooltipHost host;

    public TooltipAnimatorListener(TooltipHost host) {
        this.host = host;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // If no group is found, no overlay is built and the method returns without removing
        // anything.
        ViewGroup group = ufe95u641u627u62a_2.ثيغه(this.host);
        ufec1u648ufee1u636_2 overlay = group == null ? null : new ufec1u648ufee1u636_2(group);
        if (overlay == null) {
            return;
        }
        Iterator it = ((ArrayList) this.host.tooltips).iterator();
        // Every tooltip in host.tooltips is detached from the overlay once the animation has
        // ended.
        while (it.hasNext()) {
            overlay.ﻝبـق.remove((TooltipDrawable) it.next());
        }
    }
}
