package com.bradenix.h5shouyougame.tools;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 移动安全联盟（MSA）OAID 获取。MSA SDK 不在本工程中，getDeviceIds 总是回调空的 OAID。
 */
public class DemoHelper {

    private static final String TAG = "DemoHelper";
    /** loadPemFromAssetFile 读到的证书内容，没有证书时为 "" */
    private static String cert = "";

    private final AppIdsUpdater appIdsUpdater;

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * 读取 assets 下的证书文本，缺少时为 ""。
     */
    public static void loadPemFromAssetFile(Context context, String assetFileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(assetFileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            cert = out.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "loadPemFromAssetFile failed: " + e.toString());
            cert = "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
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
