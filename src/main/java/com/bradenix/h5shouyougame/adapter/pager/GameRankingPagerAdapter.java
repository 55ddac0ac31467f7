/*
 * Serves three pages, all GameRankingFragment instances that differ only in the type passed to
 * setType, which equals the page position 0, 1 or 2. Each instance is created once and cached in
 * its own field.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.GameRankingFragment;

public class GameRankingPagerAdapter extends FragmentPagerAdapter {

    private GameRankingFragment boutiqueFragment;
    private GameRankingFragment HotFragment;
    private GameRankingFragment newFragment;

    public GameRankingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null; the pager asks only for positions below getCount,
        // which is 3.
        if (position == 0) {
            if (boutiqueFragment == null) {
                boutiqueFragment = new GameRankingFragment();
                // The type is set right after construction and before the fragment is first
                // returned.
                boutiqueFragment.setType(position);
            }
            return boutiqueFragment;
        } else if (position == 1) {
            if (HotFragment == null) {
                HotFragment = new GameRankingFragment();
                HotFragment.setType(position);

            }
            return HotFragment;
        } else if (position == 2) {
            if (newFragment == null) {
                newFragment = new GameRankingFragment();
                newFragment.setType(position);

            }
            return newFragment;
        }
        return null;
    }
}
