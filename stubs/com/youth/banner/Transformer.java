/* Stand-in for Banner 1.4.x (com.youth.banner, not served by Maven Central): page transition animations, given to
 * Banner.setBannerAnimation as ViewPager.PageTransformer classes. */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> ForegroundToBackground = ForegroundToBackgroundTransformer.class;

    /** Pages slide side by side. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /** The outgoing page stays in place and shrinks and fades into the background while the next page slides over it. */
    public static class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 && position >= -1) {
                float scale = 1f + position * 0.5f;
                page.setPivotX(page.getWidth() * 0.5f);
                page.setPivotY(page.getHeight() * 0.5f);
                page.setTranslationX(-page.getWidth() * position);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(1f + position);
            } else {
                page.setTranslationX(0);
                page.setScaleX(1f);
                page.setScaleY(1f);
                page.setAlpha(1f);
            }
        }
    }
}
