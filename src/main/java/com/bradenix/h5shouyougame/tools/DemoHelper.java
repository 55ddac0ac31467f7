package com.bradenix.h5shouyougame.tools;

import android.content.Context;

/**
 * 移动安全联盟（MSA）OAID 获取。MSA SDK 不在本工程中，getDeviceIds 总是回调空的 OAID。
 */
public class DemoHelper {

    private final AppIdsUpdater appIdsUpdater;

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * 证书只交给 MSA SDK 使用；本工程没有 MSA SDK，不读取。
     */
    public static void loadPemFromAssetFile(Context context, String assetFileName) {
    }

    public void getDeviceIds(Context context) {
        // 没有 MSA SDK，取不到 OAID
        if (appIdsUpdater != null) {
            appIdsUpdater.onIdsValid("");
        }
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }
}
