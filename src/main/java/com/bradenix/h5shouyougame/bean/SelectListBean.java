/*
 * Holds one selectable game as an id and a name, both read-only strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 注册送绑定币时可选的游戏（Select_List）
 */
public class SelectListBean {

    private String id;
    private String game_name;

    public String getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }
}
