/*
 * Holds one row of the server opening table, joining the server's own fields with its game's
 * display and download fields so a row can be drawn without a second lookup. All fields are
 * read-only except isnotice, which the setter updates in place when the reminder is toggled.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 开服表（GAME_SERVER）。isnotice 为 1 表示已设开服提醒，切换后本地改写
 */
public class GameServerBean {

    private String server_id;
    private String server_name;
    private String start_time;
    private String game_id;
    private String game_name;
    private String icon;
    private String sdk_version;
    private String game_size;
    private String play_num;
    private String play_url;
    private int xia_status;
    /**
     * An int, so an unset value reads 0, meaning no reminder.
     */
    private int isnotice;

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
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

    public int getIsnotice() {
        return isnotice;
    }

    public void setIsnotice(int isnotice) {
        this.isnotice = isnotice;
    }
}
