/*
 * Forwards Aria download completion and failure events to the BaseApplication given to
 * setListener, which must be called before any event arrives.
 */
package com.bradenix.h5shouyougame.base;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * 下载监听代理类，不要对此类做混淆
 */
public final class BaseApplication$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private BaseApplication obj;

  @Override public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskFail(final DownloadTask task, Exception e) {
    obj.taskFail(task, e);
  }

  @Override public void setListener(final Object obj) {
    // The cast requires a BaseApplication instance.
    this.obj = (BaseApplication)obj;
  }
}
