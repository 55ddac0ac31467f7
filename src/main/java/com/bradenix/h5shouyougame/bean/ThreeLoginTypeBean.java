/*
 * Holds three switch values behind getters and setters: qq_switch and wx_switch are Strings while
 * yk_switch is an int.
 */
package com.bradenix.h5shouyougame.bean;

public class ThreeLoginTypeBean {
    private String qq_switch;
    /**
     * Unlike its two siblings this is an int, so it reads 0 rather than null when unset.
     */
    private int yk_switch;
    private String wx_switch;

    public String getQq_switch() {
        return qq_switch;
    }

    public void setQq_switch(String qq_switch) {
        this.qq_switch = qq_switch;
    }

    public String getWx_switch() {
        return wx_switch;
    }

    public void setWx_switch(String wx_switch) {
        this.wx_switch = wx_switch;
    }

    public int getYk_switch() {
        return yk_switch;
    }

    public void setYk_switch(int yk_switch) {
        this.yk_switch = yk_switch;
    }
}
