/*
 * Reads and writes single string and long values in the private "app" preferences file, each under
 * its own fixed key. Every setter commits synchronously and ignores the returned success flag.
 * Every getter falls back to an empty string when the key was never written, or to 0 for the pop
 * time.
 */
package com.bradenix.h5shouyougame.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    //setSkinUrl
    public static void setSkinUrl(Context context, String skinUrl) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("skinUrl", skinUrl);
        editor.commit();
    }

    //getSkinUrl
    public static String getSkinUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        String skinUrl = sp.getString("skinUrl", "");
        return skinUrl;
    }


    //setPopTime
    public static void setPopTime(Context context, long times) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The pop time is stored under the key "openTimes", which getPopTime reads back.
        editor.putLong("openTimes", times);
        editor.commit();
    }

    //getPopTime
    public static long getPopTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        long openTimes = sp.getLong("openTimes", 0);
        return openTimes;
    }

    //Account
    public static void setLoginAccount(Context context, String Account) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("account", Account);
        editor.commit();
    }

    //getLoginAccount
    public static String getLoginAccount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        String skinUrl = sp.getString("account", "");
        return skinUrl;
    }

    //setLoginPass
    public static void setLoginPass(Context context,String pass) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pass", pass);
        editor.commit();
    }

    //getLoginPass
    public static String getLoginPass(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        String skinUrl = sp.getString("pass", "");
        return skinUrl;
    }

    //isFirstOpen
    public static void isFirstOpen(Context context) {
        // Writes the "first" marker rather than testing for it. getFirstOpen returns "" until this
        // has been called, and "first" afterwards.
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("first", "first");
        editor.commit();
    }
    /**
     * The bottom dialog's continue button calls isFirstOpen, which makes this return "first" from
     * then on.
     */
    public static String getFirstOpen(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        String skinUrl = sp.getString("first", "");
        return skinUrl;
    }
}
