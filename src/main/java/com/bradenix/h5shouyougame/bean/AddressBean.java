/*
 * Mutable holder for one shipping address. Each of the four fields has a plain getter and setter
 * with no checks, so empty or null values pass through unchanged.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 收货地址（USER_ADDRESS_LIST），编辑页也用它暂存要提交的地址
 */
public class AddressBean {

    private String consignee;
    private String consignee_phone;
    private String consignee_address;
    private String detailed_address;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }
}
