/*
 * Checks each permission with ContextCompat and asks only for the missing ones. They go through a
 * headless PermissionsFragment, added to the activity's FragmentManager under a fixed tag. The
 * fragment keeps the callback and calls requestPermissions. Its onRequestPermissionsResult sorts
 * the answers into denied and "don't ask again" lists and calls back once. When everything is
 * already granted, onSuccess runs at once on the caller's thread, with no fragment.
 */
package com.bradenix.h5shouyougame.tools.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接回调成功，否则通过挂在 Activity 上的无界面 Fragment
 * 申请并把结果交给 PermissionUtils.RequestPermission。
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run on the main thread before the activity saves its state, because getFragment may
     * call commitNow.
     */
    void request(PermissionUtils.RequestPermission callback, String... permissions) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            callback.onSuccess();
            return;
        }
        // Only the missing permissions are requested, so the callback's lists mention only those.
        // Example: with camera already granted and storage not, only storage is asked for.
        getFragment().request(notGranted.toArray(new String[0]), callback);
    }

    private PermissionsFragment getFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment is reused by tag, so repeated requests do not add more fragments.
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment synchronously. requestPermissions would throw on a
            // fragment that is not yet attached.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 无界面 Fragment，只负责 requestPermissions 和接收结果。
     */
    public static class PermissionsFragment extends Fragment {

        /**
         * Lets onRequestPermissionsResult ignore results that come from other requests.
         */
        private static final int REQUEST_CODE = 42;
        /**
         * Holds one pending callback. A new request before the previous answer replaces it, so
         * only the latest caller is called back.
         */
        private PermissionUtils.RequestPermission callback;

        void request(String[] permissions, PermissionUtils.RequestPermission callback) {
            this.callback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            PermissionUtils.RequestPermission cb = callback;
            // Cleared before the callback runs, so a repeated result delivery cannot call back
            // twice.
            callback = null;
            List<String> failurePermissions = new ArrayList<>();
            List<String> askNeverAgainPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A missing grantResults entry counts as denied. An empty array, which means the
                // request was interrupted, marks every permission as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    failurePermissions.add(permissions[i]);
                    // After a denial, a false rationale means the user chose not to be asked again
                    // or a policy forbids the permission.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        askNeverAgainPermissions.add(permissions[i]);
                    }
                }
            }
            if (failurePermissions.isEmpty()) {
                cb.onSuccess();
            } else {
                cb.onFailure(failurePermissions, askNeverAgainPermissions);
            }
        }
    }
}
