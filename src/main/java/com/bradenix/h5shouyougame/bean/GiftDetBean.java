/*
 * Holds one gift pack's detail page: the pack itself, its game's install and micro-client fields,
 * and a list of OtherGiftBean entries for the same game's other packs. The main pack's novice and
 * received have setters so a claim can update the page in place, and each OtherGiftBean row
 * likewise lets num, novice and received change. novice_surplus is an int while novice_all is a
 * string, so comparing the remaining count to the total needs the string parsed first.
 */
package com.bradenix.h5shouyougame.bean;

import java.util.List;

/**
 * 礼包详情（GIFT_DET）。novice_surplus 为剩余数量，received 为 0 表示未领取
 */
public class GiftDetBean {

    private String game_id;
    private String giftbag_name;
    private String icon;
    private String desribe;
    private String digest;
    private String start_time;
    private String end_time;
    private String novice;
    private int novice_surplus;
    private String novice_all;
    private int received;
    private String sdk_version;
    private int xia_status;
    private int micro;
    private String play_url;
    private String micro_url;
    /**
     * The getter returns this same list, not a copy.
     */
    private List<OtherGiftBean> otherGift;

    public String getGame_id() {
        return game_id;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesribe() {
        return desribe;
    }

    public String getDigest() {
        return digest;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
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

    public String getNovice_all() {
        return novice_all;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public int getXia_status() {
        return xia_status;
    }

    public int getMicro() {
        return micro;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getMicro_url() {
        return micro_url;
    }

    public List<OtherGiftBean> getOtherGift() {
        return otherGift;
    }

    /**
     * Each row keeps its own received flag and code, separate from the outer pack's.
     */
    public static class OtherGiftBean {

        private String id;
        private String giftbag_name;
        private String desribe;
        /**
         * A string with a setter, unlike the outer pack's read-only int novice_surplus.
         */
        private String num;
        private String novice;
        private int received;

        public String getId() {
            return id;
        }

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public String getDesribe() {
            return desribe;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNovice() {
            return novice;
        }

        public void setNovice(String novice) {
            this.novice = novice;
        }

        public int getReceived() {
            return received;
        }

        public void setReceived(int received) {
            this.received = received;
        }
    }
}
