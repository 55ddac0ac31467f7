/*
 * Loads images by URL into ImageViews through Glide, using a shared instance reached by
 * getInstance. Each glideLoad overload first checks that its host (a Context, Activity, support
 * Fragment or platform Fragment) can be used. It then picks one of two request shapes: a plain
 * load when no listener is given, or a Bitmap load with the listener attached. Every overload gets
 * its placeholder, error image or corner rounding from getGlideOption, keyed by the defType
 * integer, and only logs when the host check fails.
 */
package com.bradenix.h5shouyougame.tools;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bradenix.h5shouyougame.R;

public class MyGlideUtils {
    private String TAG = "ImageLoader";

    public static RequestOptions headOption;//personal information page
    public static RequestOptions bigIMGOption;

    /**
     * Types 0 and 1 build their options once and keep them in the static fields, so later calls
     * return the same object. Type 2 and any other value build fresh rounded-corner options on
     * each call: type 2 rounds by 20, and type 5 falls to the default of 10.
     */
    public static RequestOptions getGlideOption(int type) {
        switch (type) {
            case 0:
                if (headOption == null) {
                    headOption = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//cache strategy
                            .placeholder(R.mipmap.my_personal_centre_head)
                            .error(R.mipmap.my_personal_centre_head);
                }

                return headOption;
            case 1:
                if (bigIMGOption == null) {
                    bigIMGOption = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//cache strategy
                            .placeholder(R.mipmap.gift_ico_gamne_n)
                            .error(R.mipmap.gift_ico_gamne_n);

                }

                return bigIMGOption;
            case 2:
                return RequestOptions.bitmapTransform(new RoundedCorners(20));
            default:
                return RequestOptions.bitmapTransform(new RoundedCorners(10));

        }

    }

    /**
     * The holder class is loaded only on the first call here, so the instance is created lazily
     * and once, with the JVM's class initialisation guarding it.
     */
    public static MyGlideUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    private static class GlideLoadUtilsHolder {
        private static final MyGlideUtils INSTANCE = new MyGlideUtils();
    }

    public void glideLoad(Context context, String imgUrl, ImageView imageView, int defType, RequestListener requestListener) {
        if(context!=null){
            // ObjectUtils.isEmpty treats a null listener as empty, so passing null takes the plain
            // load path.
            if(ObjectUtils.isEmpty(requestListener)){
                Glide.with(context).load(imgUrl).apply(getGlideOption(defType)).into(imageView);
            }else{
                // asBitmap makes Glide decode to a Bitmap, so the listener's callbacks receive a
                // Bitmap resource rather than a Drawable.
                Glide.with(context).asBitmap().load(imgUrl).addListener(requestListener).apply(MyGlideUtils.getGlideOption(defType)).into(imageView);
            }
        }else{
            Log.i(TAG,"Picture loading failed,context is null");
        }
    }

    public void glideLoad(Activity activity, String imgUrl, ImageView imageView, int defType, RequestListener requestListener) {
        // Loading for a destroyed Activity is skipped. The activity is dereferenced here, so it
        // must not be null.
        if(!activity.isDestroyed()) {
            if(ObjectUtils.isEmpty(requestListener)){
                Glide.with(activity).load(imgUrl).apply(getGlideOption(defType)).into(imageView);
            }else{
                Glide.with(activity).asBitmap().load(imgUrl).addListener(requestListener).apply(MyGlideUtils.getGlideOption(defType)).into(imageView);

            }
        }else{
            Log.i(TAG,"Picture loading failed,activity is Destroyed");
        }
    }

    public void glideLoad(Fragment fragment, String imgUrl, ImageView imageView, int defType, RequestListener requestListener) {
            // A Fragment that is not attached to an Activity is treated like a null one, and the
            // call is only logged.
            if (fragment != null&&fragment.getActivity()!=null) {
                if(ObjectUtils.isEmpty(requestListener)){
                    Glide.with(fragment).load(imgUrl).apply(getGlideOption(defType)).into(imageView);
                }else{
                    Glide.with(fragment).asBitmap().load(imgUrl).addListener(requestListener).apply(MyGlideUtils.getGlideOption(defType)).into(imageView);
                }
            }else{
                Log.i(TAG,"Picture loading failed,fragment is null");
            }
    }

    public void glideLoad(android.app.Fragment fragment, String imgUrl, ImageView imageView, int defType, RequestListener requestListener) {
        if (fragment!=null&&fragment.getActivity()!=null) {
            if(ObjectUtils.isEmpty(requestListener)){
                com.bumptech.glide.Glide.with(fragment).load(imgUrl).apply(getGlideOption(defType)).into(imageView);
            }else{
                Glide.with(fragment).asBitmap().load(imgUrl).addListener(requestListener).apply(MyGlideUtils.getGlideOption(defType)).into(imageView);
            }
        }else{
            Log.i(TAG,"Picture loading failed,android.app.Fragment is null");
        }
    }
}
