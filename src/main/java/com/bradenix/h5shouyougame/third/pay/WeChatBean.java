/*
 * Gson target for a WeChat Pay order reply, read only through getters. Every field is a String,
 * including timestamp. Field names equal the JSON keys, except packageX.
 */
package com.bradenix.h5shouyougame.third.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单结果（PAY_WXPAY）。JSON 里的 package 是关键字，映射到 packageX
 */
public class WeChatBean {

    private String pay_order_number;
    private String appid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    /**
     * Without this annotation Gson would look for a key named packageX, and the field would stay
     * null.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;
    private String out_trade_no;

    public String getPay_order_number() {
        return pay_order_number;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
