/*
 * Holds a guest login result; besides UserInfo's three fields it also carries a password string,
 * and all four are read-only.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 游客登录结果（USER_YK_LOGIN）
 */
public class YKLoginBean {

    private String user_id;
    private String account;
    private String password;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }
}
