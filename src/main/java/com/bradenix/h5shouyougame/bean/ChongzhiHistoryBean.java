/*
 * Plain record of one entry with game, amounts, payment status, way, time and order number fields,
 * all held as Strings. Unlike the config beans it is not Serializable.
 */
package com.bradenix.h5shouyougame.bean;

public class ChongzhiHistoryBean {
    public String id;
    public String game_name;
    public String game_id;
    public String amount;
    public String pay_status;
    public String pay_way;
    public String pay_time;
    public String bind_money;
    public String pay_amount;
    public String pay_order_number;

    public String create_time;
    public String title;//支付标题
    public String props_name;//道具名称
    public String server_name;//区服信息


    public String pay_way_name;
}
