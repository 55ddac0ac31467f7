/*
 * Creates a new GameMyGameFragment for each requested page, passing the page position as its type
 * and the shared GameTypeBean list. The number of pages follows the size of the string list.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.bean.GameTypeBean;
import com.bradenix.h5shouyougame.ui.fragment.GameMyGameFragment;

import java.util.ArrayList;

public class GameMyGamePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> list;
    private final ArrayList<GameTypeBean> typeBeans;

    public GameMyGamePagerAdapter(FragmentManager fm, ArrayList<String> arrayList, ArrayList<GameTypeBean> data) {
        super(fm);
        // The lists are kept as passed, not copied; adding to the string list later raises the
        // count this adapter reports.
        this.list = arrayList;
        this.typeBeans = data;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        GameMyGameFragment gameMyGameFragment = new GameMyGameFragment();
        gameMyGameFragment.setType(position);
        gameMyGameFragment.setNameType(typeBeans);
        return gameMyGameFragment;
    }
}
