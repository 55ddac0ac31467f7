/*
 * Registers this device with Umeng's push service. Both registration callbacks are empty, so the
 * device token and the failure details are dropped.
 */
package com.bradenix.h5shouyougame.tools;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟消息推送工具类
 */

public class PushHelper {
  public static void init(Context context) {
    PushAgent pushAgent = PushAgent.getInstance(context);
    pushAgent.register(new IUmengRegisterCallback() {
      @Override
      public void onSuccess(String deviceToken) {
        //注册成功会返回device token
      }

      @Override
      public void onFailure(String s, String s1) {

      }
    });
  }
}
