/*
 * Turns a float into a display string that must not be null.
 */
package app.ui;

import androidx.annotation.NonNull;

public interface FloatFormatter {
    @NonNull
    String format(float f);
}
