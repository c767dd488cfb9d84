/*
 * Library-group-restricted listener, told when a non-null S is shown or hidden.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface VisibilityListener<S> {
    void onHide(@NonNull S s);

    void onShow(@NonNull S s);
}
