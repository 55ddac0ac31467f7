/*
 * Receives Aria download events and forwards each one to the matching package-level method of a
 * DownLoadService. setListener must run first to store the target; an event arriving before that
 * dereferences a null field. Each handler passes only the task along.
 */
package com.bradenix.h5shouyougame.service;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * 下载监听器代理类
 */
public final class DownLoadService$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DownLoadService obj;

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
    // The exception is dropped; DownLoadService.taskFail sees only the task.
    obj.taskFail(task);
  }

  @Override
  public void setListener(final Object obj) {
    // Casts without a check, so an object of any other type throws ClassCastException here.
    this.obj = (DownLoadService) obj;
  }
}
