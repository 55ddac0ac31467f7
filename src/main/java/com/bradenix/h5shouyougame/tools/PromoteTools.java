/*
 * Reads the channel id from the installed APK once and caches it in the singleton. The APK at
 * sourceDir is opened as a zip, and the first line of the META-INF entry is trimmed and used. A
 * missing entry, a blank line or any read error all give "0".
 */
package com.bradenix.h5shouyougame.tools;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道（推广员）id。渠道包在安装包的 META-INF/promote_id 里写入 id；
 * 没有这个文件的是官方包，id 为 "0"。
 */
public class PromoteTools {

    private static final String PROMOTE_ENTRY = "META-INF/promote_id";
    private static PromoteTools instance;
    /**
     * null means not yet read. After the first read it is never null, because readPromoteId always
     * returns a value.
     */
    private String promoteId;

    private PromoteTools() {
    }

    public static synchronized PromoteTools getInstance() {
        if (instance == null) {
            instance = new PromoteTools();
        }
        return instance;
    }

    /**
     * Not synchronized; two threads that both call it first may each read the APK. They get the
     * same result either way.
     */
    public String getPromoteId() {
        if (promoteId == null) {
            promoteId = readPromoteId();
        }
        return promoteId;
    }

    private String readPromoteId() {
        String id = "";
        ZipFile zipFile = null;
        try {
            Context context = MCUtils.con != null ? MCUtils.con : Utils.getApp();
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            ZipEntry entry = zipFile.getEntry(PROMOTE_ENTRY);
            if (entry != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry), "UTF-8"));
                // Only the first line is used. Example: "  1234  " becomes "1234".
                String line = reader.readLine();
                reader.close();
                if (line != null) {
                    id = line.trim();
                }
            }
        } catch (Exception e) {
            MCLog.e("PromoteTools", "读取渠道号失败：" + e.toString());
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception ignored) {
                }
            }
        }
        // An empty id covers the missing entry, an empty file, a whitespace-only line and any
        // caught error.
        return TextUtils.isEmpty(id) ? "0" : id;
    }
}
