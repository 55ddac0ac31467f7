/*
 * Shows a titled screen with two tabs over a ViewPager and answers the title bar's mode switch.
 * onCreate inflates the layout, binds views through ButterKnife, wires the title view to this
 * activity, sets the pager adapter, then builds the tab strip. Tab taps move the pager, and pager
 * selections move the indicator through FragmentContainerHelper and update pos. A mode switch is
 * broadcast as bus tags rather than handled here.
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
import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.GameDiscountPagerAdapter;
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

public class GameDiscountActivity extends BaseActivity implements SyOrH5BtnInterface {

    /**
     * Filled by ButterKnife.bind in onCreate, and null before that call.
     */
    BtnTtitleView titleBtn;
    MagicIndicator magicIndicator;
    ViewPager gameViewPager;
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Index of the last selected page, starting at 0 and changed only by the page change listener.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_discount);
        // Binding has to come after setContentView and before titleBtn is touched, since the
        // fields are null until then.
        ButterKnife.bind(this);
        titleBtn.setActivity(this);
        titleBtn.setListener(this);
        titleBtn.setTitle("折扣返利");
        gameViewPager.setAdapter(new GameDiscountPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }

    private void initMagicIndicator() {

        // Titles are appended on each call; onCreate calls this once, giving two tabs whose
        // indexes match pager positions 0 and 1.
        titleArr.add("充值折扣");
        titleArr.add("充值返利");
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // The normal color comes from plain resources while the selected color goes
                // through SkinCompatResources, so only the selected color follows the active skin.
                titleView.setNormalColor(getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(SkinCompatResources.getColor(GameDiscountActivity.this, R.color.font_lan));
                titleView.setText(titleArr.get(index));
                // The size is given in pt and converted to px by AdaptScreenUtils, so it is
                // applied with COMPLEX_UNIT_PX to avoid a second scaling.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AdaptScreenUtils.pt2Px(15));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 62pt width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(62));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(GameDiscountActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncolored ColorDrawable reporting a 62pt intrinsic width acts as a spacer;
        // SHOW_DIVIDER_MIDDLE places it only between titles, so two tabs get one gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62);
            }
        });

        // The helper animates the indicator for 300 ms with an overshoot of tension 2.0; only
        // handlePageSelected in the listener below tells it which page is current.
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
        if (isSy){
            BusUtils.post("GAME_DISCOUNT_SY_DIS");
            BusUtils.post("GAME_DISCOUNT_SY_FL");
        }else {
            BusUtils.post("GAME_DISCOUNT_H5_DIS");
            BusUtils.post("GAME_DISCOUNT_H5_FL");
        }
    }
}
