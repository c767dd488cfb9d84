/*
 * Handles a tap on one swatch in the color grid by moving the adapter's selection to that position
 * and redrawing the grid, then either confirming the dialog's current color or making the tapped
 * color current. The holder links back to its adapter, and the adapter's listener is cast to
 * ColorPickerDialog, which matches the dialog its constructor receives.
 */
package com.zenrotro.apps.widget;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
    public final ColorSwatchAdapter.ColorViewHolder holder;
    public final int position;

    public ColorItemClickListener(ColorSwatchAdapter.ColorViewHolder colorViewHolder, int position) {
        this.holder = colorViewHolder;
        this.position = position;
    }

    // Selects the clicked swatch; clicking the dialog's current color again confirms it.
    @Override
    public final void onClick(View view) {
        ColorSwatchAdapter colorSwatchAdapter = this.holder.adapter;
        int selected = colorSwatchAdapter.selectedPosition;
        int clicked = this.position;
        if (selected != clicked) {
            colorSwatchAdapter.selectedPosition = clicked;
            colorSwatchAdapter.notifyDataSetChanged();
        }
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) colorSwatchAdapter.listener;
        int color = colorSwatchAdapter.colors[clicked];
        if (colorPickerDialog.color == color) {
            colorPickerDialog.applyColor(colorPickerDialog.color);
            colorPickerDialog.dismiss();
            return;
        }
        // The first tap on a new color only records it, so the dialog stays open until that color
        // is tapped again.
        colorPickerDialog.color = color;
        if (colorPickerDialog.showColorShades) {
            colorPickerDialog.createColorShades(color);
        }
    }
}
