/*
 * Holds one coin record row shared by both balance histories; pay_amount stays a string, so totals
 * need parsing.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 平台币/绑定币记录（USER_BalanceRecord / USER_BindBalanceRecord）
 */
public class PTBRecordBean {

    private String game_name;
    private String pay_amount;
    private String remark;
    private String create_time;

    public String getGame_name() {
        return game_name;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
