/* Stand-in for Aria 3.6/3.7 (not served by Maven Central): the record of one download, keyed by its URL. */
package com.arialyy.aria.core.download;

import java.io.File;

public class DownloadEntity {
    final String url;
    final String filePath;
    volatile long fileSize;
    volatile long currentProgress;
    volatile boolean complete;

    DownloadEntity(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getKey() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return new File(filePath).getName();
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public int getPercent() {
        long size = fileSize;
        return size > 0 ? (int) Math.min(100, currentProgress * 100 / size) : 0;
    }
}
