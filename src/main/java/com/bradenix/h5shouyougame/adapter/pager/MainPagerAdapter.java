/*
 * Backs a four-page pager, creating each page fragment on its first request and handing back the
 * same instance afterward: HomeHomeFragment at 0, News2Fragment at 1, HomeGiftFragment at 2 and
 * HomeMyFragment at 3.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.HomeGiftFragment;
import com.bradenix.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.bradenix.h5shouyougame.ui.fragment.HomeMyFragment;
import com.bradenix.h5shouyougame.ui.fragment.HomeShopFragment;
import com.bradenix.h5shouyougame.ui.fragment.News2Fragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private HomeHomeFragment homeHomeFragment;
    private HomeGiftFragment homeGiftFragment;
    /**
     * This field holds a News2Fragment, which is the page served at position 1.
     */
    private News2Fragment homeGameFragment;
    private HomeMyFragment homeMyFragment;
    private HomeShopFragment homeShopFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Raising this count would need a matching branch in getItem, since any position past 3
        // returns null.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (homeHomeFragment == null) {
                homeHomeFragment = new HomeHomeFragment();
            }
            return homeHomeFragment;
        } else if (position == 1) {
            // Position 1 uses the homeGameFragment field while position 2 uses homeGiftFragment,
            // so the field order above does not match the page order.
            if (homeGameFragment == null) {
                homeGameFragment = new News2Fragment();
            }
            return homeGameFragment;
        } else if (position == 2) {
            if (homeGiftFragment == null) {
                homeGiftFragment = new HomeGiftFragment();
            }
            return homeGiftFragment;
        } else if (position == 3) {
            if (homeMyFragment == null) {
                homeMyFragment = new HomeMyFragment();
            }
            return homeMyFragment;
        }
        return null;

    }
}
