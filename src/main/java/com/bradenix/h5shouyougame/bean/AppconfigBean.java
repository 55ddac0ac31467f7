/*
 * Top-level serializable configuration holder that gathers the about info, payment defaults,
 * widget entries, user-center banner, links and pay notes, and several other settings by nesting
 * other beans of this package. Every scalar setting here is kept as a String, so callers parse
 * flags and amounts themselves.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;
import java.util.List;

public class AppconfigBean implements Serializable {
    public AboutBean about;
    public String pay_amount_default;
    public String pay_way_default;
    public String status;
    public List<String> pay_amount_list;
    public initConfigPaySelectBean pay_game_select;
    public List<IndexWidgetBean> index_widget;
    public String update;
    public String update_note;
    public List<AppConfigUserCenterChildLinkBean> user_center_banner;
    public List<AppConfigUserCenterBean> user_center_links;
    public UserCenterPayBean user_center_pay;
    public ExclusiveGameBean exclusive_game;
    public String login_mode;

}
