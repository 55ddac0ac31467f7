/*
 * Serializable title plus a list of note strings, held in AppconfigBean's user_center_pay.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;
import java.util.List;

public class UserCenterPayBean implements Serializable {
    public String title;
    public List<String> note;
}
