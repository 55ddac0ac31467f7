/* Stand-in for Tencent Bugly CrashReport (a crash-report service): nothing is reported from here. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
