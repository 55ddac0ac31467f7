/*
 * Forwards each Aria download event for a DownloadTask to the matching GameDetActivity method, so
 * the activity's download handlers receive the callbacks. setListener must be called with the
 * activity before any event arrives, because every forwarding method dereferences obj. onTaskFail
 * drops the exception and passes only the task.
 */
package com.bradenix.h5shouyougame.ui.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class GameDetActivity$$DownloadListenerProxy extends NormalTaskListener<com.arialyy.aria.core.download.DownloadTask> {
  /**
   * Target activity, assigned only through setListener; it stays null until then.
   */
  private GameDetActivity obj;

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onWait(final DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskStop(final DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onPre(final DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskStart(final DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskCancel(final DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskResume(final DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void setListener(final Object obj) {
    this.obj = (GameDetActivity) obj;
  }
}
