/*
 * Base activity that scales its resources so the screen is treated as 360 units wide and locks
 * itself to portrait.
 */
package com.bradenix.h5shouyougame.base;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;

public class BaseActivity extends FragmentActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the scaled metrics are in place before the superclass
        // setup uses resources.
        AdaptScreenUtils.adaptWidth(getResources(), 360);
        super.onCreate(savedInstanceState);
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public Resources getResources() {
        // 按 360 宽度适配屏幕
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }
}
