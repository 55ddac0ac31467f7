/*
 * Mutable download progress record; progress and size are longs, and the show and Select flags
 * start false.
 */
package com.bradenix.h5shouyougame.bean;

public class DownStatusBean {
    public String id;
    public String url;
    public long currentProgress;
    public long fileSize;
    public int status;
    public int Percent;
    public boolean show = false;
    public boolean Select = false;
}
