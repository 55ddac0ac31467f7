/*
 * Holds one hot-search entry: a game id and its name, both read-only strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 热门搜索（GAME_HOT_SREACH）
 */
public class HotSreachBean {

    private String id;
    private String game_name;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }
}
