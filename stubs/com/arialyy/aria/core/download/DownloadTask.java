/* Stand-in for Aria 3.6/3.7 (not served by Maven Central): one download, run with HttpURLConnection
 * on its own thread. A restart after stop or failure asks for the rest with a Range header and
 * appends when the server answers 206; otherwise the file is written again from the start. */
package com.arialyy.aria.core.download;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class DownloadTask {
    static final int HALT_NONE = 0, HALT_STOP = 1, HALT_CANCEL = 2, HALT_REMOVE = 3;
    private static final long RUNNING_INTERVAL_MS = 300;

    final DownloadEntity entity;
    volatile boolean removeFile;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean running;
    private volatile int halt;
    private volatile HttpURLConnection conn;

    DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    public String getKey() {
        return entity.getKey();
    }

    public int getPercent() {
        return entity.getPercent();
    }

    public long getCurrentProgress() {
        return entity.getCurrentProgress();
    }

    public long getFileSize() {
        return entity.getFileSize();
    }

    public String getConvertFileSize() {
        double size = entity.getFileSize();
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return i == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    public DownloadEntity getDownloadEntity() {
        return entity;
    }

    synchronized boolean isRunning() {
        return running;
    }

    synchronized void start(Map<String, String> newHeaders) {
        headers.clear();
        headers.putAll(newHeaders);
        running = true;
        halt = HALT_NONE;
        new Thread(this::run, "Aria-" + entity.getFileName()).start();
    }

    /** Asks the running thread to end with the given mode; false when nothing was running. */
    synchronized boolean halt(int mode) {
        if (!running) return false;
        halt = mode;
        HttpURLConnection c = conn;
        if (c != null) c.disconnect();
        return true;
    }

    private void run() {
        DownloadReceiver.dispatch(this, DownloadReceiver.PRE, null);
        File file = new File(entity.filePath);
        if (entity.complete) {
            entity.complete = false;
            entity.currentProgress = 0;
        }
        // This resumes only from progress held in memory, so a partial file left by an earlier
        // process is downloaded again from byte zero; Aria saves progress in its database and can
        // resume such a file.
        long offset = entity.currentProgress > 0 && file.length() == entity.currentProgress ? entity.currentProgress : 0;
        Exception error = null;
        boolean encoded = false;
        try {
            String url = entity.url;
            for (int hops = 0; ; hops++) {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(20000);
                for (Map.Entry<String, String> h : headers.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
                if (offset > 0) {
                    conn.setRequestProperty("Range", "bytes=" + offset + "-");
                    conn.setRequestProperty("Accept-Encoding", "identity"); // ranges count raw bytes
                }
                if (halt != HALT_NONE) throw new IOException("halted");
                int code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                if (code / 100 == 3 && location != null && hops < 5) {
                    url = new URL(new URL(url), location).toString();
                    conn.disconnect();
                    continue;
                }
                if (code == HttpURLConnection.HTTP_OK) offset = 0;
                else if (code != HttpURLConnection.HTTP_PARTIAL) throw new IOException("HTTP " + code + " for " + url);
                break;
            }
            long length = conn.getContentLengthLong();
            String range = conn.getHeaderField("Content-Range");
            int slash = range == null ? -1 : range.lastIndexOf('/');
            if (offset > 0 && slash >= 0 && !range.endsWith("*")) entity.fileSize = Long.parseLong(range.substring(slash + 1).trim());
            else entity.fileSize = length < 0 ? 0 : offset + length;
            entity.currentProgress = offset;
            DownloadReceiver.dispatch(this, offset > 0 ? DownloadReceiver.RESUME : DownloadReceiver.START, null);

            String encoding = conn.getContentEncoding();
            InputStream in = conn.getInputStream();
            encoded = encoding != null && (encoding.contains("gzip") || encoding.contains("deflate"));
            if (encoded) in = encoding.contains("gzip") ? new GZIPInputStream(in) : new InflaterInputStream(in);
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            try (InputStream input = in; OutputStream out = new FileOutputStream(file, offset > 0)) {
                byte[] buf = new byte[16 * 1024];
                long last = SystemClock.uptimeMillis();
                int n;
                while (halt == HALT_NONE && (n = input.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    entity.currentProgress += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - last >= RUNNING_INTERVAL_MS) {
                        last = now;
                        DownloadReceiver.dispatch(this, DownloadReceiver.RUNNING, null);
                    }
                }
            }
        } catch (Exception e) {
            error = e;
        } finally {
            HttpURLConnection c = conn;
            conn = null;
            if (c != null) c.disconnect();
        }
        int mode;
        synchronized (this) {
            running = false;
            mode = halt;
        }
        if (mode == HALT_STOP) {
            DownloadReceiver.dispatch(this, DownloadReceiver.STOP, null);
        } else if (mode == HALT_CANCEL) {
            if (removeFile) file.delete();
            DownloadReceiver.dispatch(this, DownloadReceiver.CANCEL, null);
        } else if (mode == HALT_NONE && error != null) {
            DownloadReceiver.dispatch(this, DownloadReceiver.FAIL, error);
        } else if (mode == HALT_NONE) {
            if (encoded || entity.fileSize <= 0) entity.fileSize = entity.currentProgress;
            entity.complete = true;
            DownloadReceiver.dispatch(this, DownloadReceiver.COMPLETE, null);
        }
    }
}
