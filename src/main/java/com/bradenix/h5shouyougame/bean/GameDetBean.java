/*
 * Holds the full detail of one game as a tree: top-level game fields, a screenshot list, one
 * linked article, a welfare block (FuliBean) holding a rebate and a list of HuodongBean events,
 * and a list of ServerBean openings. Every field is read-only except collect_status, whose setter
 * lets the page update the favourite state without refetching. Getters return the stored objects
 * and lists themselves rather than copies, so changes made through them show up in this instance.
 */
package com.bradenix.h5shouyougame.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情（GAME_DET）。collect_status 在收藏/取消收藏后本地改写
 */
public class GameDetBean {

    private String id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String game_tag;
    private String features;
    private String introduction;
    private String sdk_version;
    private String game_size;
    private String play_num;
    private String play_url;
    private String play_detail_url;
    /**
     * A separate link from play_url and play_detail_url; which of the three a caller opens is
     * decided outside this class.
     */
    private String micro_url;
    private int xia_status;
    private int micro;
    /**
     * A string, unlike the int flags xia_status and micro, so callers compare it as text; it is
     * the only top-level field with a setter.
     */
    private String collect_status;
    private List<String> screenshots;
    private ArticleBean article;
    private FuliBean fuli;
    /**
     * Declared as ArrayList rather than List, so the getter exposes the concrete type.
     */
    private ArrayList<ServerBean> server;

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

    public String getGame_tag() {
        return game_tag;
    }

    public String getFeatures() {
        return features;
    }

    public String getIntroduction() {
        return introduction;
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

    public String getPlay_detail_url() {
        return play_detail_url;
    }

    public String getMicro_url() {
        return micro_url;
    }

    public int getXia_status() {
        return xia_status;
    }

    public int getMicro() {
        return micro;
    }

    public String getCollect_status() {
        return collect_status;
    }

    /**
     * Stores whatever string it is given, null included, with no checks.
     */
    public void setCollect_status(String collect_status) {
        this.collect_status = collect_status;
    }

    public List<String> getScreenshots() {
        return screenshots;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public FuliBean getFuli() {
        return fuli;
    }

    public ArrayList<ServerBean> getServer() {
        return server;
    }

    /**
     * Keeps only the linked article's id and title; the article body is not part of this bean.
     */
    public static class ArticleBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Groups the two welfare parts; nothing here initialises either, so each may be null when the
     * response lacks it.
     */
    public static class FuliBean {

        private RebateBean rebate;
        private List<HuodongBean> huodong;

        public RebateBean getRebate() {
            return rebate;
        }

        public List<HuodongBean> getHuodong() {
            return huodong;
        }

        /**
         * money, ratio and set_text all stay strings, so any arithmetic on the rebate has to parse
         * them first.
         */
        public static class RebateBean {

            private String money;
            private String ratio;
            private String set_text;

            public String getMoney() {
                return money;
            }

            public String getRatio() {
                return ratio;
            }

            public String getSet_text() {
                return set_text;
            }
        }

        /**
         * Has the same id and title shape as ArticleBean but is a separate type, so the two cannot
         * be mixed in one typed list.
         */
        public static class HuodongBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * start_time is a plain string in whatever format the response holds.
     */
    public static class ServerBean {

        private String server_name;
        private String start_time;

        public String getServer_name() {
            return server_name;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
