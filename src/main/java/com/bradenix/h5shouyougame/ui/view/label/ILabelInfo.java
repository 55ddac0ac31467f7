/*
 * Reads a label's name and its text, border and background colors from an item of type T.
 */
package com.bradenix.h5shouyougame.ui.view.label;

public interface ILabelInfo<T> {

    /**
     * 获取标签名字
     */
    String getLabelName(T t);

    /**
     * 获取标签文字颜色
     */
    String getTextColor(T t);

    /**
     * 获取标签边颜色
     */
    String getStrokeColor(T t);

    /**
     * 获取标签背景颜色
     */
    String getBackgroundColor(T t);

}
