/*
 * Version-check result that holds every value as a String. Only the version name and download URL
 * have setters, so only those two can be overwritten after the object is filled.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 版本检查（CHECK_VERSION）。版本号是字符串，比较前先转成整数
 */
public class CheckUpAppBean {

    /**
     * The version is kept as text. Converting it, for example Integer.parseInt("12"), throws
     * NumberFormatException on empty or non-numeric input.
     */
    private String APP_VERSION;
    private String APP_VERSION_NAME;
    private String APP_VERSION_NEWEST;
    private String APP_UPDATE_CONTENT;
    private String APP_DOWNLOAD;

    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    public String getAPP_VERSION_NAME() {
        return APP_VERSION_NAME;
    }

    public void setAPP_VERSION_NAME(String APP_VERSION_NAME) {
        this.APP_VERSION_NAME = APP_VERSION_NAME;
    }

    public String getAPP_VERSION_NEWEST() {
        return APP_VERSION_NEWEST;
    }

    public String getAPP_UPDATE_CONTENT() {
        return APP_UPDATE_CONTENT;
    }

    public String getAPP_DOWNLOAD() {
        return APP_DOWNLOAD;
    }

    public void setAPP_DOWNLOAD(String APP_DOWNLOAD) {
        this.APP_DOWNLOAD = APP_DOWNLOAD;
    }
}
