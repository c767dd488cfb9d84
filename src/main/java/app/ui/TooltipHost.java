package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;

/** A view whose tooltips are drawn in its window's overlay; TooltipAnimatorListener takes them off. */
public class TooltipHost extends View {
    /**
     * Final and created with the view, so it is never null; callers change only its contents.
     */
    public final ArrayList<TooltipDrawable> tooltips = new ArrayList<>();

    public TooltipHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
