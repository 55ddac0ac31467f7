/*
 * Hosts a two-tab pay screen made of a ViewPager fed by PayPagerAdapter and a MagicIndicator tab
 * strip built from titleArr. Tapping a tab only sets the pager's current item. The pager's
 * page-change listener then hands the position to a FragmentContainerHelper that animates the
 * indicator, so every tab change goes through the pager. The intent's inputType picks the starting
 * tab.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.PayPagerAdapter;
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

public class PayCenterActivity extends BaseActivity {

    MagicIndicator magicIndicator;
    ViewPager payPager;
    TtitleView titleView;

    /**
     * Read from the intent. Only 2 changes the start page, and any other value, including the
     * default 0, stays on page 0.
     */
    private int inputType;
    /**
     * Tab labels, whose size getCount reports. Their order is the tab order and has to match the
     * pages PayPagerAdapter supplies.
     */
    ArrayList<String> titleArr = new ArrayList<>();
    private PayPagerAdapter payPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_center);
        ButterKnife.bind(this);

        titleView.setTitle("充值中心");
        inputType = getIntent().getIntExtra("inputType", 0);
        // Uses the support fragment manager, so the pages are fragments owned by this activity.
        payPagerAdapter = new PayPagerAdapter(getSupportFragmentManager());
        payPager.setAdapter(payPagerAdapter);
        // Runs before setCurrentItem below, so the page listener is already registered and the
        // indicator follows a start on page 1.
        initMagicIndicator();

        if (inputType == 2) {
            payPager.setCurrentItem(1);
        }
    }

    private void initMagicIndicator() {
        // The titles are added before the navigator is attached, so getCount already returns 2
        // when the tabs are built.
        titleArr.add("平台币充值");
        titleArr.add("折扣充值");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pages scroll.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_hei));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.font_lan));
                simplePagerTitleView.setText(titleArr.get(index));
                // pt2Px already returns pixels, so the size is given in COMPLEX_UNIT_PX to avoid
                // scaling it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager. The indicator catches up through the page listener
                        // below.
                        payPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 78pt width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(78));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(PayCenterActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE places dividers only between titles, so two tabs get one 40pt gap.
        // The ColorDrawable has no color set and serves purely as spacing.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(40);
            }
        });
        // Not attached to the pager. It moves the indicator only when handlePageSelected is
        // called, using a 300 ms overshoot animation.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        payPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
