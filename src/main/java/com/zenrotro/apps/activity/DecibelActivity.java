/*
 * Shows a live sound-level needle. Once the record-audio and external-storage permissions are
 * granted, onResume records into a fresh temp file and starts a main-thread Handler loop. Every
 * 100 ms that loop reads the recorder's peak amplitude, converts it to decibels, smooths it in
 * PointerState.smoothedDecibel and pushes the result to binding.compassServant. onPause and
 * onDestroy break the loop by removing the queued message, stop the recorder and delete the temp
 * file. When permissions are missing, a dialog offers a permission request or closes the activity.
 * mHandler and mRecorder are created only in initData, so the lifecycle callbacks rely on
 * initActivity having run first.
 */
package com.zenrotro.apps.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityDecibelBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import audio.AudioPaths;
import audio.AudioRecorder;
import permission.PermissionChecker;
import permission.PermissionRequest;
import pointer.PointerState;

public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {

    /**
     * The what code of the polling message; sendEmptyMessageDelayed, hasMessages and
     * removeMessages all match on it, so one value serves both scheduling and cancelling.
     */
    private static final int msgWhat = 0x1001;
    /**
     * Delay in milliseconds between amplitude reads, giving about ten needle updates per second.
     */
    private static final int refreshTime = 100;
    private AudioRecorder mRecorder;
    private Handler mHandler;
    /**
     * Latest peak amplitude; the 10000 start value is overwritten on the first tick before it is
     * read.
     */
    private float volume = 10000;

    /**
     * Both permissions must be granted for onResume to start recording; otherwise it shows the
     * permission dialog.
     */
    private boolean checkPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return PermissionChecker.hasPermissions(this, permissions);
    }

    /**
     * Runs from the dialog's positive button and builds a request for the same two permissions
     * that checkPermission tests, with onPermissionResult as its callback.
     */
    void onPermissionButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        PermissionRequest permission = new PermissionRequest(context);
        permission.addPermission(Manifest.permission.RECORD_AUDIO);
        permission.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        permission.setCallback(this::onPermissionResult);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        initView();
        initData();
    }

    //当程序销毁的时候停止刷新
    @Override
    public void onDestroy() {
        // Removing the pending message stops the loop, because each tick only runs when the
        // previous one re-posted it.
        mHandler.removeMessages(msgWhat);
        mRecorder.stop();
        // The field is cleared after deletion, so a later onPause or onDestroy finds null and
        // skips the delete.
        if (mRecorder.file != null) {
            mRecorder.file.delete();
            mRecorder.file = null;
        }
        super.onDestroy();
    }

    //当程序暂停的时候停止刷新
    @Override
    public void onPause() {
        super.onPause();

        // Polling stops before the recorder does, so no later tick reads amplitude from a stopped
        // recorder.
        mHandler.removeMessages(msgWhat);

        mRecorder.stop();
        if (mRecorder.file != null) {
            mRecorder.file.delete();
            mRecorder.file = null;
        }
    }

    //当程序重新启动的时候开始刷新
    @Override
    public void onResume() {
        super.onResume();

        if (checkPermission()) {
            // Any earlier temp file is deleted and recreated, so each resume records into an empty
            // file. If createNewFile fails, the error is only logged and recording is still
            // attempted.
            File file = new File(AudioPaths.dir + "temp.amr");
            if (file.exists()) file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            startRecord(file);
        } else {
            showPermissionDialog();
        }

    }

    /**
     * A false return from start() and a thrown exception both end in a toast without polling.
     * Polling begins only after a successful start.
     */
    public void startRecord(File file) {
        try {
            mRecorder.file = file;

            if (mRecorder.start()) {
                startListenAudio();
            } else {
                Toast.makeText(context, "启动录音失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void showPermissionDialog() {
        AlertDialog permissionDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("授权", null)
                .setNegativeButton("取消", null)
                .create();
        permissionDialog.setTitle("录音权限");
        permissionDialog.setMessage("尊敬的用户，该功能需要申请“录音权限”后才能够正常使用，该权限仅用于录音获取分贝值");
        // Listeners are attached on show because getButton returns the buttons only after
        // creation. Setting them on the Button replaces the default auto-dismiss, so each handler
        // decides whether the dialog closes.
        permissionDialog.setOnShowListener(di -> onPermissionDialogShow(permissionDialog, di));
        permissionDialog.show();
    }

    public void onPermissionResult(List<String> permissions, boolean all) {
        Toast.makeText(context, all ? "授权成功" : "授权失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancel path: dismisses the dialog and finishes the activity, since recording cannot start
     * without the permissions.
     */
    void dismissDialogAndFinish(AlertDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void onPermissionDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        Button permission = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        permission.setOnClickListener(view -> onPermissionButtonClick(dialog, view));
        cancel.setOnClickListener(view -> dismissDialogAndFinish(dialog, view));
    }

    /**
     * Empty callback, passed as the servant listener in initView.
     */
    private static void initViewNoop() {
    }

    private void startListenAudio() {
        // The first tick waits refreshTime; each tick then schedules the next one.
        mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
    }

    @SuppressLint("HandlerLeak")
    public void initData() {
        mRecorder = new AudioRecorder();
        mHandler = new Handler(getMainLooper()) {
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                // If another polling message is already queued, for example because
                // startListenAudio ran again, this tick returns without re-posting, so only one
                // chain continues.
                if (hasMessages(msgWhat)) return;
                volume = mRecorder.getMaxAmplitude();//获取振幅大小

                // Zero and readings at or above 1000000 are skipped for this tick, which also
                // keeps log10 away from zero.
                if (volume > 0 && volume < 1000000) {
                    // Example: amplitude 1000 gives 20 × 3 = 60 dB; amplitude 100 gives 40 dB.
                    float decibel = 20 * (float) Math.log10(volume);

                    // Gaps up to 0.5 move by a fixed ±0.5 step, larger gaps use the full
                    // difference, and the 0.2 factor then applies in both cases. With smoothed at
                    // 40 and a reading of 60 dB, change is 20 and smoothed becomes 44. A gap of
                    // 0.3 raises smoothed by 0.1. An exact match takes the -0.5 branch and lowers
                    // it by 0.1.
                    float change = (decibel - PointerState.smoothedDecibel > 0) ? 0.5f : -0.5f;
                    if (Math.abs(decibel - PointerState.smoothedDecibel) > 0.5f) {
                        change = decibel - PointerState.smoothedDecibel;
                    }

                    // The smoothed value is held in PointerState rather than in this activity, so
                    // it carries over between instances.
                    PointerState.smoothedDecibel += change * 0.2f;

                    decibel = PointerState.smoothedDecibel;

                    //这个信号 映射到Pointer上做指针渲染
                    binding.compassServant.setPointerDecibel((int) decibel);

                }

                // Re-posted on every tick, including skipped out-of-range reads, so polling runs
                // until the message is removed.
                mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
            }
        };
    }

    /**
     * The needle starts at 0 until the first in-range reading arrives.
     */
    public void initView() {
        binding.compassServant.setServantListener(DecibelActivity::initViewNoop);
        binding.compassServant.setPointerDecibel(0);
    }
}
