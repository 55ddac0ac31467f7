/*
 * Holds what a share or invite screen needs: text, icon, two links, the reward and the invite
 * count. award_coin and invite_num are strings, so they can be shown directly but need parsing for
 * arithmetic.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 分享/邀请信息（SHARE_URL）
 */
public class ShareBean {

    private String title;
    private String content;
    private String icon;
    private String home_url;
    private String register_url;
    private String award_coin;
    private String invite_num;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getHome_url() {
        return home_url;
    }

    public String getRegister_url() {
        return register_url;
    }

    public String getAward_coin() {
        return award_coin;
    }

    public String getInvite_num() {
        return invite_num;
    }
}
