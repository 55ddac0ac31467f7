/* Stand-in for Aria 3.6/3.7 (not served by Maven Central): what Aria.download(obj).load(url) returns. */
package com.arialyy.aria.core.download;

import android.util.Log;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadTarget {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String filePath;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** The full path of the file to write. */
    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Starts the download, or resumes it when an unfinished record for the same URL and path exists. */
    public void start() {
        if (url == null || filePath == null) {
            Log.e("Aria", "下载地址或文件保存路径为空");
            return;
        }
        DownloadTask task;
        synchronized (DownloadReceiver.TASKS) {
            task = DownloadReceiver.TASKS.get(url);
            if (task != null && task.isRunning()) return;
            if (task == null || !task.entity.filePath.equals(filePath)) {
                task = new DownloadTask(new DownloadEntity(url, filePath));
                DownloadReceiver.TASKS.put(url, task);
            }
            task.start(headers);
        }
    }

    /** Pauses a running download; the record and the partial file stay for a later start(). */
    public void stop() {
        DownloadTask task;
        synchronized (DownloadReceiver.TASKS) {
            task = DownloadReceiver.TASKS.get(url);
        }
        if (task != null) task.halt(DownloadTask.HALT_STOP);
    }

    /** Drops the record (and the file when removeFile is true), then reports onTaskCancel. */
    public void cancel(boolean removeFile) {
        DownloadTask task;
        synchronized (DownloadReceiver.TASKS) {
            task = DownloadReceiver.TASKS.remove(url);
        }
        if (task == null) return;
        task.removeFile = removeFile;
        if (!task.halt(DownloadTask.HALT_CANCEL)) {
            if (removeFile) new File(task.entity.filePath).delete();
            DownloadReceiver.dispatch(task, DownloadReceiver.CANCEL, null);
        }
    }

    /** Drops the record without an event; a running download stops. */
    public void removeRecord() {
        DownloadTask task;
        synchronized (DownloadReceiver.TASKS) {
            task = DownloadReceiver.TASKS.remove(url);
        }
        if (task != null) task.halt(DownloadTask.HALT_REMOVE);
    }
}
