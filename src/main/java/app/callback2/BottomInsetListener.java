package app.callback2;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/** Pads the view's bottom by the system bar inset plus the given dp, over its first padding. */
public final class BottomInsetListener implements ViewUtils.OnApplyWindowInsetsListener {
    private final int dp;
    private final View view;

    public BottomInsetListener(int dp, View view) {
        this.dp = dp;
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // The dp value is converted with the view's density, e.g. 8 dp at density 2.0 adds 16 px;
        // the cast drops fractions.
        padding.bottom += insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(view.getContext(), dp);
        padding.applyToView(view);
        // Insets are returned whole so other listeners still receive them.
        return insets;
    }
}
