/*
 * Forwards each Aria download event for a DownloadAppDialog to the dialog method of matching
 * purpose, such as running for progress and taskFail for errors. The dialog is set through
 * setListener, which has to come before any event, because every forwarder uses obj directly.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class DownloadAppDialog$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DownloadAppDialog obj;

  @Override public void onTaskRunning(final DownloadTask task) {
    this.obj.running(task);
  }

  @Override public void onWait(final DownloadTask task) {
    this.obj.onWait(task);
  }

  @Override public void onTaskComplete(final DownloadTask task) {
    this.obj.taskComplete(task);
  }

  @Override public void onTaskStop(final DownloadTask task) {
    this.obj.taskStop(task);
  }

  @Override public void onPre(final DownloadTask task) {
    this.obj.onPre(task);
  }

  @Override public void onTaskStart(final DownloadTask task) {
    this.obj.taskStart(task);
  }

  @Override public void onTaskCancel(final DownloadTask task) {
    this.obj.taskCancel(task);
  }

  @Override public void onTaskResume(final DownloadTask task) {
    this.obj.taskResume(task);
  }

  /**
   * The exception passes through untouched to taskFail.
   */
  @Override public void onTaskFail(final DownloadTask task, Exception e) {
    this.obj.taskFail(task, e);
  }

  @Override public void setListener(Object listener) {
    // Any listener that is not a DownloadAppDialog makes this cast throw ClassCastException.
    this.obj = (DownloadAppDialog) listener;
  }
}
