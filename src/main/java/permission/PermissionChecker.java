package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/** Whether permissions are held. */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /**
     * True only when every permission is granted; an empty list gives true. Stops at the first one
     * not granted.
     */
    public static boolean hasPermissions(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
