/*
 * Gson target for an Alipay order reply. Field names equal the JSON keys, and the fields are read
 * only through getters.
 */
package com.bradenix.h5shouyougame.third.pay;

/**
 * 支付宝下单结果（PAY_ALIPAY）：orderInfo 交给支付宝 SDK
 */
public class AliPayBean {

    private String out_trade_no;
    private String orderInfo;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
