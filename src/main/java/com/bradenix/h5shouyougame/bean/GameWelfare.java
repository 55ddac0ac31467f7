package com.bradenix.h5shouyougame.bean;

/**
 * 攻略礼包类
 */
public class GameWelfare {
    /**
     * 游戏专题ID
     */
    public String id;
    /**
     * 专题内容
     */
    public String con;
    /**
     * 类型
     */
    public int type;

}
