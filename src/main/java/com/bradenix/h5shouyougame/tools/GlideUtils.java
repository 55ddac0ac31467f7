/*
 * Lazily creates one shared instance and one shared RequestOptions that uses the gift icon as both
 * placeholder and error image.
 */
package com.bradenix.h5shouyougame.tools;

import com.bumptech.glide.request.RequestOptions;
import com.bradenix.h5shouyougame.R;

public class GlideUtils {
    private static GlideUtils glideUtils;
    private static RequestOptions options;

    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        if (options == null) {
            options = new RequestOptions()
                    .placeholder(R.mipmap.gift_ico_gamne_n)
                    .error(R.mipmap.gift_ico_gamne_n);
        }
        return glideUtils;
    }

    public RequestOptions getApply() {
        return options;
    }

    /**
     * Clones the shared options before overriding them, so the caller gets res for both images and
     * getApply() stays unchanged. Both getters need getInstance to have run first.
     */
    public RequestOptions getApply(int res) {
        return options.clone().error(res).placeholder(res);
    }
}
