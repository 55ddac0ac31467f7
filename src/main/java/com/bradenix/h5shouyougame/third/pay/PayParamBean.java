/*
 * Plain holder for a payment's price, code and game id, all kept as strings.
 */
package com.bradenix.h5shouyougame.third.pay;

public class PayParamBean {
    public String price;
    public String code;
    public String game_id;
}
