/*
 * Holds one in-site mail. status is a string, not an int, so the counts and the local change to 3
 * work on text values such as "3"; setStatus is the only setter.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 站内信（Mail）。status 为 1 或 2 的计入邮件数（MailSize），查看后本地改为 3
 */
public class MailBean {

    private String id;
    private String title;
    private String content;
    private String type;
    /**
     * action and button are kept as raw strings; this class does not interpret them.
     */
    private String action;
    private String button;
    private String status;
    private String c_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getButton() {
        return button;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getC_time() {
        return c_time;
    }
}
