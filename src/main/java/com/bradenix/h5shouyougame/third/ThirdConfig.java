/*
 * Static QQ and WeChat credentials; ThirdUtils reads both app IDs when creating the SDK clients.
 */
package com.bradenix.h5shouyougame.third;

public class ThirdConfig {
    public static String QQ_APP_ID="YOUR_QQ_APP_ID";//qq
    public static String WX_APP_ID ="YOUR_WX_APP_ID"; //微信
    public static String WX_secret ="YOUR_WX_SECRET"; //微信
}
