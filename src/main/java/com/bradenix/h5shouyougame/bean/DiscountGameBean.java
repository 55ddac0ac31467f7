/*
 * Read-only discount-game entry: basic game info plus discount values as Strings. xia_status and
 * micro are ints, so they stay 0 when unset. Since 0 means downloadable, an xia_status that was
 * never set reads as downloadable.
 */
package com.bradenix.h5shouyougame.bean;

/**
 * 折扣游戏列表（GAME_DiscountLIST）。xia_status 为 0 可下载，micro 为 1 有微端
 */
public class DiscountGameBean {

    private String id;
    private String game_name;
    private String icon;
    private String game_type_name;
    private String sdk_version;
    private String game_size;
    private String play_num;
    private String play_url;
    private int xia_status;
    private int micro;
    /**
     * discount, first_discount and continue_discount are text as received, so any arithmetic has
     * to parse them first.
     */
    private String discount;
    private String first_discount;
    private String continue_discount;
    /**
     * promote_status and cont_status are Strings, unlike the int flags above, so "0" and 0 cannot
     * be used interchangeably when checking them.
     */
    private String promote_status;
    private String cont_status;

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

    public String getDiscount() {
        return discount;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public String getContinue_discount() {
        return continue_discount;
    }

    public String getPromote_status() {
        return promote_status;
    }

    public String getCont_status() {
        return cont_status;
    }
}
