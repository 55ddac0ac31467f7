/*
 * Holds one claimed gift with its code (novice), version and claim time, all read-only strings;
 * there are no setters, so the row never changes once built.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 我的礼包（MY_GIFT）
 */
public class MyGiftBean {

    private String gift_id;
    private String gift_name;
    private String icon;
    private String novice;
    private String giftbag_version;
    private String create_time;

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getNovice() {
        return novice;
    }

    public String getGiftbag_version() {
        return giftbag_version;
    }

    public String getCreate_time() {
        return create_time;
    }
}
