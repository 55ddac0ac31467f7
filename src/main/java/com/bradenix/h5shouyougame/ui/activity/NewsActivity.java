/*
 * Hosts four titled tabs in a ViewPager, with a MagicIndicator tab strip and a title bar whose
 * switch is turned into a bus event. onCreate binds the views, registers this activity as the
 * title bar's listener, sets the pager adapter and then builds the indicator. initMagicIndicator
 * fills titleArr and creates a navigator whose titles move the pager when tapped and whose line
 * uses the skin colour. It then links indicator and pager with ViewPagerHelper so swipes and taps
 * stay in step. SyOrH5BtnSwitch posts NEWS_SY or NEWS_H5 depending on the switch.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.NewsPagerAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 活动资讯
 */
public class NewsActivity extends BaseActivity implements SyOrH5BtnInterface {

    @BindView(R.id.layout_title)
    BtnTtitleView layoutTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.news_viewPager)
    ViewPager newsViewPager;
    /**
     * Tab labels, filled once in initMagicIndicator. Tapping title index selects pager page index,
     * so labels line up with the pager's pages by position.
     */
    ArrayList<String> titleArr = new ArrayList<>();

    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news);
        ButterKnife.bind(this);
        layoutTitle.setTitle("活动资讯");
        layoutTitle.setActivity(this);
        // The title bar reports its switch through SyOrH5BtnSwitch on this activity.
        layoutTitle.setListener(this);

        // With four tabs, three pages on either side covers every other page, so each page stays
        // alive once it is created.
        newsViewPager.setOffscreenPageLimit(3);

        newsViewPager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        // Runs after the adapter is set, because it ends by binding the indicator to this pager.
        initMagicIndicator();
    }

    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        if (isSy) {
            BusUtils.post("NEWS_SY");
        } else {
            BusUtils.post("NEWS_H5");
        }
    }

    private void initMagicIndicator() {
        titleArr.add("攻略");
        titleArr.add("活动");
        titleArr.add("公告");
        titleArr.add("资讯");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip width instead of scrolling them. With
        // every weight returning 1, each of the four tabs gets an equal share.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titleArr.get(index));
                // The size is the pixel value converted from 15 pt.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected colour is read through the skin resources so it follows the active
                // skin, while the normal colour comes from the plain resource.
                colorTransitionPagerTitleView.setSelectedColor(SkinCompatResources.getColor(NewsActivity.this, R.color.font_lan));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps the pager to the tab's position; the indicator follows through the
                        // ViewPagerHelper binding.
                        newsViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line's start edge accelerates and its end edge decelerates, so it stretches
                // and then settles while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Line height is 2 pt converted to pixels.
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                // Uses the same skin colour as selected titles, so line and text match.
                indicator.setColors(SkinCompatResources.getColor(NewsActivity.this, R.color.font_lan));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between titles, never before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A colourless drawable whose intrinsic width of 33 pt in pixels acts as a gap; four
        // titles give three gaps.
        ColorDrawable colorDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(33);
            }
        };
        titleContainer.setDividerDrawable(colorDrawable);

        // Keeps pager scrolling and selection in step with the indicator; done last so the
        // navigator is already installed.
        ViewPagerHelper.bind(magicIndicator, newsViewPager);
    }

}
