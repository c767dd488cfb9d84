/*
 * Shows a full-screen camera preview behind the protractor layout, and a two-button toggle
 * switches it on and off. Preview startup goes through startPreview. If the surface already
 * exists, the shared CameraManager.instance starts at once; otherwise the activity registers
 * itself as the surface callback and surfaceCreated starts it later. The hasSurface flag links
 * these two paths. stopPreview runs on pause and on the off button, and onResume and the on button
 * start the preview again; without camera permission a dialog asks for it first.
 */
package com.zenrotro.apps.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityProtractorBinding;

import java.io.IOException;
import java.util.ArrayList;

import camera.CameraManager;
import camera.CameraReflector;
import permission.PermissionChecker;
import permission.PermissionRequest;

public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> implements SurfaceHolder.Callback {
    private AlertDialog mAlertDialog;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview reads it to choose between
     * starting now and waiting for the callback.
     */
    private boolean hasSurface;
    private int screenHeight, screenWidth;
    private boolean checkPermission() {
        final var permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.CAMERA);
        return PermissionChecker.hasPermissions(this, permissions);
    }
    /**
     * Exceptions from starting the preview are only printed, so a failure leaves the screen
     * without a preview instead of closing the activity.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.instance.startPreview(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
    private void initView() {
        // 初始化CameraManager
        final var application = getApplication();
        // The manager is a static shared instance built from the application context, created only
        // when none exists and reused on later visits.
        if (CameraManager.instance == null) {
            CameraManager.instance = new CameraManager(application);
        }
        hasSurface = false;
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;    // 屏幕宽度（像素）
        screenHeight = metric.heightPixels;  // 屏幕高度（像素）
        // b1 shows the surface and starts the preview, and b2 hides it and stops it; the isChecked
        // tests ignore the uncheck event that fires for the other button.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) {
                if (binding.surface != null) {
                    binding.surface.setVisibility(View.VISIBLE);
                }
                startPreview();
            }
            if (checkedId == R.id.b2 && isChecked) {
                if (binding.surface != null) {
                    binding.surface.setVisibility(View.INVISIBLE);
                }
                stopPreview();
            }
        });
    }
    private void stopPreview() {
        // The manager is closed first, then its camera is released and nulled, so a later start
        // gets a fresh camera and a second stop finds null and skips the release.
        CameraManager.instance.close();
        final var cameraManager = CameraManager.instance;
        if (cameraManager.camera != null) {
            // The reflective call with false runs only when a target is set, and any exception
            // from it is printed so the release below still happens.
            final var target = CameraReflector.target;
            if (target != null) {
                try {
                    // 通过反射以 false 调用目标方法
                    CameraReflector.invoke(target, CameraReflector.method, Boolean.FALSE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cameraManager.camera.release();
            cameraManager.camera = null;
        }
    }
    /**
     * 向用户请求权限
     */
    private void requestPermission() {
        // The dialog is built once and kept; later calls only show it again when it is not already
        // on screen.
        if (mAlertDialog == null) {
            mAlertDialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("授权提示")
                    .setMessage("使用量角器功能需要先授予相机权限才能够正常使用")
                    .setPositiveButton("授权", (dialog, which) -> {
                        dialog.dismiss();
                        PermissionRequest permissionRequest = new PermissionRequest(ProtractorActivity.this);
                        permissionRequest.requestPermission(Manifest.permission.CAMERA);
                        permissionRequest.setCallback(this::handlePermissionResult);
                    }).setNegativeButton("取消", this::handleDeniedDialog).create();
        }
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Only the all-granted flag is read; on success the preview starts straight away instead of
     * waiting for the next resume.
     */
    public void handlePermissionResult(ArrayList results, boolean isAllGranted) {
        if (isAllGranted) {
            Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();
            startPreview();
        } else {
            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Declining the permission closes the activity.
     */
    void handleDeniedDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }
    private void startPreview() {
        final var surfaceHolder = binding.surface.getHolder();
        // With no surface yet, the activity is added as callback so surfaceCreated starts the
        // camera; the push-buffers type matters only on old platform versions and is ignored on
        // newer ones.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(ProtractorActivity.this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }
    @Override
    public void initActivity(Bundle savedInstanceState) {
        final var immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        initView();
        // 检查权限
        if (!checkPermission()) {
            requestPermission();
        }
    }
    @Override
    public void onDestroy() {
        CameraManager.instance.close();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stopping is wrapped so an error while releasing the camera cannot break the pause.
        try {
            stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 在Surface改变时回调
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard makes each surface start the camera once, even if repeated startPreview calls
        // added this callback more than once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next startPreview wait for a new surface instead of using
        // the destroyed one.
        hasSurface = false;
    }
}
