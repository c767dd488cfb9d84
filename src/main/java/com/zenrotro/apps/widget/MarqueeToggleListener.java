/*
 * Switches a MarqueeView between running and stopped on each click, and does nothing while the
 * view is not enabled. Starting runs the view itself as the Runnable of a new thread, so the
 * view's own run method does the scrolling.
 */
package com.zenrotro.apps.widget;

import android.view.View;

public final class MarqueeToggleListener implements View.OnClickListener {
    public final MarqueeView marquee;

    public MarqueeToggleListener(MarqueeView marqueeView) {
        this.marquee = marqueeView;
    }

    // Stops a running marquee; otherwise replaces any old worker thread with a new one.
    @Override
    public final void onClick(View view) {
        MarqueeView marqueeView = this.marquee;
        if (marqueeView.enabled) {
            if (!marqueeView.running) {
                if (!marqueeView.running) {
                    Thread thread = marqueeView.thread;
                    if (thread != null) {
                        thread.interrupt();
                        marqueeView.thread = null;
                    }
                    // The flag is set before the thread starts, so the next click takes the stop
                    // path at once.
                    marqueeView.running = true;
                    Thread newThread = new Thread(marqueeView);
                    marqueeView.thread = newThread;
                    newThread.start();
                    return;
                }
                return;
            }
            marqueeView.stop();
        }
    }
}
