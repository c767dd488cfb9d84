package com.zenrotro.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityTranslationBinding;

import app.listeners.MenuClickListener;

/** Translation: hands the text typed to the system's translation (ACTION_TRANSLATE). */
public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("翻译");
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(8, this));
        binding.button.setOnClickListener(new MenuClickListener(8, this));
    }

    public void onBackClick(View view) {
        finish();
    }

    public void translate(View view) {
        // Empty or missing text stops here with an error under the field, and nothing is sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("输入不能为空");
            return;
        }
        // Clears an error left by an earlier empty attempt.
        binding.textInputLayout.setError(null);
        // The text goes out as EXTRA_TEXT, and the system decides which app answers it.
        startActivity(new Intent(Intent.ACTION_TRANSLATE).putExtra(Intent.EXTRA_TEXT, String.valueOf(binding.textInputEditText.getText())));
    }
}
