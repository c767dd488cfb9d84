package com.zenrotro.apps.widget;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The preset colour dialog that the swatch listeners name. Nothing creates it (LedActivity uses the
 * served colour picker), so it keeps only the members those listeners call.
 */
public class ColorPickerDialog extends DialogFragment implements ColorSwatchAdapter.ColorSelectionCallback {
    public int color;
    public boolean showColorShades;

    public void createColorShades(int color) {
    }

    public void applyColor(int color) {
    }

    /**
     * applyColor has no body, so confirming only closes the dialog and leaves color as it was.
     */
    public void onConfirmClick(View view) {
        applyColor(color);
        dismiss();
    }
}
