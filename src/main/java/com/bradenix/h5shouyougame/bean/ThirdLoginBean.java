package com.bradenix.h5shouyougame.bean;

public class ThirdLoginBean {
    public String refresh_token;//刷新令牌
    public String scope;//access_token能访问的接口
    public String unionid;//UnionID
    /**
     * An int, so an unset expiry reads 0 rather than null.
     */
    public int expires_in;//失效时间
    public String token;//Token
    public String id;//UID
    public String nickname;//用户名
    public String icon;//图像
}
