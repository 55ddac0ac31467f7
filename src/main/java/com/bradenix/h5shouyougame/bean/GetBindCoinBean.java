/*
 * Serializable record of one order with game, amount, status, pay way and bind_money fields. Every
 * value is a String, so callers must parse numbers themselves.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

public class GetBindCoinBean implements Serializable {
    public String id;
    public String game_id;
    public String game_name;
    public String pay_order_number;
    public String pay_amount;
    public String pay_status;//是否成功
    public String pay_way;
    public String bind_money;
    public String create_time;
}
