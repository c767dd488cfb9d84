package com.zenrotro.apps.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.listeners.MenuClickListener;

/** Preset colour grid: a swatch click picks a colour; a second click on it or the button applies it. */
public class ColorPickerDialog extends DialogFragment implements ColorSwatchAdapter.ColorSelectionCallback {
    public int[] presets = com.jaredrummler.android.colorpicker.ColorPickerDialog.MATERIAL_COLORS;
    public int dialogId;
    public int color;
    public boolean showColorShades;
    public ColorPickerDialogListener listener;
    private LinearLayout shadesLayout;

    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int selected = -1;
        for (int i = 0; i < presets.length; i++) {
            if (presets[i] == color) selected = i;
        }
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(4);
        grid.setAdapter(new ColorSwatchAdapter(this, presets, selected, 1));
        shadesLayout = new LinearLayout(requireContext());
        Button select = new Button(requireContext());
        select.setText(android.R.string.ok);
        select.setOnClickListener(new MenuClickListener(9, this));
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid);
        root.addView(shadesLayout);
        root.addView(select);
        if (showColorShades) createColorShades(color);
        return new MaterialAlertDialogBuilder(requireContext()).setView(root).create();
    }

    /** Fills the shade row with darker tones of the colour; a click on one picks it. */
    public void createColorShades(int color) {
        shadesLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            int shade = ColorUtils.blendARGB(color, Color.BLACK, i / 6f);
            ColorPanelView panel = new ColorPanelView(requireContext());
            panel.setColor(shade);
            panel.setOnClickListener(v -> this.color = shade);
            shadesLayout.addView(panel, new LinearLayout.LayoutParams(0, (int) (48 * getResources().getDisplayMetrics().density), 1));
        }
    }

    public void applyColor(int color) {
        listener.onColorSelected(dialogId, color);
    }

    public void onConfirmClick(View view) {
        applyColor(color);
        dismiss();
    }
}
