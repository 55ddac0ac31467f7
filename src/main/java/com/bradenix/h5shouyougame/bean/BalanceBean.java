/*
 * Bound-coin balance: a public bind_total that is read directly, and a per-game list whose entries
 * become BalanceRecyAdapter rows.
 */
package com.bradenix.h5shouyougame.bean;

import java.util.List;

/**
 * 绑定币余额（USER_BALANCE）：总额 bind_total 直接读字段，binddata 为各游戏的绑定币
 */
public class BalanceBean {

    /**
     * Amounts are Strings, so no arithmetic happens in this class.
     */
    public String bind_total;
    private List<BinddataBean> binddata;

    public List<BinddataBean> getBinddata() {
        return binddata;
    }

    public static class BinddataBean {

        private String game_name;
        private String icon;
        private String bind_balance;

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getBind_balance() {
            return bind_balance;
        }
    }
}
