/*
 * Holds ratio and shop_point as Strings behind plain getters and setters. Both stay null until
 * set, and no numeric conversion happens here.
 */
package com.bradenix.h5shouyougame.bean;

public class PointScaleBean {
    private String ratio;
    private String shop_point;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getShop_point() {
        return shop_point;
    }

    public void setShop_point(String shop_point) {
        this.shop_point = shop_point;
    }
}
