/*
 * Holds the system-wide Resources instance, fetched once when the class loads.
 */
package app.util;

import android.content.res.Resources;

public final class SystemResources {

    public static final Resources resources = Resources.getSystem();
}
