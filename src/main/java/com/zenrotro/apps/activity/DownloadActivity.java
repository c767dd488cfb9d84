/*
 * Lists every Aria download task and keeps each row in step with task events. initActivity
 * registers this activity with Aria, which delivers events to the @Download-annotated methods
 * through the listener proxy. It then copies the total task list into mData in reversed order and
 * hands mData to DownAdapter. Running events go to setProgress and all other events to
 * updateState; these callbacks use mAdapter, which initActivity assigns. The overflow menu's
 * single item removes all tasks and empties the list.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.DownAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.util.UiHelper;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {

    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("下载管理");
        binding.ctl.setSubtitle("软件内所有的下载任务");
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // Registration lets Aria deliver task events to the annotated methods below.
        Aria.download(context).register();
        // Keeps up to 9999 item views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> tasks = Aria.download(this).getTotalTaskList();
        // A null or empty list leaves mData empty; otherwise the reverse flips Aria's order for
        // display.
        if (tasks != null && !tasks.isEmpty()) mData.addAll(tasks);
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 0 is the value onOptionsItemSelected checks to clear the list.
        menu.add(0, 0, 0, "清空任务列表").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The adapter holds mData itself, so clearing it after Aria removes the tasks empties the
        // list shown, and notifyDataSetChanged redraws it.
        if (item.getItemId() == 0)
        {Aria.download(this).removeAllTask(false);mData.clear();Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();}
         return super.onOptionsItemSelected(item);
    }

    @Download.onPre
    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskFail
    public void taskFail(DownloadTask task) {
        // Failure events with a missing task or entity are ignored.
        if (task == null || task.getEntity() == null) {
            return;
        }
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        // Running events report progress only, through setProgress rather than updateState.
        mAdapter.setProgress(task.getEntity());
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());

    }
}
