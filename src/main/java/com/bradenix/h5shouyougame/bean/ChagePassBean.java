/*
 * Single-field result holding the token returned after a password change.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 修改密码结果（USER_modPassword）：返回新的 token
 */
public class ChagePassBean {

    private String token;

    public String getToken() {
        return token;
    }
}
