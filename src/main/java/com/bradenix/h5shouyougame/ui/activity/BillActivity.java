/*
 * Shows the transaction details screen: a ViewPager with income and expense pages, driven by a
 * MagicIndicator tab strip. Above it are three category buttons: platform coin, bound coin and
 * points. Tapping a category posts a BusUtils message with that category's tag, leaving any
 * reaction to subscribers of the tag, and restyles the icons and labels so only that category
 * looks selected. When started with inputType 3, the points category is styled as selected and its
 * message is posted after 300 ms. Tabs and pager stay in step both ways: tab clicks set the pager
 * item, and page changes move the indicator.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.BillPagerAdapter;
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

//交易明细
public class BillActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;
    @BindView(R.id.btn_point)
    RelativeLayout btnPoint;
    @BindView(R.id.btn_ptb)
    RelativeLayout btnPtb;
    @BindView(R.id.img_ptb)
    ImageView imgPtb;
    @BindView(R.id.btn_bind_ptb)
    RelativeLayout btnBindPtb;
    @BindView(R.id.img_bind_ptb)
    ImageView imgBindPtb;
    @BindView(R.id.img_point)
    ImageView imgPoint;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.tv_bind_ptb)
    TextView tvBindPtb;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    private BillPagerAdapter billPagerAdapter;
    /**
     * Read from the intent extra "inputType" with default 0; only the value 3 changes startup.
     */
    private int inputType;//3：打开时选中积分
    /**
     * Tab titles, with income at index 0 and expense at index 1; the title at index i is the tab
     * that selects pager item i.
     */
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * Index of the last selected page, updated in onPageSelected.
     */
    int pos = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bill);
        ButterKnife.bind(this);
        layoutTitle.setTitle("账单详情");
        inputType = getIntent().getIntExtra("inputType", 0);
        billPagerAdapter = new BillPagerAdapter(getSupportFragmentManager());
        // With a limit of 2, up to two pages on each side of the current one stay alive instead of
        // being destroyed when swiped away.
        gameViewPager.setOffscreenPageLimit(2);
        gameViewPager.setAdapter(billPagerAdapter);
        initMagicIndicator();

        // Applies the same styling as the btn_point branch of onViewClicked, for opening directly
        // on points.
        if (inputType == 3) {
            imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_n);
            imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_n);
            imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_s);
            tvPtb.setTextColor(getResources().getColor(R.color.font_999999));
            tvBindPtb.setTextColor(getResources().getColor(R.color.font_999999));
            tvPoint.setTextColor(getResources().getColor(R.color.font_hei));
            // BILL_POINT is posted 300 ms after onCreate instead of during it; Handler() here uses
            // the looper of the main thread running onCreate.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    BusUtils.post("BILL_POINT");//发消息

                }
            }, 300);

        }

    }

    private void initMagicIndicator() {
        titleArr.add("收入");
        titleArr.add("支出");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Colors come through SkinCompatResources so the active skin's value for each
                // color is used.
                titleView.setNormalColor(SkinCompatResources.getColor(BillActivity.this, R.color.font_hei));
                titleView.setSelectedColor(SkinCompatResources.getColor(BillActivity.this, R.color.font_lan));
                titleView.setText(titleArr.get(index));
                titleView.setTextSize(15f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own tab position.
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed line width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // pt2Px turns the pt sizes into pixels for the adapted screen density.
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(50));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(BillActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with only its intrinsic width overridden works as a transparent 62 pt
        // spacer, and SHOW_DIVIDER_MIDDLE places it only between the two titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62);
            }
        });

        // The helper animates the indicator from handlePageSelected calls, using the overshoot
        // interpolator and the 300 ms duration set next.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Page changes from swipes and from tab clicks both reach this listener, keeping the
        // indicator and pos in step.
        gameViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pos = position;
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

    }




    @OnClick({R.id.btn_point, R.id.btn_ptb, R.id.btn_bind_ptb})
    public void onViewClicked(View view) {
        // Each branch first posts its category's tag, then gives the tapped category the selected
        // icon and dark label and resets the other two to plain icons and grey labels.
        switch (view.getId()) {
            case R.id.btn_bind_ptb:
                BusUtils.post("BILL_BIND_PTB");//发消息
                imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_n);
                imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_s);
                imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_n);
                tvPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvBindPtb.setTextColor(getResources().getColor(R.color.font_hei));
                tvPoint.setTextColor(getResources().getColor(R.color.font_999999));
                break;
            case R.id.btn_point:
                BusUtils.post("BILL_POINT");//发消息
                imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_n);
                imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_n);
                imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_s);
                tvPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvBindPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvPoint.setTextColor(getResources().getColor(R.color.font_hei));
                break;
            case R.id.btn_ptb:
                BusUtils.post("BILL_PTB");//发消息
                imgPtb.setBackgroundResource(R.mipmap.bill_ico_platform_s);
                imgBindPtb.setBackgroundResource(R.mipmap.bill_ico_binding_n);
                imgPoint.setBackgroundResource(R.mipmap.bill_ico_score_n);
                tvPtb.setTextColor(getResources().getColor(R.color.font_hei));
                tvBindPtb.setTextColor(getResources().getColor(R.color.font_999999));
                tvPoint.setTextColor(getResources().getColor(R.color.font_999999));
                break;
        }
    }
}
