/*
 * Holds the two payment channel fields as read-only strings, one per method.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 可用支付方式（PAY_WAY）
 */
public class PayWayBean {

    private String alipay;
    private String weixin;

    public String getAlipay() {
        return alipay;
    }

    public String getWeixin() {
        return weixin;
    }
}
