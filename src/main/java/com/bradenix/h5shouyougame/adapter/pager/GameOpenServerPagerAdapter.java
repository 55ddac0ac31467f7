/*
 * Serves three pages: positions 0 and 2 are OpenServerFragment instances told their position
 * through setType, and position 1 is a SoonOpenServerFragment. Each is created on first request
 * and kept in its own field.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.OpenServerFragment;
import com.bradenix.h5shouyougame.ui.fragment.SoonOpenServerFragment;

public class GameOpenServerPagerAdapter extends FragmentPagerAdapter {
    private OpenServerFragment openServerFragment;
    private SoonOpenServerFragment soonOpenServerFragment;
    private OpenServerFragment oldopenServerFragment;

    public GameOpenServerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            if (openServerFragment == null) {
                openServerFragment = new OpenServerFragment();
                // setType runs only when the fragment is first created, so the type 0 it receives
                // stays fixed for the life of this adapter.
                openServerFragment.setType(position);
            }
            return openServerFragment;
        } else if (position == 1) {
            if (soonOpenServerFragment == null) {
                soonOpenServerFragment = new SoonOpenServerFragment();
            }
            return soonOpenServerFragment;
        } else if (position == 2) {
            if (oldopenServerFragment == null) {
                oldopenServerFragment = new OpenServerFragment();
                // Same fragment class as position 0, told apart only by the type 2 passed here.
                oldopenServerFragment.setType(position);
            }
            return oldopenServerFragment;
        }
        return null;

    }
}
