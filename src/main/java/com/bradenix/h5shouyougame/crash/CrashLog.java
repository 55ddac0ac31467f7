/*
 * Writes one throwable's stack trace to a new file in a "crash" folder under the app's internal
 * files directory, using the same millisecond timestamp for the file name and the file's first
 * line. A null context or throwable writes nothing, and a failed write is only logged, never
 * rethrown.
 */
package com.bradenix.h5shouyougame.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把崩溃堆栈写到 files/crash/ 下，一次崩溃一个文件。
 */
public class CrashLog {

    private static final String TAG = "CrashLog";

    public static void saveCrashLog(Context context, Throwable throwable) {
        if (context == null || throwable == null) {
            return;
        }
        // Locale.US keeps the digits ASCII whatever the device locale. Millisecond precision makes
        // it unlikely that two crashes share a file name.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(new Date());
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "crash_" + time + ".log");
        PrintWriter writer = null;
        try {
            // Creating the FileOutputStream can throw, for example when the directory could not be
            // made; the catch logs it and the finally only closes a writer that was opened.
            writer = new PrintWriter(new FileOutputStream(file));
            writer.println(time);
            throwable.printStackTrace(writer);
            writer.flush();
        } catch (Exception e) {
            Log.e(TAG, "保存崩溃日志失败：" + e.toString());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
