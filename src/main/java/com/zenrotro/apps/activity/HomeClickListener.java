/*
 * Sends a click on HomeActivity to logout when selector is 0, and to openBuyCardUrl for any other
 * selector.
 */
package com.zenrotro.apps.activity;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int selector;
    public final HomeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                this.activity.logout(view);
                break;
            default:
                this.activity.openBuyCardUrl(view);
                break;
        }
    }

    /**
     * Unlike the Object-typed owners elsewhere, the activity is typed here, so no cast can fail in
     * onClick.
     */
    public HomeClickListener(HomeActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
