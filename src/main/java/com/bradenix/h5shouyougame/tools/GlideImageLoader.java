/*
 * Gives the banner library its image views and loads each banner image into them with Glide,
 * showing home_banner while loading and on failure. The constructor's type chooses between a plain
 * stretched view and a rounded one.
 */
package com.bradenix.h5shouyougame.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    /**
     * 1 gives a plain ImageView. Any other value, including 0 from the no-arg constructor, gives a
     * rounded NiceImageView.
     */
    private int type;

    public GlideImageLoader(int type) {
        this.type = type;
    }

    public GlideImageLoader() {

    }

    private RequestOptions placeholder;

    /**
     * 自定义图片的加载
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Built on first use and reused for every later image.
        if (placeholder == null) {
            placeholder = new RequestOptions().error(R.mipmap.home_banner).placeholder(R.mipmap.home_banner);
        }
        // Glide is bound to MCUtils.con, not to the passed context, so that field must be set
        // before banners load.
        Glide.with(MCUtils.con).load(path).apply(placeholder).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView iv;
        if (type == 1) {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            NiceImageView niceImageView = new NiceImageView(context);
            niceImageView.setCornerRadius(10);
            niceImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            iv = niceImageView;
        }
        return iv;
    }
}
