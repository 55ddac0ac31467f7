/*
 * Read-only full-reduction coupon shared by the claimable, usable and invalid coupon lists.
 * Amounts and times are kept as Strings, as received.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 满减券（CAN_RECEIVE_COUPON / CAN_USE_COUPON / INCALID_COUPON）
 */
public class FullCouponBean {

    private String coupon_id;
    private String coupon_name;
    private String coupon_type;
    /**
     * subtract_money is taken off once spending reaches require_money. For example, require 100
     * and subtract 10 means 10 off an order of 100.
     */
    private String subtract_money;
    private String require_money;
    private String remark;
    /**
     * start_time and end_time are plain Strings; this class does not fix whether they are
     * timestamps or formatted dates.
     */
    private String start_time;
    private String end_time;
    private String status;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getSubtract_money() {
        return subtract_money;
    }

    public String getRequire_money() {
        return require_money;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }
}
