/*
 * Keeps the Application passed to init and shows a long toast with the safe-mode message on
 * request. init must run first, or showSafeModeUI does nothing.
 */
package com.bradenix.h5shouyougame.crash;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bradenix.h5shouyougame.R;

/**
 * Cockroach 进入安全模式时的提示。
 */
public class DebugSafeModeUI {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void showSafeModeUI() {
        if (application == null) {
            return;
        }
        // Posting to the main looper lets callers use this from any thread, because a Toast needs
        // a thread with a looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, R.string.safe_mode_excep_tips, Toast.LENGTH_LONG).show();
            }
        });
    }
}
