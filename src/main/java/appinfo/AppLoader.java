package appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.model.AppInfo;

/** The installed apps, user or system, as the app manager lists them. */
public final class AppLoader {

    private AppLoader() {
    }

    /**
     * Type 1: the apps without {@link ApplicationInfo#FLAG_SYSTEM}; type 2: those with it (an
     * updated system app stays a system app). Labels and icons are loaded here, so this is
     * slow and belongs off the main thread.
     */
    public static ArrayList<AppInfo> loadApps(int type, Context context) {
        // Other types are rejected before the slow package query starts.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("type " + type);
        }
        PackageManager pm = context.getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // A package without an ApplicationInfo has no label or icon, so it is skipped.
            if (applicationInfo == null) {
                continue;
            }
            boolean system = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Type 1 keeps only the non-system apps and type 2 keeps only the system apps.
            if (system != (type == 2)) {
                continue;
            }
            AppInfo app = new AppInfo();
            // loadLabel and loadIcon each go through the PackageManager, once per app.
            app.appName = applicationInfo.loadLabel(pm).toString();
            app.packageName = packageInfo.packageName;
            app.versionName = packageInfo.versionName;
            app.icon = applicationInfo.loadIcon(pm);
            app.applicationInfo = applicationInfo;
            apps.add(app);
        }
        return apps;
    }
}
