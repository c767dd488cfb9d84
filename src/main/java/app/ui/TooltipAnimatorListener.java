/*
 * When an animation ends, removes every tooltip drawable of the host from the overlay of the
 * host's content view. Nothing is removed if there is no content view or no overlay.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.material.internal.ViewUtils;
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
        // The content view may be null, so the overlay is only fetched when a view exists.
        ViewGroup group = ViewUtils.getContentView(this.host);
        ViewGroupOverlay overlay = group == null ? null : group.getOverlay();
        if (overlay == null) {
            return;
        }
        // tooltips is cast to ArrayList and each element to TooltipDrawable, so any other type
        // here would throw ClassCastException.
        Iterator it = ((ArrayList) this.host.tooltips).iterator();
        while (it.hasNext()) {
            overlay.remove((TooltipDrawable) it.next());
        }
    }
}
