/*
 * Hosts the news screen: a title bar with a switch, a ViewPager of news pages and a MagicIndicator
 * tab strip above it. initView binds the views, registers on BusUtils, configures the title bar,
 * gives the pager a NewsPagerAdapter and then builds the tabs; the number of tabs depends on
 * MCUtils.isShenhePass. Tapping a tab moves the pager, and ViewPagerHelper makes the indicator
 * follow pager swipes. The title-bar switch posts NEWS_SY or NEWS_H5 so that subscribed pages can
 * reload, and onDestroy undoes the bus registration made in initView.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.NewsPagerAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.tools.MCUtils;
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

public class News2Fragment extends BaseFragment implements SyOrH5BtnInterface {

    /**
     * Filled from the layout by News2Fragment_ViewBinding when ButterKnife.bind runs in initView,
     * so these fields are null before that call.
     */
    BtnTtitleView layoutTitle;
    MagicIndicator magicIndicator;
    ViewPager newsViewPager;



    @Override
    protected int setContentView() {
        return R.layout.act_news;
    }

    /**
     * Tab titles in display order. getCount and getTitleView of the navigator adapter read this
     * list, so it must be filled before the navigator is set on the indicator.
     */
    ArrayList<String> titleArr = new ArrayList<>();


    @Override
    protected void initView(View view) {
        // Binding comes first because every later line in initView uses the bound views.
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroy.
        BusUtils.register(this);
        layoutTitle.setActivity(getActivity());
        layoutTitle.setBackHide();
        layoutTitle.setSearchHide();
        // The title bar calls back into SyOrH5BtnSwitch through this listener when its switch
        // changes.
        layoutTitle.setListener(this);
        // Keeps up to three pages on each side of the current one alive. With up to four pages,
        // switching tabs then does not rebuild them.
        newsViewPager.setOffscreenPageLimit(3);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        newsViewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager()));
        initMagicIndicator();
    }




    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Posts by tag only. NewsFragment subscribes to both tags and reloads from page 1 with
        // sdk_version "1" for NEWS_SY or "3" for NEWS_H5.
        if (isSy) {
            BusUtils.post("NEWS_SY");
        } else {
            BusUtils.post("NEWS_H5");
        }
    }

    int pos = 0;
    /**
     * 初始化tab
     */
    private void initMagicIndicator() {
        // The first title is always present. The other three are added only when
        // MCUtils.isShenhePass returns true, giving either one tab or four.
        titleArr.add("攻略");
        if (MCUtils.isShenhePass()) {
            titleArr.add("活动");
            titleArr.add("公告");
            titleArr.add("资讯");
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        // With every weight set to 1 below, each tab gets an equal share.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors
                // while the pager is being scrolled.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleArr.get(index));
                // The size is converted from pt to pixels by AdaptScreenUtils, so it must be
                // passed with COMPLEX_UNIT_PX rather than sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color is read through SkinCompatResources so it follows the active
                // skin. The normal color is read from plain resources.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(getActivity(), R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title moves the pager to its own
                        // page.
                        newsViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The accelerating start and decelerating end make the two edges of the line move
                // at different speeds while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(getActivity(), R.color.font_lan));

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // 设置中间分割线
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider drawable is used only for its 33pt intrinsic width. SHOW_DIVIDER_MIDDLE
        // places it between titles but not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(33);
            }
        });

        // Bound last, after the navigator is attached, so pager scroll and selection events drive
        // the indicator.
        ViewPagerHelper.bind(magicIndicator, newsViewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    protected void lazyLoad() {

    }


}
