package com.zenrotro.apps.widget;

import android.view.View;

/** A long press on a swatch shows its colour value. */
public final class ColorItemLongClickListener implements View.OnLongClickListener {
    public final ColorSwatchAdapter.ColorViewHolder holder;

    public ColorItemLongClickListener(ColorSwatchAdapter.ColorViewHolder colorViewHolder) {
        this.holder = colorViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        holder.panel.showHint();
        // Returning true consumes the press, so no click follows the long press.
        return true;
    }
}
