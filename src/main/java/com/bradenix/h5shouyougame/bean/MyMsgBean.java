/*
 * Holds one personal message as three read-only strings: title, content and creation time.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 我的消息（MY_MSG）
 */
public class MyMsgBean {

    private String title;
    private String content;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
