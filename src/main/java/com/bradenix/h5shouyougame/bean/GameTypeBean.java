/*
 * Holds one game category as an id and a display name, both read-only strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 游戏分类（GAME_TYPE）
 */
public class GameTypeBean {

    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
