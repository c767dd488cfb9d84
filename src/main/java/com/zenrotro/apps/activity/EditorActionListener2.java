/*
 * Forwards IME editor actions from a text field to either AbbreviationActivity or
 * ShortVideoActivity, chosen by selector.
 */
package com.zenrotro.apps.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenrotro.apps.base.BaseActivity;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    public final int selector;
    public final BaseActivity activity;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The returned boolean tells the TextView whether the action was consumed, and each branch
        // returns its handler's result unchanged. Selector 0 calls an instance method; any other
        // value calls a static method given the activity.
        switch (this.selector) {
            case 0:
                return ((AbbreviationActivity) this.activity).onSearchEditorAction(textView, actionId, keyEvent);
            default:
                return ShortVideoActivity.onEditorAction((ShortVideoActivity) this.activity, 
                        textView, actionId, keyEvent);
        }
    }

    public EditorActionListener2(BaseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
