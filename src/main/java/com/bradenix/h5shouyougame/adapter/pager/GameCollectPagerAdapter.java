/*
 * Gives a ViewPager a GameCollectFragment at index 0 and a GameDownFragment at index 1, each
 * created once and then reused. The page count depends on MCUtils.gameType, so the second page can
 * be left out.
 */
package com.bradenix.h5shouyougame.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.fragment.GameCollectFragment;
import com.bradenix.h5shouyougame.ui.fragment.GameDownFragment;

public class GameCollectPagerAdapter extends FragmentPagerAdapter {
    public GameCollectPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private GameCollectFragment gameCollectFragment;
    private GameDownFragment gameDownFragment;

    @Override
    public Fragment getItem(int i) {
        if(i==0){
            if(gameCollectFragment==null){
                gameCollectFragment=new GameCollectFragment();
            }
            return gameCollectFragment;
        }
        else if (i==1) {
            if(gameDownFragment==null){
                gameDownFragment=new GameDownFragment();
            }
            return gameDownFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        // gameType "2" limits the pager to one page, so the GameDownFragment at index 1 is not
        // requested; any other value shows both pages.
        if(MCUtils.gameType.equals("2")){
            return 1;
        }else{
            return 2;
        }
    }
}
