/*
 * Shows the game hall, a ViewPager of game lists under a scrollable MagicIndicator tab strip. Its
 * titles are seven fixed categories followed by categories fetched from the server. onCreate reads
 * the starting tab from the "type" extra, starts the fetch through lazyLoad, then binds views in
 * initView. The pager and strip are built only in the fetch's success callback, which relies on
 * the views being bound by then. arrayList and data are shared by that callback, the pager adapter
 * and the navigator adapter. The title bar's switch reports through SyOrH5BtnSwitch, which posts a
 * bus event.
 */
package com.bradenix.h5shouyougame.ui.activity;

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
import com.bradenix.h5shouyougame.base.BaseActivity;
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

public class GameCenterActivity extends BaseActivity implements SyOrH5BtnInterface {
    private static final String TAG = "HomeGameActivity";
    ViewPager gamePager;
    MagicIndicator magicIndicator;

    /**
     * Tab titles: the seven fixed entries from lazyLoad come first, then one per GameTypeBean, so
     * three server types give a ten-tab strip.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Server categories from the last successful fetch, handed to the pager adapter together with
     * arrayList.
     */
    private ArrayList<GameTypeBean> data;
    BtnTtitleView titleView;
    private String game_type;
    /**
     * Set true after any successful response, even one carrying no categories.
     */
    boolean isload = false;
    /**
     * When non-null at response time, selects the tab whose title contains its name.
     */
    private GameTypeJump typeName;
    /**
     * Read once from the intent in onCreate, default 0 (全部游戏), and applied to both pager and strip
     * when they are built.
     */
    private int viewPagerCurrent = 0;// viewpager当前放第几页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_home_game);
        viewPagerCurrent = getIntent().getIntExtra("type", 0);
        lazyLoad();
        initView();
    }

    protected void initView() {
        // Binds titleView, gamePager and magicIndicator; getData's success callback uses these
        // fields, so this must run before that callback does.
        ButterKnife.bind(this);
        titleView.setActivity(this);
        titleView.setListener(this);
        titleView.setBackHide();
        titleView.setTitle("游戏大厅");
        if (MCUtils.gameType.equals("2")) {
            game_type = "3";
        } else {
            game_type = "3";
        }
        // Registration is undone in onDestroy.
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

    /**
     * The fixed titles are added before the fetch starts, so server categories always land after
     * them.
     */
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

    /**
     * Posts to HttpCom.GAME_TYPE tagged with this activity; nothing is shown in the pager until
     * the response arrives.
     */
    private void getData() {
        OkGo.<McResponse<ArrayList<GameTypeBean>>>post(HttpCom.GAME_TYPE).tag(this).execute(new JsonCallback<McResponse<ArrayList<GameTypeBean>>>() {

            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameTypeBean>>> response) {

                data = response.body().data;
                // With null or empty data, the pager gets no adapter and the strip is never built,
                // leaving the screen empty.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        arrayList.add(data.get(i).getType_name());
                    }
                    initMagicIndicator();
                }
                isload = true;
                if (typeName != null) {
                    // Every matching title calls setCurrentItem, so the last match wins: a name of
                    // 折扣 that also appears inside a later server title such as 折扣专区 selects that
                    // later tab.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).contains(typeName.name)) {
                            gamePager.setCurrentItem(i);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                // Failures without an exception are not logged.
                if (response.getException() != null) {
                    MCLog.e("获取游戏分类失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    private void initMagicIndicator() {
        // The limit equals the tab count, so every page's fragment stays alive once created; ten
        // tabs keep ten pages on each side.
        gamePager.setOffscreenPageLimit((arrayList.size()));//预加载fragment
        gamePager.setAdapter(new GameGamePagerAdapter(getSupportFragmentManager(), arrayList, data));
        // This is set before ViewPagerHelper.bind at the end, so the strip never hears this
        // selection; that is why onPageSelected is called on it directly below.
        gamePager.setCurrentItem(viewPagerCurrent);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The selected title is scrolled to about 35% of the strip's width from its left edge.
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
                //设置字体间隔
                if (index==0){
                    // The first tab gets 19pt on the left instead of 12pt, so it starts inset from
                    // the screen edge; every tab keeps 12pt on the right.
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(19), 0, AdaptScreenUtils.pt2Px(12), 0);
                }else {
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(12), 0, AdaptScreenUtils.pt2Px(12), 0);
                }

                // The normal color comes from plain resources, while the selected color comes from
                // SkinCompatResources so it follows the active skin.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(GameCenterActivity.this,R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gamePager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            /**
             * 滚动条
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                GamePagerIndicator linePagerIndicator = new GamePagerIndicator(context);
                // Uses the same skin color as the selected title text.
                linePagerIndicator.setFillColor(SkinCompatResources.getColor(GameCenterActivity.this, R.color.font_lan));
                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(viewPagerCurrent);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Invisible 2pt dividers add spacing between titles only.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(2);
            }
        });



        // From here on, swipes and scroll offsets move the strip and its indicator.
        ViewPagerHelper.bind(magicIndicator, gamePager);
    }


    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Stores the chosen game_type, "1" for mobile games and "3" for H5, and posts the matching
        // tag for BusUtils subscribers.
        if (isSy) {
            //手游
            game_type = "1";
            BusUtils.post("GAME_TYPE_SY");
        } else {
            //H5
            game_type = "3";
            BusUtils.post("GAME_TYPE_H5");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus no longer holds this activity.
        BusUtils.unregister(this);
    }
}
