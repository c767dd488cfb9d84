/*
 * Supplies one view per entry of a fixed color array for a grid of preset swatches, and marks the
 * selected position with a check mark. Each item view keeps its holder as its tag so it can be
 * reused. Each bind attaches fresh click and long-click listeners that read and change
 * selectedPosition through the holder's link back to this adapter.
 */
package com.zenrotro.apps.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.zenrotro.apps.com.R;

public final class ColorSwatchAdapter extends BaseAdapter {
    public final ColorSelectionCallback listener;
    public final int[] colors;
    /**
     * Index into colors that gets the check mark; ColorItemClickListener changes it and calls
     * notifyDataSetChanged so every visible swatch binds again.
     */
    public int selectedPosition;
    /**
     * A value of 0 picks the square item layout, and any other value picks the circle layout.
     */
    public final int shape;

    public final class ColorViewHolder {
        final ColorSwatchAdapter adapter = ColorSwatchAdapter.this;
        public final int borderColor;
        public final ImageView imageView;
        public final ColorPanelView panel;
        public final View root;

        public ColorViewHolder(Context context) {
            ColorSwatchAdapter colorSwatchAdapter = ColorSwatchAdapter.this;
            this.root = View.inflate(context, colorSwatchAdapter.shape == 0 ? R.layout.cpv_color_item_square : R.layout.cpv_color_item_circle, null);
            this.panel = this.root.findViewById(R.id.cpv_color_panel_view);
            this.imageView = this.root.findViewById(R.id.cpv_color_image_view);
            // Keeps the border color set by the layout so that a reused view can get it back after
            // a translucent swatch has replaced it.
            this.borderColor = this.panel.getBorderColor();
            // The tag is how getView gets this holder back when Android hands it a recycled view.
            this.root.setTag(this);
        }
    }

    public interface ColorSelectionCallback {
    }

    @Override
    public final Object getItem(int i) {
        return this.colors[i];
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getCount() {
        return this.colors.length;
    }

    public ColorSwatchAdapter(ColorPickerDialog colorPickerDialog, int[] colors, int selectedPosition, int shape) {
        this.listener = colorPickerDialog;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
        this.shape = shape;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        ColorViewHolder colorViewHolder;
        if (view == null) {
            colorViewHolder = new ColorViewHolder(viewGroup.getContext());
            itemView = colorViewHolder.root;
        } else {
            itemView = view;
            colorViewHolder = (ColorViewHolder) view.getTag();
        }
        int color = colorViewHolder.adapter.colors[i];
        int alpha = Color.alpha(color);
        ColorPanelView colorPanelView = colorViewHolder.panel;
        colorPanelView.setColor(color);
        // Resource 0 clears the image, so only the swatch at selectedPosition shows a check.
        colorViewHolder.imageView.setImageResource(colorViewHolder.adapter.selectedPosition == i ? R.drawable.cpv_preset_checked : 0);
        // Tint the check mark so it stays visible on translucent or light swatches.
        if (alpha != 255) {
            // For example, alpha 128 is mostly see-through, so the border becomes the same color
            // made opaque by OR-ing in the 0xFF000000 alpha bits, and the check turns black. Alpha
            // 200 restores the saved border and turns the check white.
            if (alpha <= 165) {
                colorPanelView.setBorderColor(color | -16777216);
                colorViewHolder.imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            } else {
                colorPanelView.setBorderColor(colorViewHolder.borderColor);
                colorViewHolder.imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
        } else if (i != colorViewHolder.adapter.selectedPosition || ColorUtils.calculateLuminance(colorViewHolder.adapter.colors[i]) < 0.65d) {
            colorViewHolder.imageView.setColorFilter((ColorFilter) null);
        } else {
            colorViewHolder.imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        }
        // Listeners are created on every bind, so a recycled view's click handler always carries
        // its current position.
        colorPanelView.setOnClickListener(new ColorItemClickListener(colorViewHolder, i));
        colorPanelView.setOnLongClickListener(new ColorItemLongClickListener(colorViewHolder));
        return itemView;
    }
}
