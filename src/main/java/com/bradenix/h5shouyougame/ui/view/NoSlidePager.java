/*
 * A ViewPager that ignores swipe gestures, so pages change only from code.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势滑动的 ViewPager，只能通过 setCurrentItem 切换页面。
 */
public class NoSlidePager extends ViewPager {

    public NoSlidePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never consumes a touch, so its own swipe handling never
        // runs.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the page's child views, so buttons inside a page
        // still work.
        return false;
    }
}
