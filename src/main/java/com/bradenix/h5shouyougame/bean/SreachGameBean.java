/*
 * Game record exposing private fields through paired getters and setters that store and return
 * values unchanged. All fields are Strings except micro, an int that reads zero until setMicro is
 * called.
 */
package com.bradenix.h5shouyougame.bean;

public class SreachGameBean {

    private String id;
    /**
     * Kept as text; no size unit or format is enforced here.
     */
    private String game_size;
    private String game_type_name;
    private String game_name;
    private String icon;
    private String game_tag;
    private String sdk_version;
    /**
     * Text rather than a number, so sorting by it compares strings: "9" would order after "10".
     */
    private String play_count;
    /**
     * The only int field; it defaults to 0, so an unset value can't be told apart from an explicit
     * 0.
     */
    private int micro;

    public int getMicro() {
        return micro;
    }

    public void setMicro(int micro) {
        this.micro = micro;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_type_name() {
        return game_type_name;
    }

    public void setGame_type_name(String game_type_name) {
        this.game_type_name = game_type_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGame_tag() {
        return game_tag;
    }

    public void setGame_tag(String game_tag) {
        this.game_tag = game_tag;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getGame_size() {
        return game_size;
    }

    public void setGame_size(String game_size) {
        this.game_size = game_size;
    }

    public String getPlay_count() {
        return play_count;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }
}
