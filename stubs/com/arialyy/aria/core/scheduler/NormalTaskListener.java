/* Stand-in for Aria 3.6/3.7 (not served by Maven Central): base class of the generated
 * X$$DownloadListenerProxy classes. Every event is a no-op until a proxy overrides it. */
package com.arialyy.aria.core.scheduler;

public class NormalTaskListener<TASK> {

    public void onWait(TASK task) {
    }

    public void onPre(TASK task) {
    }

    public void onTaskStart(TASK task) {
    }

    public void onTaskResume(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void setListener(Object obj) {
    }
}
