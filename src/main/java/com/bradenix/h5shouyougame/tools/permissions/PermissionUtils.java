/*
 * Passes a fixed set of permissions to RxPermissions.request. The callback gets onSuccess when all
 * are granted; otherwise it gets one onFailure with the denied ones.
 */
package com.bradenix.h5shouyougame.tools.permissions;

import android.Manifest;

import java.util.List;

/**
 * 常用权限申请。
 */
public class PermissionUtils {

    /**
     * 读写外部存储
     */
    public static void requestExternalStorage(RxPermissions rxPermissions, RequestPermission requestPermission) {
        // Both storage permissions are requested together, and onSuccess needs both to be granted.
        rxPermissions.request(requestPermission,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 相机
     */
    public static void requestLaunchCamera(RxPermissions rxPermissions, RequestPermission requestPermission) {
        rxPermissions.request(requestPermission, Manifest.permission.CAMERA);
    }

    /**
     * Called once per answered request. In onFailure, the second list is always a subset of the
     * first.
     */
    public interface RequestPermission {
        /**
         * 全部权限已授予
         */
        void onSuccess();

        /**
         * @param failurePermissions       被拒绝的权限
         * @param askNeverAgainPermissions 被拒绝且选择了“不再询问”的权限
         */
        void onFailure(List<String> failurePermissions, List<String> askNeverAgainPermissions);
    }
}
