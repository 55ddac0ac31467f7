/*
 * Holds one shop item summary. price and good_type are strings here, unlike PointRecordBean where
 * good_type is an int, so compare them as text.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 积分商城商品列表（SHOP_LIST）
 */
public class ShopBean {

    private String id;
    private String good_name;
    private String cover;
    private String price;
    private String good_type;

    public String getId() {
        return id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getGood_type() {
        return good_type;
    }
}
