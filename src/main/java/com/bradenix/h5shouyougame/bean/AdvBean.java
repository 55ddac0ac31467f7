/*
 * Read-only banner entry: the image to show plus content_type, url and is_login, all kept as
 * Strings.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 首页轮播图（API_BANNER）。content_type/url/is_login 交给 MCUtils.openBanner
 */
public class AdvBean {

    private String image;
    private String content_type;
    private String url;
    private String is_login;

    public String getImage() {
        return image;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getUrl() {
        return url;
    }

    public String getIs_login() {
        return is_login;
    }
}
