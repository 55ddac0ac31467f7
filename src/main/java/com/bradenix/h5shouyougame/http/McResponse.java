/*
 * Gson target for the server envelope. The two extra string fields are filled only when the
 * response contains those keys and are null otherwise.
 */
package com.bradenix.h5shouyougame.http;

/**
 * 接口统一返回格式：code 为 200 表示成功，其它值为失败，msg 为提示信息，data 为数据
 */
public class McResponse<T> {

    public int code;
    public String msg;
    public T data;
    /**
     * 注册成功时赠送的绑定币数量（登录/注册接口返回）
     */
    public String bind_amount;
    /**
     * 领取绑定币的游戏名（领取绑定币接口返回）
     */
    public String game_name;

    public T getData() {
        return data;
    }
}
