/*
 * Builds a game-hall screen whose tabs are seven fixed labels followed by category names fetched
 * from the game-type endpoint. The tabs sit in a ViewPager driven by a MagicIndicator tab strip.
 * lazyLoad adds the fixed labels and calls getData, whose success path appends the fetched names
 * and runs initMagicIndicator. Bus events tagged "Game_type" ask for a category on a platform.
 * BusMethod switches the platform through the title bar and selects the matching tab once isload
 * is true, or leaves the request for getData to apply. The title bar switch posts a bus tag
 * announcing the platform.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.GameGamePagerAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.GameTypeBean;
import com.bradenix.h5shouyougame.bean.GameTypeJump;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;
import com.bradenix.h5shouyougame.ui.view.GamePagerIndicator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

public class HomeGameFragment extends BaseFragment implements SyOrH5BtnInterface {


    private static final String TAG = "HomeGameFragment";
    BtnTtitleView titleView;
    /**
     * Holds "1" or "3" and is compared with GameTypeJump.gameType to tell whether a jump needs a
     * platform switch.
     */
    private String game_type;
    MagicIndicator magicIndicator;
    /**
     * Tab labels in pager order: seven fixed entries, then fetched names. lazyLoad adds to this
     * list without clearing it first.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ViewPager gamePager;
    private ArrayList<GameTypeBean> data;
    /**
     * Set on the first successful response, whether or not categories arrived. It decides whether
     * BusMethod can select a tab at once.
     */
    boolean isload = false;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_game;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG, "保存数据");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            MCLog.e(TAG, "恢复数据" + savedInstanceState.getInt("aaa"));
        }
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        titleView.setActivity(getActivity());
        titleView.setListener(this);
        titleView.setBackHide();
        titleView.setTitle("游戏大厅");
        // MCUtils.gameType "2" gives "3"; any other value gives "1".
        if (MCUtils.gameType.equals("2")) {
            game_type = "3";
        } else {
            game_type = "1";
        }

        BusUtils.register(this);

        gamePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void lazyLoad() {
        arrayList.add("全部游戏");
        arrayList.add("精品");
        arrayList.add("折扣");
        arrayList.add("返利");
        arrayList.add("热门");
        arrayList.add("最新");
        arrayList.add("推荐");

        getData();
    }

    private void getData() {
        OkGo.<McResponse<ArrayList<GameTypeBean>>>post(HttpCom.GAME_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<GameTypeBean>>>() {

                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        // Kept in a field so initMagicIndicator can pass it to the pager adapter
                        // along with the labels.
                        data = response.body().data;

                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                arrayList.add(data.get(i).getType_name());
                            }

                            // The pager and tab strip are built only when at least one category
                            // arrives. With null or empty data, neither is set up.
                            initMagicIndicator();
                        }


                        isload = true;
                        // Applies a jump that arrived before loading finished. The loop does not
                        // stop at the first match, so the last label containing the name wins. For
                        // example, with name "热", "热门" at 4 and a fetched "热血" at 9, page 9 is
                        // selected.
                        if (typeName != null) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).contains(typeName.name)) {
                                    gamePager.setCurrentItem(i);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取游戏分类失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void initMagicIndicator() {
        // Setting the limit to the tab count keeps every created page alive while switching tabs.
        gamePager.setOffscreenPageLimit(arrayList.size());


        gamePager.setAdapter(new GameGamePagerAdapter(getChildFragmentManager(), arrayList, data));

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // The selected tab is scrolled to about 35% of the strip's width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return arrayList == null ? 0 : arrayList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(arrayList.get(index));

                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(13));

                // The first tab has 19pt left padding and the others 12pt; each has 12pt on the
                // right.
                if (index == 0) {
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(19), 0, AdaptScreenUtils.pt2Px(12), 0);
                } else {
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(12), 0, AdaptScreenUtils.pt2Px(12), 0);
                }
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color comes from the skin resources, so it follows the active skin,
                // while the normal color is read from plain resources.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gamePager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GamePagerIndicator indicator = new GamePagerIndicator(context);
                indicator.setFillColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider draws nothing visible and reports a width of 2pt, which leaves a 2pt gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {

            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(2);
            }


        });

        // Forwards the pager's scroll and page changes to the indicator. Tab clicks reach the
        // pager through the click listener above.
        ViewPagerHelper.bind(magicIndicator, gamePager);


    }


    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // The switch sets "1" and posts "GAME_TYPE_SY" when isSy is true, or sets "3" and posts
        // "GAME_TYPE_H5" otherwise, for other bus subscribers.
        if (isSy) {
            //切换到手游界面
            game_type = "1";
            BusUtils.post("GAME_TYPE_SY");
        } else {
            game_type = "3";
            BusUtils.post("GAME_TYPE_H5");
        }
    }

    /**
     * Holds the latest jump request, so a request that came before loading finished is applied in
     * getData's success path.
     */
    private GameTypeJump typeName;

    //跳转到某个游戏分类
    @BusUtils.Bus(tag = "Game_type", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod(GameTypeJump bean) {
        typeName = bean;
        // With data loaded and the same platform, the tab is selected at once. Otherwise the title
        // bar is flipped only if the platform differs, the switch still runs and posts its tag,
        // and the tab is selected now only when loaded.
        if (isload && bean.gameType.equals(game_type)) {
            SelectPager();
        } else {
            if (!typeName.gameType.equals(game_type)) {
                //切换手游和h5
                titleView.SyOrH5View(typeName.gameType.equals("1"));
            }

            SyOrH5BtnSwitch(typeName.gameType.equals("1"));
            if (isload) {
                SelectPager();
            }
        }
    }

    /**
     * Selects the last label that contains typeName.name. With no match, the current page is kept.
     */
    private void SelectPager() {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).contains(typeName.name)) {
                gamePager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

}
