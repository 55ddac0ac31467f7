/*
 * One link entry made of title, type, icon and action strings, used in AppconfigBean's user-center
 * banner and link lists.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

public class AppConfigUserCenterChildLinkBean implements Serializable {
    public String title;
    public String type;
    public String icon;
    public String action;
}
