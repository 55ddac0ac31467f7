/*
 * Pairs an icon Drawable with a label, written through setAppIcon and setAppName and read through
 * getIcon and getLabel.
 */
package com.bradenix.h5shouyougame.bean;

import android.graphics.drawable.Drawable;

public class SpeedAppBean {
    /**
     * Marked transient so serializers that honor the modifier skip the Drawable.
     */
    private transient Drawable loadIcon;
    private String loadLabel;


    public void setAppIcon(Drawable loadIcon) {
        this.loadIcon = loadIcon;
    }

    public void setAppName(String loadLabel) {
        this.loadLabel = loadLabel;
    }

    public Drawable getIcon() {
        return loadIcon;
    }

    public String getLabel() {
        return loadLabel;
    }
}
