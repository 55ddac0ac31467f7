/*
 * Holds one label's display name and its text, border and background colors as strings.
 */
package com.bradenix.h5shouyougame.ui.view.label;

public class GameLabel {

    /**
     * 标签文字颜色
     */
    public String textColor;

    /**
     * 标签边框颜色
     */
    public String strokeColor;

    /**
     * 标签背景颜色
     */
    public String backgroudColor;
    /**
     * 标签名字
     */
    public String name;
}
