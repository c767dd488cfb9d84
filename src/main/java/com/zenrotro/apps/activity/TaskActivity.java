package com.zenrotro.apps.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.TaskAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityTaskBinding;

/** The task steps of the configuration (FirstActivity.task), shown from the not-VIP dialog. */
public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Status-bar text and navigation icons are dark unless uiMode is exactly 33. titleBar pads
        // the toolbar below the transparent status bar.
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("任务步骤");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets FirstActivity.task as it stands when this screen opens.
        binding.rv.setAdapter(new TaskAdapter(FirstActivity.task));
    }
}
