package com.zenrotro.apps.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityRubbishBinding;

/** Garbage sorting: asks the system web search which kind of garbage the thing typed is. */
public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("垃圾分类");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.textInputEditText.setOnEditorActionListener(new EditorActionListener(this, 0));
        binding.button.setOnClickListener(new ActivityClickListener2(6, this));
    }

    /**
     * Only the search key is handled. Returning false leaves other editor actions to their default
     * behaviour.
     */
    public boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        onActionClick(view);
        return true;
    }

    public void onActionClick(View view) {
        // Empty input shows an error and starts no search.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("输入不能为空");
            return;
        }
        // Clears an error left from an earlier empty attempt.
        binding.textInputLayout.setError(null);
        // The suffix turns the typed thing into a question about which garbage kind it is,
        // answered by whatever app handles web search.
        startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, binding.textInputEditText.getText() + " 是什么垃圾"));
    }
}
