/*
 * Runs a screen that switches between signing in and creating an account, checks its text fields
 * and posts them to a server. The toggle group sets the mode: its listener shows or hides the name
 * field and relabels the floating button. The button's click handler reads the checked button
 * again to choose which fields to check and which endpoint to post to. Each field's error is
 * cleared as soon as its text changes. A successful sign-in stores the entered username and
 * password in the "config" preferences and opens the home screen, while a successful registration
 * switches the toggle back to sign-in mode.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityLoginBinding;
import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;
import network.NetworkException;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * RestrictedApi is suppressed because the Material ViewUtils helpers used here and below are
     * library-internal.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Immersive system bars; dark icons unless the UI is in night mode
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // init() comes last because ImmersionBar applies the settings chained before it only when
        // init runs.
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("登录与注册");
        binding.ctl.setSubtitle("登录发现精彩内容");
        // The toolbar's back arrow goes through onBackPressed, so it behaves exactly like the
        // system back key.
        binding.toolbar.setNavigationOnClickListener(v -> handleNavigationClick(v));
        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        // The floating button's margins are recomputed whenever window insets arrive, so it stays
        // above the navigation bar.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, w, r) -> handleWindowInsets(v, w, r));
        // The listener fires both for the button being checked and for the one being unchecked;
        // handleAuthModeChanged filters on isChecked.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> handleAuthModeChanged(group, checkedId, isChecked));
        // These three watchers only hide the error on the matching layout, so a validation message
        // disappears on the first edit of that field.
        binding.user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.userLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.passLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.nameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(v -> handleSubmitClick(v));
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so leaving this screen exits the app rather than returning to an earlier
        // screen.
        finishAffinity();
    }

    /**
     * Both branches hide the keyboard and clear all three field errors, so no stale message from
     * the other mode remains visible.
     */
    private void handleAuthModeChanged(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The isChecked test skips the uncheck event of the previously selected button, so each
        // mode change runs one branch.
        if (checkedId == R.id.b1 && isChecked) {
            ViewUtils.hideKeyboard(binding.getRoot());
            binding.nameLayout.setVisibility(View.GONE);
            binding.fab.setText("进入软件");
            binding.userLayout.setErrorEnabled(false);
            binding.passLayout.setErrorEnabled(false);
            binding.nameLayout.setErrorEnabled(false);
        }
        // Register mode reveals the name field, which only the registration path validates and
        // sends.
        if (checkedId == R.id.b2 && isChecked) {
            ViewUtils.hideKeyboard(binding.getRoot());
            binding.nameLayout.setVisibility(View.VISIBLE);
            binding.fab.setText("注册账号");
            binding.userLayout.setErrorEnabled(false);
            binding.passLayout.setErrorEnabled(false);
            binding.nameLayout.setErrorEnabled(false);
        }
    }

    public WindowInsetsCompat handleWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding padding) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        // Example: at density 2.0 each margin is 40 px, and with a 48 px bottom system inset the
        // bottom margin becomes 88 px.
        params.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20) + windowInsets.getSystemWindowInsetBottom());
        // The insets are returned unconsumed, so other views still receive them.
        return windowInsets;
    }

    void handleNavigationClick(View view) {
        onBackPressed();
    }

    public void handleSubmitClick(View view) {
        // Mode is read from the toggle at click time, so any checked id other than b1 takes the
        // registration path.
        if (binding.toggle.getCheckedButtonId() == R.id.b1) {
            // Fields are checked in order and only the first empty one is flagged; with both
            // fields empty, only the username shows an error.
            if (TextUtils.isEmpty(binding.user.getText())) {
                binding.userLayout.setError("输入不能为空");
                binding.userLayout.setErrorEnabled(true);
            } else if (TextUtils.isEmpty(binding.pass.getText())) {
                binding.passLayout.setError("输入不能为空");
                binding.passLayout.setErrorEnabled(true);
            } else {
                HttpRequest httpRequest = HttpRequest.create(context);
                httpRequest.url = "https://login-server.example/userlogin.php";
                httpRequest.addParam("admin", "YOUR_ADMIN_KEY");
                httpRequest.addParam("user", String.valueOf(binding.user.getText()));
                httpRequest.addParam("pass", String.valueOf(binding.pass.getText()));
                httpRequest.post().execute(new ActivityCallback(1) {
                            @Override
                            public void onSuccess(Object o) {
                                String response = (String) o;
                                // The loading dialog is dismissed in both onSuccess and onError,
                                // so it is closed whichever way the request ends.
                                UiHelper.loadingDialog.dismiss();
                                try {
                                    // The raw server response is always shown, then tested for
                                    // specific substrings.
                                    Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
                                    // The two substring tests are independent, so a response
                                    // containing both texts would trigger both branches.
                                    if (response.contains("账号不存在")) {
                                        binding.userLayout.setError("账号不存在");
                                        binding.userLayout.setErrorEnabled(true);
                                    }
                                    if (response.contains("成功")) {
                                        // Each preference write uses its own editor and apply(),
                                        // which saves asynchronously, so the home screen may start
                                        // before the values reach disk.
                                        getSharedPreferences("config", 0).edit().putString("账号", String.valueOf(binding.user.getText())).apply();
                                        getSharedPreferences("config", 0).edit().putString("密码", String.valueOf(binding.pass.getText())).apply();
                                        // The login activity is not finished here.
                                        startActivity(new Intent(context, HomeActivity.class));
                                    }
                                } catch (NetworkException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                UiHelper.loadingDialog.dismiss();
                            }
                        });
            }
        } else {
            // Registration validates username, password, then name, flagging only the first empty
            // field.
            if (TextUtils.isEmpty(binding.user.getText())) {
                binding.userLayout.setError("输入不能为空");
                binding.userLayout.setErrorEnabled(true);
            } else if (TextUtils.isEmpty(binding.pass.getText())) {
                binding.passLayout.setError("输入不能为空");
                binding.passLayout.setErrorEnabled(true);
            } else if (TextUtils.isEmpty(binding.name.getText())) {
                binding.nameLayout.setError("输入不能为空");
                binding.nameLayout.setErrorEnabled(true);
            } else {
                HttpRequest httpRequest = HttpRequest.create(context);
                httpRequest.url = "https://login-server.example/userregister.php";
                httpRequest.addParam("admin", "YOUR_ADMIN_KEY");
                httpRequest.addParam("user", String.valueOf(binding.user.getText()));
                httpRequest.addParam("pass", String.valueOf(binding.pass.getText()));
                httpRequest.addParam("name", String.valueOf(binding.name.getText()));
                // The qq and code parameters are always sent as empty strings.
                httpRequest.addParam("qq", "");
                httpRequest.addParam("code", "");
                httpRequest.post().execute(new ActivityCallback(1) {
                            @Override
                            public void onSuccess(Object o) {
                                String response = (String) o;
                                UiHelper.loadingDialog.dismiss();
                                try {
                                    // Any response without the success text counts as failure and
                                    // shows a fixed message instead of the server's text.
                                    if (response.contains("成功")) {
                                        Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
                                        // Checking b1 fires handleAuthModeChanged, which hides the
                                        // name field and relabels the button, leaving the username
                                        // and password ready for sign-in.
                                        binding.toggle.check(R.id.b1);
                                    } else {
                                        Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (NetworkException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                UiHelper.loadingDialog.dismiss();
                            }
                        });
            }
        }
    }
}
