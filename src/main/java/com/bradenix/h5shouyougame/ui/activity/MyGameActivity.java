/*
 * Shows two paged lists under a two-title tab strip, and starts the login screen when no user is
 * stored. The launching Intent's "pos" extra picks the starting page. A manage button toggles the
 * shared isManager flag and posts manage or cancel tags on BusUtils to both list pages at once,
 * and a "BTN_DELETE" bus event resets the same flag and button text. The activity registers with
 * BusUtils in onCreate and unregisters in onDestroy, so bus events reach it only between those
 * calls.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.GameCollectPagerAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import skin.support.content.res.SkinCompatResources;

public class MyGameActivity extends BaseActivity {


    RelativeLayout btnBack;
    TextView tvTitle;
    TextView btnManager;

    /**
     * True while the lists are in manage mode; the manage button's text follows it in each place
     * it changes.
     */
    boolean isManager = false;
    MagicIndicator magicIndicator;
    ViewPager gameViewPager;
    ArrayList<String> titleArr = new ArrayList<>();
    /**
     * pos records the page last selected by the pager; pos1 is the page asked for by the launching
     * Intent, default 0.
     */
    int pos = 0;
    private int pos1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Without a stored user, the login screen is started and this activity is asked to finish.
        if (SQLiteDbHelper.getUser() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_game);
        ButterKnife.bind(this);
        BusUtils.register(this);
        Intent intent = getIntent();
        if (intent != null) {
            pos1 = intent.getIntExtra("pos", 0);
        }
        GameCollectPagerAdapter gameCollectPagerAdapter = new GameCollectPagerAdapter(getSupportFragmentManager());
        gameViewPager.setAdapter(gameCollectPagerAdapter);
        initMagicIndicator();
        // Selecting the page after initMagicIndicator has added the page-change listener lets a
        // non-zero pos1 fire onPageSelected and move the indicator; with pos1 = 0 the pager is
        // already there.
        gameViewPager.setCurrentItem(pos1);
        // gameType "2" hides the tab strip and uses the first tab's title; any other value shows
        // the strip.
        if (MCUtils.gameType.equals("2")) {
            tvTitle.setText("我的收藏");
            magicIndicator.setVisibility(View.GONE);
        } else {
            tvTitle.setText("我的游戏");
            magicIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One click handler for the back and manage buttons, picked by view id; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_manager:
                // Both list pages are told to enter or leave manage mode together, whichever tab
                // is showing.
                if (!isManager) {
                    isManager = true;
                    BusUtils.post("MY_COLLECT_MANGER");
                    BusUtils.post("MY_GAME_MANGER");
                    btnManager.setText("取消");

                } else {
                    isManager = false;
                    BusUtils.post("MY_COLLECT_CANCEL");
                    BusUtils.post("MY_GAME_CANCEL");
                    btnManager.setText("管理");

                }
                break;
        }
    }


    /**
     * 顶部Tab
     */
    private void initMagicIndicator() {
        // Titles are appended, so this runs once per activity; the navigator's count is
        // titleArr.size().
        titleArr.add("我的收藏");
        titleArr.add("我的下载");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArr.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(MyGameActivity.this, R.color.font_lan));
                simplePagerTitleView.setText(titleArr.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(15));
                // Clicking a title switches the pager, which then fires onPageSelected to move the
                // indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gameViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the 62 pt set below, whatever the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AdaptScreenUtils.pt2Px(62));
                indicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
                indicator.setColors(SkinCompatResources.getColor(MyGameActivity.this, R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider draws no color and only reserves a 62 pt gap between titles, spacing the
        // tabs apart.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(62);
            }
        });

        // The helper animates the indicator to a new index over 300 ms with an overshoot; only
        // page selections are fed to it, so the line jumps to the selected page instead of
        // following the drag.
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

    /**
     * Runs on the main thread when the BTN_DELETE tag is posted and leaves manage mode the same
     * way a second press of the manage button does.
     */
    @BusUtils.Bus(tag = "BTN_DELETE", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod() {
        isManager = false;
        BusUtils.post("MY_COLLECT_CANCEL");
        BusUtils.post("MY_GAME_CANCEL");
        btnManager.setText("管理");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
