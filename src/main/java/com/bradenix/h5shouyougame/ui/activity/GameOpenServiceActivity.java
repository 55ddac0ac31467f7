/*
 * Shows the open-server schedule as three pager pages under a MagicIndicator tab strip. onCreate
 * binds the views, hooks the title bar back to this activity as its SY/H5 listener, installs
 * GameOpenServerPagerAdapter and then builds the tab strip. A tab click moves the pager, and the
 * pager's page-selected event drives the indicator animation through a FragmentContainerHelper.
 * When the title bar reports an SY/H5 switch, SyOrH5BtnSwitch posts bus tags that the page
 * fragments subscribe to.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.GameOpenServerPagerAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 开服表：今日开服、即将开服（SoonOpenServerFragment）、已开服三页，标题栏的手游/H5 切换经总线通知各页重新加载。
 */
public class GameOpenServiceActivity extends BaseActivity implements SyOrH5BtnInterface {

    BtnTtitleView titleBtn;
    MagicIndicator magicIndicator;
    ViewPager gameViewPager;
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Index of the last selected page, written by the page-change listener; it starts at 0, the
     * first tab.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_discount);
        titleBtn = findViewById(R.id.title_btn);
        magicIndicator = findViewById(R.id.magic_indicator);
        gameViewPager = findViewById(R.id.game_viewPager);
        // The title bar gets this activity both as its host and as the listener, so its SY/H5
        // button calls SyOrH5BtnSwitch below.
        titleBtn.setActivity(this);
        titleBtn.setListener(this);
        titleBtn.setTitle("开服表");
        // 三页都保留，切换手游/H5 时每页都能收到
        gameViewPager.setOffscreenPageLimit(2);
        gameViewPager.setAdapter(new GameOpenServerPagerAdapter(getSupportFragmentManager()));
        // The tab count comes from titleArr, not from the adapter, so both have to list three
        // pages for a tab index to match a pager item.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // 顺序与 GameOpenServerPagerAdapter 的页一致：0 今日开服(type 2)，1 即将开服，2 已开服(type 0)
        titleArr.add("今日开服");
        titleArr.add("即将开服");
        titleArr.add("已开服");
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title blends between normal and selected colour as the selection moves; the
                // grey is read from plain resources, while the blue goes through
                // SkinCompatResources so it follows the active skin.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(SkinCompatResources.getColor(GameOpenServiceActivity.this, R.color.font_lan));
                titleView.setText(titleArr.get(index));
                // pt2Px has already turned 15pt into pixels, so the size is passed as
                // COMPLEX_UNIT_PX to avoid scaling it a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AdaptScreenUtils.pt2Px(15));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click only moves the pager; the resulting onPageSelected is what
                        // animates the indicator.
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 50pt line under the selected tab, whatever the width
                // of its text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(50));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(GameOpenServiceActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so the divider is just a 40pt gap;
        // SHOW_DIVIDER_MIDDLE puts it only between tabs, giving two gaps for three tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(40);
            }
        });

        // Only page selection is forwarded to the helper, never scroll offsets, so the indicator
        // animates to a tab once it is selected (300 ms, overshoot tension 2.0) instead of
        // following the finger.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        gameViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pos = position;
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Two tags go out per switch because the soon-open page listens on its own tags apart from
        // the other pages; true picks the SY pair, false the H5 pair.
        if (isSy) {
            BusUtils.post("OPEN_SERVER_SY");
            BusUtils.post("SOON_OPEN_SERVER_SY");
        } else {
            BusUtils.post("OPEN_SERVER_H5");
            BusUtils.post("SOON_OPEN_SERVER_H5");
        }
    }
}
