/*
 * Serves a two-page pager: page 0 is a GameDiscountFragment and page 1 a GameFanLiFragment, each
 * built on its first request and then returned again from its field.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.GameDiscountFragment;
import com.bradenix.h5shouyougame.ui.fragment.GameFanLiFragment;

public class GameDiscountPagerAdapter extends FragmentPagerAdapter {

    private GameDiscountFragment gameDiscountFragment;
    private GameFanLiFragment gameFanLiFragment;

    public GameDiscountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls through to null; the pager asks only for positions
        // below getCount, which is 2.
        if (position == 0) {
            if (gameDiscountFragment == null) {
                gameDiscountFragment = new GameDiscountFragment();
            }
            return gameDiscountFragment;
        } else if (position == 1) {
            if (gameFanLiFragment == null) {
                gameFanLiFragment = new GameFanLiFragment();
            }
            return gameFanLiFragment;
        }
        return null;

    }
}
