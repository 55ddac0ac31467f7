/*
 * Skin loader that ignores the requested skin name and always loads app.skin from the FileTools
 * skin directory.
 */
package com.bradenix.h5shouyougame.tools;

import android.content.Context;

import skin.support.load.SkinSDCardLoader;

public class CustomSDCardLoader extends SkinSDCardLoader {

    /**
     * Type id that getType reports for this loader.
     */
    public static final int SKIN_LOADER_STRATEGY_SDCARD = 300;

    @Override
    protected String getSkinPath(Context context, String skinName) {
        return FileTools.getInstance().getSkinDir() + "/app.skin";
    }


    @Override
    public int getType() {
        return SKIN_LOADER_STRATEGY_SDCARD;
    }
}
