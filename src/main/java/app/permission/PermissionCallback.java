package app.permission;

import java.util.ArrayList;

/** Told which of the asked permissions were granted, and whether all were. */
public interface PermissionCallback {
    /**
     * The list is raw-typed, so its element type is not checked.
     */
    void onPermissionResult(ArrayList permissions, boolean allGranted);
}
