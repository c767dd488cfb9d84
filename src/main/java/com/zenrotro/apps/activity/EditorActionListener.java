/*
 * Editor action listener that routes each IME action to the activity chosen by mode:
 * RubbishActivity.handleEditorAction for mode 0, and StickerSearchActivity.onSearchAction for any
 * other mode.
 */
package com.zenrotro.apps.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenrotro.apps.base.BaseActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public EditorActionListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;
    public final BaseActivity activity;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result;

        switch (mode) {
            case 0: {
                result = ((RubbishActivity) activity).handleEditorAction(v, actionId, event);
                break;
            }

            default: {
                StickerSearchActivity stickerActivity = (StickerSearchActivity) activity;

                result = stickerActivity.onSearchAction(v, actionId, event);
                break;
            }
        }

        // Returning true tells the TextView the action was consumed; false lets it carry out its
        // default handling.
        return result;
    }
}
