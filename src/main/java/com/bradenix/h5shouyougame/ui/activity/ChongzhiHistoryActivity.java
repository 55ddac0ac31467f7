/*
 * Shows the recharge history as three swipeable pages under a tab bar. Each page is a
 * PayHistoryFragment configured with a numeric type. initData builds the fragments and the pager
 * adapter before onCreate attaches them. The adapter takes pages from fragmentList and tab titles
 * from vp_str by position.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.ui.fragment.PayHistoryFragment;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：<br>
 * 充值历史
 */

public class ChongzhiHistoryActivity extends BaseActivity {


    TtitleView title_view;
    ViewPager pay_vp;
    TabLayout pay_tl;
    /**
     * The tab titles are looked up by index, so this array needs at least as many entries as
     * fragmentList.
     */
    private String vp_str[] = new String[]{"绑定币充值", "平台币充值", "游戏内充值"};

    private List<Fragment> fragmentList = new ArrayList<>();

    private PagerAdapter myPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_history);
        ButterKnife.bind(this);
        // This must run before setAdapter, because myPagerAdapter is still null until initData
        // creates it.
        initData();
        title_view.setTitle("充值记录");
        pay_vp.setAdapter(myPagerAdapter);
        // The tab bar builds its tabs from the adapter's count and getPageTitle. It follows page
        // swipes, and tab taps change the page.
        pay_tl.setupWithViewPager(pay_vp);
        pay_vp.setCurrentItem(0);
    }

    private void initData() {
        // The pager adapter is created here.
        myPagerAdapter = new PagerAdapter(getSupportFragmentManager());

        PayHistoryFragment boundCoinFragment = new PayHistoryFragment();
        boundCoinFragment.setType(0);
        PayHistoryFragment platformCoinFragment = new PayHistoryFragment();
        platformCoinFragment.setType(1);
        PayHistoryFragment inGameFragment = new PayHistoryFragment();
        inGameFragment.setType(2);
        // Pages appear in the order they are added here: type 2 first, then type 0, then type 1.
        fragmentList.add(inGameFragment);
        fragmentList.add(boundCoinFragment);
        fragmentList.add(platformCoinFragment);
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or beyond the list size returns null instead of throwing.
            return getCount() > position ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return vp_str[position];
        }
    }
}
