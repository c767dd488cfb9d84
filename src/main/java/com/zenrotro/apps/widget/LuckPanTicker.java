/*
 * Makes LuckPanLayout blink by flipping its blink flag, redrawing, and running again after
 * blinkDelay milliseconds.
 */
package com.zenrotro.apps.widget;

public final class LuckPanTicker implements Runnable {
    public final LuckPanLayout layout;

    public LuckPanTicker(LuckPanLayout luckPanLayout) {
        this.layout = luckPanLayout;
    }

    // Toggles the blink state and schedules itself again.
    @Override
    public final void run() {
        LuckPanLayout luckPanLayout = this.layout;
        luckPanLayout.blink = !luckPanLayout.blink;
        luckPanLayout.invalidate();
        // Posting itself again repeats the blink until the runnable is removed from the view's
        // queue.
        luckPanLayout.postDelayed(this, luckPanLayout.blinkDelay);
    }
}
