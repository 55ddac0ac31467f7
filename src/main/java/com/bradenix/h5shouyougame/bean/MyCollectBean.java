/*
 * Holds one favourited game as read-only strings, plus two public booleans that the list's edit
 * mode sets directly.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 我的收藏（MY_Collect）。show/Select 是编辑状态，不来自接口
 */
public class MyCollectBean {

    /**
     * Both booleans default to false, so a newly built item starts with edit controls hidden and
     * unselected.
     */
    public boolean show;
    public boolean Select;
    private String id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String features;
    private String sdk_version;
    private String game_size;
    private String play_num;
    private String play_url;
    private int xia_status;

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
}
