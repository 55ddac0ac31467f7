/*
 * Serializable pair of the exclusive game's cover image and game id.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

//appfigbean中的独家游戏信息
public class ExclusiveGameBean implements Serializable {

    public String cover;
    public String game_id;
}
