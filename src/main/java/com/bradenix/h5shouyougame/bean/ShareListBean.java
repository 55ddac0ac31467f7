/*
 * Holds one invite record: the invited account, the reward it earned and when, all read-only
 * strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 邀请记录（SHARE_LIST）
 */
public class ShareListBean {

    private String user_account;
    private String award_coin;
    private String create_time;

    public String getUser_account() {
        return user_account;
    }

    public String getAward_coin() {
        return award_coin;
    }

    public String getCreate_time() {
        return create_time;
    }
}
