/*
 * Passes error and warning messages to Android's Log only while HttpCom.isDebug is true; otherwise
 * each call does nothing.
 */
package com.bradenix.h5shouyougame.tools;

import android.util.Log;

import com.bradenix.h5shouyougame.http.HttpCom;

public class MCLog {

    public static void e(String TAG, String content) {
        if (HttpCom.isDebug) {
            Log.e(TAG, content);
        }
    }

    public static void w(String TAG, String content) {
        if (HttpCom.isDebug) {
            Log.w(TAG, content);
        }
    }
}
