/*
 * Supplies two BillFragment pages to a ViewPager: page 0 built with type 0 and page 1 built with
 * type 1. Each fragment is created the first time its index is asked for and kept in a field, so
 * later calls return the same instance.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.BillFragment;

public class BillPagerAdapter extends FragmentPagerAdapter {
    public BillPagerAdapter(FragmentManager fm ) {
        super(fm);
    }
    private BillFragment incomeFragment;
    private BillFragment expenditureFragment;

    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public Fragment getItem(int i) {
        if(i==0){
            if(incomeFragment==null){
                incomeFragment=new BillFragment();
                incomeFragment.setType(0);
            }
            return incomeFragment;
        }
        else if (i==1) {
            if(expenditureFragment==null){
                expenditureFragment=new BillFragment();
                expenditureFragment.setType(1);
            }
            return expenditureFragment;
        }
        // Any index other than 0 or 1 gets null; getCount keeps the pager to those two.
        return null;
    }
}
