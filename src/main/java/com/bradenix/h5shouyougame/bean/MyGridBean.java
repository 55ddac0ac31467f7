/*
 * Grid item holding a title, a Drawable image and an unread flag that starts false.
 */
package com.bradenix.h5shouyougame.bean;

import android.graphics.drawable.Drawable;

public class MyGridBean {
    /**
     * 图片标题：
     */
    public String name;
    /**
     * 图片：
     */
    public Drawable img;
    /**
     * 是否显示未读
     */
    public boolean NoRead = false;
}
