/*
 * Library-group-restricted action with a single no-argument, no-result run method.
 */
package app.ui;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface Callback<S> {
    void run();
}
