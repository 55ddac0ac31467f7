/*
 * Serializable ad entry with image, link, action, s_time and e_time strings. Interval is the only
 * numeric field, a long that stays zero until assigned.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

public class MainADBean implements Serializable {
    public String id;
    public String title;
    public String img;
    public String type;
    public String action;
    public String link;
    public String is_login;
    public String code_android;
    public String code_ios;
    public String content;
    public String e_time;
    public String s_time;
    public String button;
    public long interval;
}
