package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.com.R;

import camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    @Test
    public void withoutCameraPermissionAsksAndGrantingStartsPreview() {
        // Without the camera permission, creation alone shows the explanation dialog.
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("使用量角器功能需要先授予相机权限才能够正常使用", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button asks for the permission. Idling lets posted work run before the
        // request is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric records the request but never answers it, so the test delivers the grant
        // itself, with one result per requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingThePermissionDialogCloses() {
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button closes the whole screen, not just the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void togglesShowAndHideTheCameraPreview() {
        // Granted before creation, so no dialog shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        // Robolectric creates no real surface, so the callback is called directly to start the
        // preview.
        activity.surfaceCreated(activity.binding.surface.getHolder());
        assertTrue(shadowOf(CameraManager.instance.camera).isPreviewing());

        // b2 hides the surface and leaves the shared camera null. b1 shows the surface and
        // previews on a camera again.
        activity.binding.toggle.check(R.id.b2);
        assertEquals(View.INVISIBLE, activity.binding.surface.getVisibility());
        assertNull(CameraManager.instance.camera);

        activity.binding.toggle.check(R.id.b1);
        assertEquals(View.VISIBLE, activity.binding.surface.getVisibility());
        assertNotNull(CameraManager.instance.camera);
        assertTrue(shadowOf(CameraManager.instance.camera).isPreviewing());
    }
}
