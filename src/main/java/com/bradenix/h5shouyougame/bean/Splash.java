/*
 * Serializable record of a url and a local save path, with an int id the constructor leaves at
 * zero. toString prints all three fields.
 */
package com.bradenix.h5shouyougame.bean;

import java.io.Serializable;

public class Splash implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 7382351359868556980L;
    public int id;
    public String burl;
    public String savePath;

    /**
     * The url argument is stored in the burl field.
     */
    public Splash( String url, String savePath) {
        this.burl = url;
        this.savePath = savePath;
    }

    @Override
    public String toString() {
        return "Splash{" +
                "id=" + id +
                ", burl='" + burl + '\'' +
                ", savePath='" + savePath + '\'' +
                '}';
    }
}
