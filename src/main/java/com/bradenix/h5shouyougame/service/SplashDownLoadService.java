/*
 * Runs on the IntentService worker thread, handling one intent at a time, so two requests never
 * write splash.srr at once. startDownLoadSplashImage puts the URL into an intent. onHandleIntent
 * returns early when the stored record already names the same URL and its image file still exists.
 * Otherwise it downloads the image to a new timestamped file and replaces the record only after
 * the download succeeds.
 */
package com.bradenix.h5shouyougame.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bradenix.h5shouyougame.bean.Splash;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.SerializableUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载闪屏图到 FileTools.getIconDir()，并把 Splash(url, 本地路径) 序列化到同目录的 splash.srr，
 * WelcomeActivity 下次启动时读取。
 */
public class SplashDownLoadService extends IntentService {

    private static final String TAG = "SplashDownLoadService";
    /**
     * onHandleIntent acts only on intents carrying this exact action.
     */
    public static final String ACTION_DOWNLOAD_SPLASH = "download_splash";
    private static final String EXTRA_URL = "url";
    private static final String SPLASH_FILE_NAME = "splash.srr";

    public SplashDownLoadService() {
        super("SplashDownLoadService");
    }

    /**
     * Callers must pass ACTION_DOWNLOAD_SPLASH as action. Any other value still starts the
     * service, but the service then does nothing.
     */
    public static void startDownLoadSplashImage(Context context, String action, String url) {
        Intent intent = new Intent(context, SplashDownLoadService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent can be null when the system restarts the service, so this check also covers
        // that case.
        if (intent == null || !ACTION_DOWNLOAD_SPLASH.equals(intent.getAction())) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // getIconDir creates the directory if it is missing, so the record and the images always
        // sit in one existing folder.
        String dir = FileTools.getInstance().getIconDir().getAbsolutePath();
        File splashFile = SerializableUtils.getSerializableFile(dir, SPLASH_FILE_NAME);
        // 已下载过同一张图就不再下载
        try {
            // A read failure, such as a corrupt file or an incompatible class, is logged. It then
            // falls through to a fresh download instead of stopping.
            if (splashFile.exists()) {
                Splash old = (Splash) SerializableUtils.readObject(splashFile);
                if (old != null && url.equals(old.burl) && old.savePath != null && new File(old.savePath).exists()) {
                    return;
                }
            }
        } catch (Exception e) {
            MCLog.e(TAG, "读取本地闪屏失败：" + e.toString());
        }
        // A fresh timestamped name means a new image never overwrites the file the current record
        // points to. If this download fails, the previous splash stays usable.
        File imageFile = new File(dir, "splash_" + System.currentTimeMillis() + ".png");
        if (download(url, imageFile)) {
            try {
                // The record is written only after download returns true, so it never points at a
                // missing or partial image.
                SerializableUtils.writeObject(new Splash(url, imageFile.getAbsolutePath()), splashFile);
                MCLog.e(TAG, "闪屏下载完成：" + imageFile.getAbsolutePath());
            } catch (Exception e) {
                MCLog.e(TAG, "保存闪屏失败：" + e.toString());
            }
        }
    }

    /**
     * Streams the URL into the file with 15-second connect and read timeouts. It returns true only
     * after an HTTP 200 response has been copied completely.
     */
    private boolean download(String url, File file) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // A non-200 status returns before the output file is opened, so nothing is written to
            // disk.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                MCLog.e(TAG, "闪屏下载失败：" + connection.getResponseCode());
                return false;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            MCLog.e(TAG, "闪屏下载失败：" + e.toString());
            // After an exception the partly written file is deleted, so no truncated image is left
            // behind.
            file.delete();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
