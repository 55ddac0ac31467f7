/*
 * Gives screen measurements and caches the results in static fields. The screen size point is
 * refreshed on each call that passes an Activity, and the status bar height is looked up once and
 * reused after it is positive.
 */
package com.bradenix.h5shouyougame.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class Utils {
    private static final Point screenSize = new Point();//Cache screenSize
    private static int statusBarHeight; // Cache statusBarHeight in the page

    /**
     * get the real Screen size
     *
     * @param context
     * @return Point(width,height)
     */
    public static Point getScreenSize(Activity context) {
        // With no Activity the cached point is returned as is, which is (0,0) before any
        // successful measurement.
        if (context == null) {
            return screenSize;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(metrics);
                int widthPx = metrics.widthPixels;
                int heightPx = metrics.heightPixels;
                if ((widthPx * heightPx) > 0) {
                    // The cache is replaced whole when either side is larger. For example, a
                    // cached 1080x1920 and a measured 1920x1080 gives 1920x1080, because the width
                    // grew.
                    if (widthPx > screenSize.x || heightPx > screenSize.y) {
                        screenSize.set(widthPx, heightPx);
                    }
                }
            }
        }
        return screenSize;
    }

    /**
     * @param context
     * @return statusBarHeight
     */
    public static int getStatusBarHeight(Context context) {
        // The context is cast to Activity, so callers must pass one. The top of the window's
        // visible frame is taken as the bar height.
        if (statusBarHeight <= 0) {
            // get appArea
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        // If the frame gives nothing, the resource id is read by reflection from the platform's
        // internal dimen class and converted to pixels. Any failure is printed, and 0 is returned.
        if (statusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources()
                        .getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

}
