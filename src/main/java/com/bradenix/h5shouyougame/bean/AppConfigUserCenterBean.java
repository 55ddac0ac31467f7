/*
 * Titled group of link entries; AppconfigBean keeps a list of these in user_center_links.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;
import java.util.List;

public class AppConfigUserCenterBean implements Serializable {
    public String title;
    public List<AppConfigUserCenterChildLinkBean> links;
}
