/*
 * Holds one point exchange record. Only good_type is an int, so it can be switched on directly,
 * while the amount, shipping contact and time are all read-only strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 积分兑换记录（USER_POINTRecord）。good_type 为商品类型（1 实物，6 兑换平台币）
 */
public class PointRecordBean {

    private String good_name;
    private String good_key;
    /**
     * Values other than the two named in the class comment pass through unchanged; nothing here
     * checks the range.
     */
    private int good_type;
    private String cover;
    private String pay_amount;
    private String game_name;
    private String nickname;
    private String phone;
    private String address;
    private String create_time;

    public String getGood_name() {
        return good_name;
    }

    public String getGood_key() {
        return good_key;
    }

    public int getGood_type() {
        return good_type;
    }

    public String getCover() {
        return cover;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }
}
