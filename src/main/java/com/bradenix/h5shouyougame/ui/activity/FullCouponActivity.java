/*
 * Shows a three-tab coupon screen, with a ViewPager filled by FullCouponPagerAdapter under a
 * MagicIndicator tab strip titled 可领取, 可使用 and 已失效. onCreate inflates the layout and binds the
 * three view fields through ButterKnife. It then sets the pager adapter and builds the tab strip.
 * A tab click moves the pager, and each page selection is fed back to the strip through a
 * FragmentContainerHelper, so both stay in step whichever side starts the change.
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

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.FullCouponPagerAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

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

public class FullCouponActivity extends BaseActivity {

    TtitleView layoutTitle;
    MagicIndicator magicIndicator;
    ViewPager gameViewPager;

    /**
     * Tab titles appended by initMagicIndicator; its size is the tab count the navigator reports,
     * and index i both labels tab i and is the page a click on it selects.
     */
    ArrayList<String> titleArr=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_full_coupon);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // layoutTitle, magicIndicator and gameViewPager are null until this returns.
        ButterKnife.bind(this);
        layoutTitle.setTitle("代金券");

        gameViewPager.setAdapter(new FullCouponPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }

    /**
     * Index of the page last reported by the pager listener; starts at 0 to match the pager's
     * first page.
     */
    int pos = 0;

    /**
     * Each call appends the three titles again, so a second call would double the tab count;
     * onCreate calls it once.
     */
    private void initMagicIndicator() {
        titleArr.add("可领取");
        titleArr.add("可使用");
        titleArr.add("已失效");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
               return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the grey normal color and the
                // skin-aware selected color as the tab gains or loses selection.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(SkinCompatResources.getColor(FullCouponActivity.this, R.color.font_lan));
                titleView.setText(titleArr.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 62pt width set below instead of
                // following the title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(62));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(FullCouponActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, and the invisible ColorDrawable gives its 62pt
        // intrinsic width as spacing, so three tabs get two 62pt gaps.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62);
            }
        });

        // The helper moves the strip only on selection events, not scroll offsets, so the
        // indicator jumps to the new tab with a 300ms overshoot animation (tension 2.0) instead of
        // tracking the finger.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        gameViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                 // Runs for swipes and for tab clicks alike, because setCurrentItem from a click
                 // also fires onPageSelected.
                 pos = i;
                 fragmentContainerHelper.handlePageSelected(pos);
            }
        }); // 页面发生改变，和指示器关联起来

    }
}
