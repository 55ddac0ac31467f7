/*
 * Holds a rechargeable game and its discount; unlike the other beans every field has a setter, so
 * a blank instance can be created locally and filled one field at a time.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 充值游戏及折扣（PAY_RechargeGame），选择游戏前也会本地新建一个
 */
public class PayZheKouBean {

    private String id;
    private String game_name;
    private String discount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
