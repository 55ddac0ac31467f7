/*
 * Holds a single head_icon String behind a getter and setter; null until set.
 */
package com.bradenix.h5shouyougame.bean;

public class UpIconBean {
    private String head_icon;

    public String getHead_icon() {
        return head_icon;
    }

    public void setHead_icon(String head_icon) {
        this.head_icon = head_icon;
    }
}
