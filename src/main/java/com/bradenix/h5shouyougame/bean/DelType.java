/*
 * Mutable event that the sender fills field by field through setters, then posts. position is an
 * int index into the receiving list, and bean carries the MailBean itself.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 消息详情里删除/查看某条邮件时通过 BusUtils 发给消息列表的事件
 */
public class DelType {

    private int type;
    private int position;
    private String id;
    private MailBean bean;

    public void setType(int type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MailBean getBean() {
        return bean;
    }

    public void setBean(MailBean bean) {
        this.bean = bean;
    }
}
