/*
 * Serializable notice with id, status, title, content and time, plus three rule_ fields, all held
 * as Strings.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

public class HomeNoticeBean implements Serializable {
    public String id;
    public String status;
    public String title;
    public String content;
    public String c_time;
    public String rule_uid;
    public String rule_reg_time;
    public String rule_order_price;
}
