/*
 * Serves four pages, each a NewsFragment told apart only by the type given to setType, which
 * equals its position from 0 to 3. Each is created on first request and then returned from its
 * field.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.ui.fragment.NewsFragment;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    private NewsFragment activityFragment;
    private NewsFragment gonggaoFragment;
    private NewsFragment newsFragment;
    private NewsFragment RaidersFragment;

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        // Types follow positions directly, so reordering these branches changes which page shows
        // which type.
        if(position==0){
            if(activityFragment==null){
                activityFragment = new NewsFragment();
                activityFragment.setType(position);
            }
            return activityFragment;
        }else if (position==1){
            if(gonggaoFragment==null){
                gonggaoFragment = new NewsFragment();
                gonggaoFragment.setType(position);
            }
            return gonggaoFragment;
        }else if (position==2){
            if(newsFragment==null){
                newsFragment = new NewsFragment();
                newsFragment.setType(position);
            }
            return newsFragment;
        }else if (position==3){
            if(RaidersFragment==null){
                RaidersFragment = new NewsFragment();
                RaidersFragment.setType(position);
            }
            return RaidersFragment;
        }
        // Reached only for positions outside 0 to 3, which the pager does not request while
        // getCount returns 4.
        return null;

    }
}
