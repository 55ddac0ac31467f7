/*
 * Pairs a game id with its resolved download url; both are read-only strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 游戏下载地址（请求游戏的 play_url 得到）
 */
public class GameUrlBean {

    private String game_id;
    private String url;

    public String getGame_id() {
        return game_id;
    }

    public String getUrl() {
        return url;
    }
}
