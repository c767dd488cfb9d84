/*
 * Classifies a configured target package against the device's home screen: 2 when requiredPackage
 * is set, 1 when the target is neither the reported default home nor, if none is reported, a HOME
 * intent handler, and 0 otherwise. Callers set the public fields before calling checkPackageState.
 */
package app.home.state;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public final class HomeStateChecker {

    public String targetPackage;
    public String launcherPackage;
    public String requiredPackage;

    public final int checkPackageState(Context context) {
        if (!TextUtils.isEmpty(requiredPackage)) return 2;
        // A null context yields "", so any non-empty target is treated as a different package.
        String packageName = (context != null) ? context.getPackageName() : "";
        // An empty target, or one equal to this app's own package, skips the home checks and
        // yields 0.
        if (!TextUtils.isEmpty(targetPackage) && !targetPackage.equals(packageName)) {
            String installedHome = HomePackageUtils.getDefaultHomePackage(context);
            if (!TextUtils.isEmpty(installedHome)) {
                if (!targetPackage.equals(installedHome)) {
                    return 1;
                }
            } else {
                // No default home known: check whether the target package handles the HOME intent
                boolean isRegistered = false;
                String homePackageName = targetPackage;
                if (context != null && !TextUtils.isEmpty(homePackageName)) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                        List<ResolveInfo> homeList = null;
                        try {
                            // A thrown query leaves homeList null, so the target counts as
                            // unregistered and 1 is returned.
                            homeList = packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        } catch (Exception ignored) {
                        }
                        if (homeList != null) {
                            for (ResolveInfo resolveInfo : homeList) {
                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                // Any single HOME activity in the target package is enough.
                                if (activityInfo != null && homePackageName.equals(activityInfo.packageName)) {
                                    isRegistered = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!isRegistered) return 1;
            }
        }
        return 0;
    }

    public final String getTargetPackage() {
        // Null becomes "", so callers never receive null.
        return !TextUtils.isEmpty(targetPackage) ? targetPackage : "";
    }

}
