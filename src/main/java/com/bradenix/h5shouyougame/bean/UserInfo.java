/*
 * Holds the result of a login or registration: user id, account and token, all read-only strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 登录/注册结果（USER_LOGIN、USER_REGISTER 等）
 */
public class UserInfo {

    private String user_id;
    private String account;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
