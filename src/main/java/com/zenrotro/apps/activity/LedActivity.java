/*
 * Builds the LED caption editor. A preview view mirrors the typed text, the two picked colours and
 * the two slider values as the user changes them. A button checks that the text is not empty and
 * then hands the same settings to LedShowActivity through intent extras. The two colour fields are
 * the only state kept outside the views, and the slider values are read back from the sliders
 * whenever they are needed.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityLedBinding;

import app.util.UiHelper;

public class LedActivity extends BaseActivity<ActivityLedBinding> {

    /**
     * Current text and background colours start as white on black. Each one seeds its colour
     * picker, is updated on selection, and is sent as an extra on launch.
     */
    private int textColor = Color.WHITE;
    private int backColor = Color.BLACK;

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 = night mode on a normal-type device
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("LED字幕");
        binding.ctl.setSubtitle("支持横屏滚动的跑马灯字幕");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        UiHelper.applyBottomInsetPadding(binding.linear, 10);

        // The preview starts from placeholder text and the current defaults, so it matches the
        // controls before any input.
        binding.mv.setContent("请输入文本内容");
        binding.mv.setTextColor(textColor);
        // The size is the slider value truncated to int and halved by the right shift, so 120
        // becomes 60; the full-screen view gets the unhalved value through the extra.
        binding.mv.setTextSize((int) binding.seekbar1.getValue() >> 1);
        // The preview gets the speed as the raw float, while the launch extra carries it truncated
        // to an int.
        binding.mv.setTextSpeed(binding.seekbar2.getValue());
        binding.mv.setBackgroundColor(backColor);

        // Every edit, including one that empties the field, replaces the preview content with the
        // whole current text.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.mv.setContent(s.toString());
            }
        });

        binding.selectColor1.setOnClickListener(v -> {

            // The dialog opens on the current text colour with presets off and the alpha slider
            // on, so the chosen colour may be translucent.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogId(0).setAllowPresets(false)
                    .setColor(textColor)
                    .setShowAlphaSlider(true)
                    .create();

            // On selection the colour is stored, shown on the swatch and pushed to the preview; a
            // dismissal without a choice changes nothing.
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {

                    textColor = color;
                    binding.textColor.setBackgroundColor(color);
                    binding.mv.setTextColor(textColor);
                }

                @Override
                public void onDialogDismissed(int dialogId) {

                }

            });

            dialog.show(getSupportFragmentManager(), "选择文本颜色");
        });

        binding.selectColor2.setOnClickListener(v -> {
            // Same flow as the text colour picker, but it reads and writes backColor and updates
            // the background swatch and the preview background.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogId(0).setAllowPresets(false)
                    .setColor(backColor)
                    .setShowAlphaSlider(true)
                    .create();

            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {

                    backColor = color;
                    binding.backColor.setBackgroundColor(color);
                    binding.mv.setBackgroundColor(backColor);
                }

                @Override
                public void onDialogDismissed(int dialogId) {

                }

            });

            dialog.show(getSupportFragmentManager(), "选择背景颜色");
        });

        // Slider labels show the value truncated to a whole number, matching the int casts used
        // for the preview size and the extras.
        binding.seekbar1.setLabelFormatter(value -> String.valueOf((int) value));
        binding.seekbar2.setLabelFormatter(value -> String.valueOf((int) value));

        // The preview size is updated only when a touch drag on the slider ends, not while the
        // thumb moves.
        binding.seekbar1.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {

                binding.mv.setTextSize((int) binding.seekbar1.getValue() >> 1);
            }
        });

        // The preview speed likewise changes only when the touch on the second slider is released.
        binding.seekbar2.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {

                binding.mv.setTextSpeed(binding.seekbar2.getValue());
            }
        });

        // This second watcher clears any error set by the button's empty check as soon as the text
        // changes.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.button.setOnClickListener(v -> {

            // isEmpty is true for null or zero-length text; in that case the error is shown and
            // nothing is launched.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("输入不能为空");
                binding.textInputLayout.setErrorEnabled(true);
                return;
            }

            // The extra keys must match those read by LedShowActivity. Size is sent unhalved, so
            // the full-screen view receives twice the size value the preview got, and speed is
            // sent as an int.
            Intent intent = new Intent(context, LedShowActivity.class);
            intent.putExtra("nr", String.valueOf(binding.textInputEditText.getText()));
            intent.putExtra("bjys", backColor);
            intent.putExtra("wzys", textColor);
            intent.putExtra("sd", (int) binding.seekbar2.getValue());
            intent.putExtra("dx", (int) binding.seekbar1.getValue());
            startActivity(intent);
        });
    }

}
