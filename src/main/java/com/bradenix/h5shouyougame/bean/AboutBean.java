/*
 * Serializable holder of two strings, web and wx, nested in AppconfigBean's about field.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

public class AboutBean implements Serializable {
    public String web;
    public String wx;
}
