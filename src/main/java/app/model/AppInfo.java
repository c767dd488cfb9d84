package app.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/** An installed app as the app manager lists it. */
public class AppInfo {
    public String appName;
    public String packageName;
    public String versionName;
    /**
     * All fields start null and are filled by whoever builds the entry.
     */
    public Drawable icon;
    public ApplicationInfo applicationInfo;
}
