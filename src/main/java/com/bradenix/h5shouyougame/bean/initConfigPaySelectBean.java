/*
 * Serializable settings with title, open, temp and temp_default strings and a notes list;
 * AppconfigBean holds it as pay_game_select.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;
import java.util.List;

public class initConfigPaySelectBean implements Serializable {
    public String title;
    public String open;
    public String temp;
    public String temp_default;
    public List<String> notes; 
}
