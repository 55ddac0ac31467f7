/*
 * Holds an article's detail response: the url of its body, one related game and a list of related
 * articles. It declares its own nested GameBean with the top-level GameBean's fields minus
 * game_tag and discount, so the two types are not interchangeable despite sharing a name, and
 * inside this file the short name GameBean means the nested one.
 */
package com.bradenix.h5shouyougame.bean;

import java.util.ArrayList;

/**
 * 资讯详情（Article_Det）：关联游戏、相关文章和正文地址
 */
public class NewsDetBean {

    private String url;
    private GameBean game;
    /**
     * An ArrayList that the getter returns as is, not a copy.
     */
    private ArrayList<ArticleBean> article;

    public String getUrl() {
        return url;
    }

    public GameBean getGame() {
        return game;
    }

    public ArrayList<ArticleBean> getArticle() {
        return article;
    }

    public static class GameBean {

        private String id;
        private String game_name;
        private String icon;
        private String game_type_name;
        private String features;
        private String sdk_version;
        private String game_size;
        private String play_num;
        private String play_url;
        private int xia_status;
        private int micro;

        public String getId() {
            return id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public String getFeatures() {
            return features;
        }

        public String getSdk_version() {
            return sdk_version;
        }

        public String getGame_size() {
            return game_size;
        }

        public String getPlay_num() {
            return play_num;
        }

        public String getPlay_url() {
            return play_url;
        }

        public int getXia_status() {
            return xia_status;
        }

        public int getMicro() {
            return micro;
        }
    }

    /**
     * Adds category_title to the id and title that GameDetBean.ArticleBean has, and is again a
     * separate type.
     */
    public static class ArticleBean {

        private String id;
        private String title;
        private String category_title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory_title() {
            return category_title;
        }
    }
}
