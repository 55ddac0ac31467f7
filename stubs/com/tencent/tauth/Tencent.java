/* Stand-in for QQ connect (com.tencent.tauth, a sign-in/share service not served by Maven Central): one QQ user on this
   machine. login answers onComplete with that user's openid and access token (the fields the app reads); the shares answer
   onComplete. It keeps no session (isSessionValid is false), so every login asks again and gets the same user. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** The one QQ user on this machine. */
    private static final String OPENID = "LOCALQQUSER000000000000000000001";
    private static final String ACCESS_TOKEN = "LOCALQQTOKEN0000000000000000001";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onComplete(answer("openid", OPENID, "access_token", ACCESS_TOKEN));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(answer());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(answer());
    }

    /** Logins and shares answer at once, never through an activity result, so nothing is handled here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /** QQ's answer: ret 0 (done) and the given fields. */
    private static JSONObject answer(String... kv) {
        try {
            JSONObject o = new JSONObject().put("ret", 0);
            for (int i = 0; i + 1 < kv.length; i += 2) {
                o.put(kv[i], kv[i + 1]);
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
