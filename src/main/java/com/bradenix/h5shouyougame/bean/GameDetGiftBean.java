/*
 * Holds one gift pack shown on a game detail page. received and novice are the only fields with
 * setters, so a successful claim can be written into the same row object the list is already
 * showing, while novice_surplus stays a read-only count.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 游戏详情页的礼包列表（GAME_DET_GIFT），领取后 received 本地置 1、novice 存激活码
 */
public class GameDetGiftBean {

    private String gift_id;
    private String giftbag_name;
    private String desribe;
    private int novice_surplus;
    /**
     * An int, so it reads 0 unless something sets it.
     */
    private int received;
    private String novice;

    public String getGift_id() {
        return gift_id;
    }

    public String getGiftbag_name() {
        return giftbag_name;
    }

    public String getDesribe() {
        return desribe;
    }

    public int getNovice_surplus() {
        return novice_surplus;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public String getNovice() {
        return novice;
    }

    public void setNovice(String novice) {
        this.novice = novice;
    }
}
