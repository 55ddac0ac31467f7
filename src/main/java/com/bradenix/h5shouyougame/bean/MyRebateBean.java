/*
 * Holds one rebate record: the game, the amount as a string and the creation time, all read-only.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 我的返利（MY_REBATE）
 */
public class MyRebateBean {

    private String game_name;
    private String ratio_amount;
    private String create_time;

    public String getGame_name() {
        return game_name;
    }

    public String getRatio_amount() {
        return ratio_amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
