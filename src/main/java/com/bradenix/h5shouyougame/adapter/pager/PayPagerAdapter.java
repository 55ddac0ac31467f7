/*
 * Serves two pages: position 0 is a PayPTBFragment and position 1 a PayDiscountFragment, each
 * created once on request and reused.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.PayDiscountFragment;
import com.bradenix.h5shouyougame.ui.fragment.PayPTBFragment;

public class PayPagerAdapter extends FragmentPagerAdapter {

    private PayDiscountFragment payDiscountFragment;
    /**
     * Holds the PayPTBFragment shown at position 0.
     */
    private PayPTBFragment payFanLiFragment;

    public PayPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 reads the second field and position 1 the first, so the field order does not
        // match the page order.
        if (position == 0) {
            if (payFanLiFragment == null) {
                payFanLiFragment = new PayPTBFragment();
            }
            return payFanLiFragment;
        } else if (position == 1) {
            if (payDiscountFragment == null) {
                payDiscountFragment = new PayDiscountFragment();
            }
            return payDiscountFragment;
        }
        return null;

    }
}
