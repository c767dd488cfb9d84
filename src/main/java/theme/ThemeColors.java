package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Colours of the current theme. */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The colour the theme gives the attribute, or the fallback colour resource when it gives none. */
    public static int resolveColor(Context context, int attr, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references. A drawable or any other non-colour value also falls
        // back.
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}
