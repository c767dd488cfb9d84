package permission;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Map;

import app.permission.PermissionCallback;

/**
 * Asks the user for permissions: add them, then setCallback sends the request and tells the
 * callback which were granted.
 */
public class PermissionRequest {

    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void requestPermission(String permission) {
        addPermission(permission);
    }

    public void setCallback(PermissionCallback callback) {
        // A one-element array lets the result lambda reach the launcher it is registered with, so
        // it can unregister it.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering with a key rather than a lifecycle allows this call at any time. The key
        // differs for each request object.
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permission#" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregistered on the first result, so each setCallback call asks once.
                    launcher[0].unregister();
                    ArrayList<String> granted = new ArrayList<>();
                    for (String permission : permissions) {
                        // A permission missing from the result counts as denied.
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        }
                    }
                    // The second argument is true only when every added permission was granted.
                    callback.onPermissionResult(granted, granted.size() == permissions.size());
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }
}
