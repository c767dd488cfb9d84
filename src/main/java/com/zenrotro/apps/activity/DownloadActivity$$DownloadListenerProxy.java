package com.zenrotro.apps.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Routes each Aria download event to the matching annotated method of the registered
 * DownloadActivity. The failure exception is dropped, and activity must be set through setListener
 * before any event arrives.
 */
public final class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadActivity activity;

  @Override
  public void setListener(Object obj) {
    this.activity=(DownloadActivity)obj;
  }

  @Override
  public void onPre(DownloadTask task) {
    activity.onPre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    activity.taskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    activity.taskFail(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    activity.taskResume(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    activity.taskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    activity.taskStart(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    activity.taskStop(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    activity.onWait(task);
  }
}
