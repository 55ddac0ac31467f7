/*
 * Holds one news or event entry for list display; every field is a read-only string, so the
 * timestamps must be parsed to numbers before any date formatting or comparison.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 资讯/活动列表（NEWS_LIST）。start_time/end_time 为时间戳字符串
 */
public class NewsBean {

    private String id;
    private String title;
    private String cover;
    private String belong_game;
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getBelong_game() {
        return belong_game;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
