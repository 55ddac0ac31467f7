package com.bradenix.h5shouyougame.bean;

/**
 * 分类名称类
 */
public class GameTypeJump {
    /**
     * 游戏分类名称
     */
    public String name;
    /**
     * 游戏名称ID
     */
    public String gameType;

}
