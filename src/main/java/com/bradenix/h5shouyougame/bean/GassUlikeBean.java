/*
 * Holds one suggested game with just enough to show it: id, name and icon, all read-only strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 猜你喜欢（GAME_ULIKE）
 */
public class GassUlikeBean {

    private String game_id;
    private String game_name;
    private String icon;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }
}
