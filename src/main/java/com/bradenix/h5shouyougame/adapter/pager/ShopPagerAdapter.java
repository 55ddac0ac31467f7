/*
 * Serves three pages, all ShopListFragment instances that differ only in the type passed to
 * setType, each created once on request and kept in a field.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.ShopListFragment;

public class ShopPagerAdapter extends FragmentPagerAdapter {

    private ShopListFragment shopListFragment;
    private ShopListFragment shopListFragment1;
    private ShopListFragment shopListFragment2;

    public ShopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if(position==0){
            if(shopListFragment==null){
                shopListFragment = new ShopListFragment();
                // Types are not the positions: page 0 gets type 0, page 1 type 2 and page 2 type
                // 1, so the second and third pages swap their types.
                shopListFragment.setType(0);
            }
            return shopListFragment;
        }else if (position==1){
            if(shopListFragment1==null){
                shopListFragment1 = new ShopListFragment();
                shopListFragment1.setType(2);
            }
            return shopListFragment1;
        }else if (position==2){
            if(shopListFragment2==null){
                shopListFragment2 = new ShopListFragment();
                shopListFragment2.setType(1);
            }
            return shopListFragment2;
        }
        // Null is returned only for positions past 2.
        return null;

    }
}
