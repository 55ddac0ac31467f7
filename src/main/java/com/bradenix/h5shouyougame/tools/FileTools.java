/*
 * A lazily created singleton that hands out named subdirectories of one root directory. It creates
 * each directory again on every request if it is missing. The root comes from MCUtils.con when
 * that is set, otherwise from the application that Utils.getApp returns.
 */
package com.bradenix.h5shouyougame.tools;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * App 使用的目录，都在应用专属的外部文件目录下（没有外部存储时用内部 files 目录），取用时自动创建。
 * 游戏安装包放在 ApkDownLoad 下（GameDownFragment 按路径里的 "ApkDownLoad" 过滤下载任务）。
 */
public class FileTools {

    private static FileTools instance;

    private FileTools() {
    }

    public static synchronized FileTools getInstance() {
        if (instance == null) {
            instance = new FileTools();
        }
        return instance;
    }

    private File getRootDir() {
        Context context = MCUtils.con != null ? MCUtils.con : Utils.getApp();
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root;
    }

    private File getDir(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * App 更新包目录
     */
    public File getUpDataAppDir() {
        return getDir("UpDataApp");
    }

    /**
     * 游戏安装包目录
     */
    public File getDownDir() {
        return getDir("ApkDownLoad");
    }

    /**
     * 游戏安装包路径
     */
    public String getGamePath(String gameId) {
        // Example: gameId "123" gives ".../ApkDownLoad/123.apk".
        return getDownDir().getAbsolutePath() + "/" + gameId + ".apk";
    }

    /**
     * 图片（闪屏）目录
     */
    public File getIconDir() {
        return getDir("Icon");
    }

    /**
     * 皮肤包目录
     */
    public File getSkinDir() {
        return getDir("Skin");
    }
}
