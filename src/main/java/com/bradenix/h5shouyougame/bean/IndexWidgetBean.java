/*
 * One index widget entry; AppconfigBean holds a list of these in index_widget.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

public class IndexWidgetBean implements Serializable {
    public String title;
    public String icon;
    public String type;
    public String action;
}
