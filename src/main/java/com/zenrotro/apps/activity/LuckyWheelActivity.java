/*
 * Runs a decision-wheel screen: setup styles the bars, wires the toolbar, insets and buttons, and
 * loads a space-separated option list from the "config" preferences into the rotating pan. The
 * floating button opens an edit dialog whose confirm handler validates, splits, shows and saves
 * the text, so the key "做决定" is shared by startup, the dialog's prefill and the save. The go
 * button starts a ValueAnimator that drives the pan from its current angle to a sector-aligned
 * target. The list field holds the names last passed to the pan.
 */
package com.zenrotro.apps.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityLuckyWheelBinding;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.widget.LuckPanLayout;
import com.zenrotro.apps.widget.RotatePan;
import com.zenrotro.apps.widget.RotatePanAnimatorListener;
import com.zenrotro.apps.widget.RotateUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.util.UiHelper;

public class LuckyWheelActivity extends BaseActivity<ActivityLuckyWheelBinding> {

    private ArrayList<String> list = new ArrayList<>();

    @Override
    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar font and navigation icons are used whenever the whole uiMode value
        // differs from 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.toolbar.setTitle("做决定");
        binding.toolbar.setSubtitle("随机转动的大转盘");

        setSupportActionBar(binding.toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        UiHelper.applyBottomInsetPadding(binding.linear, 10);

        // The fab's margins are recomputed each time window insets are applied; see onApplyInsets.
        ViewUtils.doOnApplyWindowInsets(binding.fab, this::onApplyInsets);

        // The end callback discards the value it receives.
        binding.luckPanLayout.setAnimationEndListener(LuckyWheelActivity::ignoreValue);

        binding.fab.setOnClickListener(this::openNamesDialog);

        // split(" ") breaks on each single space, so "a  b" gives [a, , b] with an empty name in
        // the middle, while trailing spaces are dropped; the default string yields eight names.
        list = new ArrayList<>(Arrays.asList(getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("做决定", "牛排 挂面 饺子 泡面 火锅 西餐 包子 喝粥").split(" ")));
        binding.rotatePan.setNames(list);

        binding.go.setOnClickListener(this::onSpinClick);
    }

    private void openNamesDialog(View view) {
        DialogEditBinding dialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        alertDialog.setTitle("设置参数");
        alertDialog.setMessage("设置多个数据请用空格键分开哦");
        alertDialog.setView(dialogEditBinding.getRoot());

        dialogEditBinding.textInputLayout.setHint("请输入参数内容");
        // The field is prefilled with the same stored string, or the same default, that startup
        // splits.
        dialogEditBinding.textInputEditText.setText(getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("做决定", "牛排 挂面 饺子 泡面 火锅 西餐 包子 喝粥"));
        dialogEditBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Any edit hides the error set by onConfirmNames.
        dialogEditBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dialogEditBinding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Handlers are attached once the dialog shows, since getButton returns the buttons only
        // after show(); setting them directly on the buttons bypasses the dialog's auto-dismiss,
        // so an empty entry keeps it open.
        alertDialog.setOnShowListener(dialogInterface -> onDialogShow(alertDialog, dialogEditBinding, dialogInterface));
        alertDialog.show();
    }

    /**
     * Only zero-length input is rejected with an inline error while the dialog stays open;
     * otherwise the dialog is dismissed, the text is split on single spaces into a new list for
     * the pan, and the raw text, not the list, is saved with apply(), which writes asynchronously.
     */
    void onConfirmNames(DialogEditBinding dialogEditBinding, AlertDialog alertDialog, View view) {
        if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
            dialogEditBinding.textInputLayout.setError("输入不能为空");
            dialogEditBinding.textInputLayout.setErrorEnabled(true);
        } else {
            alertDialog.dismiss();
            list = new ArrayList<>(Arrays.asList(String.valueOf(dialogEditBinding.textInputEditText.getText()).split(" ")));
            binding.rotatePan.setNames(list);
            getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit()
                    .putString("做决定", String.valueOf(dialogEditBinding.textInputEditText.getText()))
                    .apply();
        }
    }

    void onDialogShow(AlertDialog dialog, DialogEditBinding dialogEditBinding, DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(v -> onConfirmNames(dialogEditBinding, dialog, v));
        cancelButton.setOnClickListener(v -> onDismissDialog(dialog, v));
    }

    static void onDismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Example with startAngle 0, turns 5, endAngle 100 and, for illustration, a sectorAngle of 45:
     * totalLevelAngle is 1900, 1900 % 360 is 100, 100 % 45 is 10, so the pan animates from 0 to
     * 1890 plus angleOffset over 2500 ms.
     */
    private void onSpinClick(View view) {
        LuckPanLayout luckPanLayout = binding.luckPanLayout;
        RotatePan rotatePan = luckPanLayout.rotatePan;
        // Math.random() is below 1, so turns runs from 4 to 15 and endAngle from 0 to 359.
        int turns = (int) (4 + Math.random() * (16 - 4));
        int endAngle = (int) (Math.random() * 360);
        // Integer division: endAngle is below 360, so endAngle / 360 is always 0 and the duration
        // is turns * 500 ms, from 2000 up to 7500.
        long time = (endAngle / 360 + turns) * 500L;
        // Starting from rotatePan.angle ties the animation to the pan's current angle rather than
        // to zero.
        int startAngle = rotatePan.angle;
        int totalLevelAngle = endAngle + turns * 360 + startAngle;
        // snap the final angle to a sector boundary plus the pan's offset
        int cutLevelAngle = totalLevelAngle % 360 % rotatePan.sectorAngle;
        int targetAngle = totalLevelAngle - cutLevelAngle + rotatePan.angleOffset;
        ValueAnimator spinAnimator = ValueAnimator.ofInt(startAngle, targetAngle);
        spinAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        spinAnimator.setDuration(time);
        spinAnimator.addUpdateListener(new RotateUpdateListener(rotatePan));
        spinAnimator.addListener(new RotatePanAnimatorListener(rotatePan));
        spinAnimator.start();
        luckPanLayout.setDelayTime(100);
        luckPanLayout.setStartBtnEnable(false);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private static void ignoreValue(int i) {
    }

    /**
     * Sets 20 dp margins on the fab's left, top and right, and 20 dp plus the system window bottom
     * inset at the bottom, keeping it clear of the navigation bar; the insets are returned
     * unchanged so they are not consumed here.
     */
    public WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams())
                .setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20)
                        , (int) ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom()
                                + (int) ViewUtils.dpToPx(context, 20));
        return insets;
    }
}
