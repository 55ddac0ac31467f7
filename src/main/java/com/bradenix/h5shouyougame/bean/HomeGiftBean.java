/*
 * Holds one game's group in the gift centre: name, icon and its list of GblistBean packs, plus two
 * public booleans that the list UI flips directly. In each GblistBean, novice, novice_surplus and
 * received all have setters, so a claim can lower the stock count and store the code on the row
 * already shown.
 */
package com.bradenix.h5shouyougame.bean;

import java.util.List;

/**
 * 礼包中心按游戏分组（GAME_GIFT）。isGroupExpand/isExpand 是列表展开状态，不来自接口
 */
public class HomeGiftBean {

    /**
     * Public and false by default, so a newly built group starts collapsed until the UI sets it.
     */
    public boolean isGroupExpand;
    public boolean isExpand;
    private String game_name;
    private String icon;
    private List<GblistBean> gblist;

    public String getGame_name() {
        return game_name;
    }

    public String getIcon() {
        return icon;
    }

    public List<GblistBean> getGblist() {
        return gblist;
    }

    public static class GblistBean {

        private String gift_id;
        private String giftbag_name;
        private String giftbag_version;
        private String desribe;
        private String novice;
        private int novice_surplus;
        private int received;

        public String getGift_id() {
            return gift_id;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public String getGiftbag_version() {
            return giftbag_version;
        }

        public String getDesribe() {
            return desribe;
        }

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }

        public int getNovice_surplus() {
            return novice_surplus;
        }

        /**
         * Stores any int it is given, negative values included; keeping the count in range is up
         * to the caller.
         */
        public void setNovice_surplus(int novice_surplus) {
            this.novice_surplus = novice_surplus;
        }

        public int getReceived() {
            return received;
        }

        public void setReceived(int received) {
            this.received = received;
        }
    }
}
