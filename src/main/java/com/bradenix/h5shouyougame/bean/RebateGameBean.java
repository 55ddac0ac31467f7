/*
 * Holds one game in the rebate list, with the same fields as the nested game in NewsDetBean but as
 * its own type, so converting between them means copying field by field. All fields are read-only.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 返利游戏（GAME_RebateLIST）
 */
public class RebateGameBean {

    private String id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String features;
    private String sdk_version;
    private String game_size;
    private String play_num;
    private String play_url;
    /**
     * Both flags are ints and read 0 when unset.
     */
    private int xia_status;
    private int micro;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public String getFeatures() {
        return features;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public String getGame_size() {
        return game_size;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getPlay_url() {
        return play_url;
    }

    public int getXia_status() {
        return xia_status;
    }

    public int getMicro() {
        return micro;
    }
}
