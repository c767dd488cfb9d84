/*
 * Screen that fetches the raw text of a web page. The user types an address and presses the
 * keyboard's search action. An HttpRequest is then sent for that text and the response body is
 * shown in a text view. initActivity styles the status bar, navigation bar and toolbar, clears the
 * input error as soon as the text changes, and attaches onEditorAction to the input field. The
 * shared UiHelper loading dialog is dismissed on both success and failure.
 */
package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityWebCodeBinding;

import http.HttpRequest;
import app.util.ActivityCallback;
import app.util.UiHelper;

public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is the night-mode value of uiMode for a normal UI type
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // The navigation bar icons follow the same night-mode test as the status bar font.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("网页获源");
        binding.ctl.setSubtitle("获取指定网页的源码");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // UiHelper adds bottom inset padding with a value of 10 to the content container.
        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit removes the empty-input error that onEditorAction may have set.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.textInputEditText.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Returns true only for the search action, consuming it whether or not a request was sent.
     * Other actions return false, so the editor's default handling still runs.
     */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    HttpRequest request = HttpRequest.create(context);
                    // The field text is used as the URL as typed, with no trimming and no scheme
                    // added.
                    request.url = String.valueOf(binding.textInputEditText.getText());
                    request.execute().enqueue(new ActivityCallback(1) {
                        @Override
                        public void onSuccess(Object o) {
                            String source = (String) o;
                            UiHelper.loadingDialog.dismiss();
                            // The delayed transition animates the layout change caused by filling
                            // the text view with the page body.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.text.setText(source);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            UiHelper.loadingDialog.dismiss();
                        }
                    });
                } else {
                    // Empty input shows an error on the layout instead of sending a request.
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError("输入不能为空");
                }
                return true;
            }
            return false;
    }

}
