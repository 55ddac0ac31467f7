/*
 * Supplies three pages to a ViewPager: FullCouponReceiveFragment at index 0, FullCouponUseFragment
 * at 1 and FullCouponIncalidFragment at 2. Each fragment is built the first time its index is
 * asked for and kept in a field, so the adapter returns the same instance from then on.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.FullCouponIncalidFragment;
import com.bradenix.h5shouyougame.ui.fragment.FullCouponReceiveFragment;
import com.bradenix.h5shouyougame.ui.fragment.FullCouponUseFragment;

public class FullCouponPagerAdapter extends FragmentPagerAdapter {

    private FullCouponReceiveFragment canReceiveFragment;
    private FullCouponUseFragment canUseFragment;
    private FullCouponIncalidFragment expiredFragment;

    public FullCouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                if (canReceiveFragment == null) {
                    canReceiveFragment = new FullCouponReceiveFragment();
                }
                return canReceiveFragment;
            case 1:
                if (canUseFragment == null) {
                    canUseFragment = new FullCouponUseFragment();
                }
                return canUseFragment;
            case 2:
                if (expiredFragment == null) {
                    expiredFragment = new FullCouponIncalidFragment();
                }
                return expiredFragment;
        }
        // Indexes outside 0 to 2 get null; getCount returns 3, so the pager asks only for those.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
