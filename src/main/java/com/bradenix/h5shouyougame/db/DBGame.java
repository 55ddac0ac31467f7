/*
 * Game record whose String fields start empty rather than null; status is an int defaulting to 0.
 */
package com.bradenix.h5shouyougame.db;

public class DBGame {
    public String id = "";
    public String name = "";
    public String icon = "";
    public String url = "";
    public String packageName="";
    public int status;
}
