/*
 * Holds the user's profile: account and identity strings, point and bind-coin totals, and a nested
 * ShopAddressBean that carries only the consignee name. Every field is a read-only string behind a
 * getter except invite_code, which is public and has no getter. Flags such as age_status and
 * is_modify_account are strings too, so callers compare them as text.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 个人资料（GET_MY_DATA）。invite_code 直接读字段
 */
public class UserDetBean {

    private String uid;
    private String account;
    private String nickname;
    private String head_icon;
    private String phone;
    private String real_name;
    private String idcard;
    private String age_status;
    private String register_way;
    private String is_modify_account;
    private String shop_point;
    private String bind_phone_point;
    private String bind_total;
    public String invite_code;
    /**
     * Nothing here sets it, so it can be null; check it before calling getConsignee.
     */
    private ShopAddressBean shop_address;

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_icon() {
        return head_icon;
    }

    public String getPhone() {
        return phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getAge_status() {
        return age_status;
    }

    public String getRegister_way() {
        return register_way;
    }

    public String getIs_modify_account() {
        return is_modify_account;
    }

    public String getShop_point() {
        return shop_point;
    }

    public String getBind_phone_point() {
        return bind_phone_point;
    }

    public String getBind_total() {
        return bind_total;
    }

    public ShopAddressBean getShop_address() {
        return shop_address;
    }

    /**
     * Only the consignee name is kept; no other part of the address is stored in this class.
     */
    public static class ShopAddressBean {

        private String consignee;

        public String getConsignee() {
            return consignee;
        }
    }
}
