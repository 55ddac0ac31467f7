/*
 * Holds one shop item's full detail together with the user's shipping contact, so the confirm page
 * gets both in a single object. Every field is a String, which is itself serializable, so no field
 * stops the object from going into an Intent.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

/**
 * 积分商品详情（SHOP_DET）。经 Intent 传给确认订单页，所以可序列化
 */
public class ShopDetBean implements Serializable {

    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so adding or
     * removing fields changes it.
     */
    private String id;
    private String good_name;
    private String short_name;
    private String detail_cover;
    private String price;
    private String number;
    private String shop_point;
    private String good_info;
    private String good_usage;
    private String SHOP_DISCLAIMER;
    private String SHOP_INSTRUCTIONS;
    /**
     * The shipping contact fields are read-only here; a changed address means building a new
     * object.
     */
    private String consignee;
    private String consignee_phone;
    private String consignee_address;
    private String detailed_address;

    public String getId() {
        return id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getDetail_cover() {
        return detail_cover;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getShop_point() {
        return shop_point;
    }

    public String getGood_info() {
        return good_info;
    }

    public String getGood_usage() {
        return good_usage;
    }

    public String getSHOP_DISCLAIMER() {
        return SHOP_DISCLAIMER;
    }

    public String getSHOP_INSTRUCTIONS() {
        return SHOP_INSTRUCTIONS;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getDetailed_address() {
        return detailed_address;
    }
}
