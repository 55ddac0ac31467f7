package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

/**
 * 启动初始化信息（APP_INIT）。DEAL_OPEN 不为 0 时开启小号交易；启动广告要经 Intent 传给 MainActivity，所以可序列化
 */
public class AppBean implements Serializable {

    /**
     * An int flag: any non-zero value turns trading on, so both 0 and an unset field mean off.
     */
    private int DEAL_OPEN;
    private String DEAL_URL;
    private String APP_SET_COVER;
    private APPSTARTADVBean APP_START_ADV;
    private String APP_COPYRIGHT;
    private String APP_SHOW_BLOCK;
    private String SERVICE_QQ;
    private String APP_UPLOAD_SKIN;

    public int getDEAL_OPEN() {
        return DEAL_OPEN;
    }

    public String getDEAL_URL() {
        return DEAL_URL;
    }

    public String getAPP_SET_COVER() {
        return APP_SET_COVER;
    }

    public APPSTARTADVBean getAPP_START_ADV() {
        return APP_START_ADV;
    }

    public String getAPP_COPYRIGHT() {
        return APP_COPYRIGHT;
    }

    public String getAPP_SHOW_BLOCK() {
        return APP_SHOW_BLOCK;
    }

    public String getSERVICE_QQ() {
        return SERVICE_QQ;
    }

    public String getAPP_UPLOAD_SKIN() {
        return APP_UPLOAD_SKIN;
    }

    /**
     * Must also be Serializable, because serializing AppBean serializes this field; a nested type
     * that is not serializable would throw NotSerializableException.
     */
    public static class APPSTARTADVBean implements Serializable {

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
}
