/*
 * Starts the TTAdSdk only on the first init call, guarded by a static flag, and exposes its
 * TTAdManager through get; get does not initialize anything itself, so init has to run before get
 * is used.
 */
package com.bradenix.h5shouyougame.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 的初始化与 TTAdManager 的获取。
 */
public final class TTAdManagerHolder {

    /**
     * Set after the first TTAdSdk.init call so later init calls do nothing; being static, it lasts
     * for the whole process.
     */
    private static boolean sInit;

    private TTAdManagerHolder() {
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                    .build());
            sInit = true;
        }
    }
}
