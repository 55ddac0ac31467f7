/*
 * Single-field result holding the token returned after a phone is bound.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 绑定手机结果（USER_BIND_PHONE）：返回新的 token
 */
public class BindPhoneBean {

    private String token;

    public String getToken() {
        return token;
    }
}
