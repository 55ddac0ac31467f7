/*
 * Builds the home screen: it fetches a notice, banner slides, the home game lists (boutique,
 * hot/new and a type grid) and the game-type pager over POST, and fills each view when its
 * response arrives. initView binds the views, registers with BusUtils and sets up pull-to-refresh.
 * lazyLoad starts the banner, home-data and pager requests, and each time the fragment becomes
 * visible it fetches the notice and the popup ad. The static gameType string goes out as a request
 * parameter, and the title toggle changes it and reloads the banner, home data and pager. The
 * hot/new choice is kept in isHot, survives saved state, and HotOrNew applies it to the adapter
 * and the tab styling.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.HomeBoutiqueGameRecyAdapter;
import com.bradenix.h5shouyougame.adapter.HomeGameRecyAdapter;
import com.bradenix.h5shouyougame.adapter.HomeGameTypeGridRecyAdapter;
import com.bradenix.h5shouyougame.adapter.pager.GameMyGamePagerAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.base.HomeBean;
import com.bradenix.h5shouyougame.bean.AdvBean;
import com.bradenix.h5shouyougame.bean.GameTypeBean;
import com.bradenix.h5shouyougame.bean.GameTypeJump;
import com.bradenix.h5shouyougame.bean.HomeNoticeBean;
import com.bradenix.h5shouyougame.bean.MainADBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.tools.GlideImageLoader;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.FullCouponActivity;
import com.bradenix.h5shouyougame.ui.activity.GameCenterActivity;
import com.bradenix.h5shouyougame.ui.activity.GameDiscountActivity;
import com.bradenix.h5shouyougame.ui.activity.GameOpenServiceActivity;
import com.bradenix.h5shouyougame.ui.activity.GameRankingActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.MainActivity;
import com.bradenix.h5shouyougame.ui.activity.NewsActivity;
import com.bradenix.h5shouyougame.ui.activity.SmallAccountTransactionActivity;
import com.bradenix.h5shouyougame.ui.dialog.MessageDialog;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;
import com.bradenix.h5shouyougame.ui.view.GamePagerIndicator;
import com.bradenix.h5shouyougame.ui.view.GoTopView;
import com.bradenix.h5shouyougame.ui.view.GridDividerItemDecoration;
import com.bradenix.h5shouyougame.ui.view.PopADDialog;
import com.bradenix.h5shouyougame.ui.view.PopPnTDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements SyOrH5BtnInterface so the title view, which receives this fragment through
 * setListener in initView, can call SyOrH5BtnSwitch.
 */
public class HomeHomeFragment extends BaseFragment implements SyOrH5BtnInterface {
    private static final String TAG = "HomeHomeFragment";
    @BindView(R.id.homehome_top_layout)
    BtnTtitleView layoutTitle;
    @BindView(R.id.home_messge_layout)
    LinearLayout home_message_layout;
    @BindView(R.id.home_messge_note)
    TextView home_message_note;
    @BindView(R.id.homehome_boutique_game)
    RecyclerView homeBoutiqueGame;//精品游戏
    @BindView(R.id.ll_home_game_jingpin_nodata)
    LinearLayout llJingpinGameNoData;//精品无游戏布局
    @BindView(R.id.refresh_homehome)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.home_game_type)
    RecyclerView homeGameType;//分类
    @BindView(R.id.homehome_banner)
    Banner homeBanner;
    @BindView(R.id.btn_hot)
    TextView btnHot;
    @BindView(R.id.btn_new)
    TextView btnNew;
    @BindView(R.id.btn_more_game)
    LinearLayout btnMoreGame;
    @BindView(R.id.home_hot_new_game)
    RecyclerView homeHotNewGame;
    @BindView(R.id.homehome_top_gotopview)
    GoTopView gotopview;
    /**
     * Rebuilt on every successful getData and null until the first one, which is why HotOrNew
     * checks it before calling setType.
     */
    private HomeGameRecyAdapter homeGameRecyAdapter;
    @BindView(R.id.ll_home_game_nodata)
    LinearLayout llHotNewGameNoData;//热门最新游戏布局
    /**
     * The "ADManage" preferences, opened in initView. isShowMainAD writes the time the popup ad
     * was last shown into it.
     */
    private SharedPreferences sharedPreferences;
    @BindView(R.id.homehome)
    RelativeLayout homehome;
    @BindView(R.id.btn_full_coupon)
    ImageView btnFullCoupon;
    @BindView(R.id.btn_activity)
    RelativeLayout btnActivity;
    @BindView(R.id.btn_openserver)
    RelativeLayout btnOpenserver;
    @BindView(R.id.btn_discount)
    RelativeLayout btnDiscount;
    @BindView(R.id.btn_ranking)
    RelativeLayout btnRanking;
    //小号交易
    @BindView(R.id.btn_smallaccount)
    RelativeLayout btnSmallAccount;
    private HomeBoutiqueGameRecyAdapter homeBoutiqueGameRecyAdapter;
    /**
     * Tab titles for the type pager: one fixed title for the all-games tab, then each type name
     * from the GAME_TYPE response in order. The navigator adapter and the pager adapter both read
     * this list.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    @BindView(R.id.game_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.btn_all_type)
    LinearLayout btnAllType;
    @BindView(R.id.btn_more_jp)
    LinearLayout btnMoreJp;
    /**
     * Which hot/new tab is selected. It is saved in onSaveInstanceState and restored through
     * HotOrNew.
     */
    private boolean isHot = true;//点击了热门
    ArrayList<HomeBean.GameListsBean.BoGameListsBean> jingpin = new ArrayList<>();

    /**
     * Kept after getData so HotOrNew can switch tabs and decide list versus no-data visibility
     * without a new request.
     */
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> hotGameLists;//热门
    private ArrayList<HomeBean.GameListsBean.HotGameListsBean> newGameLists;

    // 分类
    private HomeGameTypeGridRecyAdapter homeGameTypeGridRecyAdapter;
    @BindView(R.id.game_pager)
    ViewPager gamePager;
    /**
     * Type list from the last non-empty GAME_TYPE response. Its order matches arrayList from index
     * 1 on.
     */
    private ArrayList<GameTypeBean> viewpagerData;

    //首页弹窗
    private MainADBean mainADBean;

    //是否显示H5
    public static String gameType;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the hot/new selection so a recreated fragment opens on the same tab.
        outState.putBoolean("isHot", isHot);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // HotOrNew runs here before any data has loaded, so it only sets the field and the tab
            // styling and shows the no-data view. The later getData success calls HotOrNew with
            // the restored value and the real lists.
            boolean isHot = savedInstanceState.getBoolean("isHot");
            HotOrNew(isHot);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment becomes visible, not only once, so the notice and the popup
        // ad are fetched again on every return to this page.
        if (isVisibleToUser) {
            getNotice();
            getMainAD();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_myhome;
    }

    @Override
    protected void initView(View inflate) {
        // Must come first, because every later line uses the bound views.
        ButterKnife.bind(this, inflate);
        // Required for the LOGIN_SUCCESS bus method to be called. onDestroyView undoes it.
        BusUtils.register(this);

        // If the gameid string resource is anything other than "0", the whole homehome layout is
        // hidden.
        if (!getResources().getString(R.string.gameid).equals("0")) {
            homehome.setVisibility(View.GONE);
        } else {
            homehome.setVisibility(View.VISIBLE);
        }

        layoutTitle.setActivityOnGame(getActivity());
        layoutTitle.setListener(this);
        if (MCUtils.isShenhePass()) {
            layoutTitle.ShowDowm();
        } else {
            layoutTitle.setBackHide();
        }

        // Both branches assign "3", so gameType always starts as "3". Only SyOrH5BtnSwitch sets
        // "1".
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "3";
        }


        MaterialHeader header = new MaterialHeader(getActivity());
        SmartRefresh.setRefreshHeader(header);
        // Pull-to-refresh reloads only the notice and the home data, not the banner or the pager.
        // getData ends the refresh animation on both success and error.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNotice();
                getData();
            }
        });

        // 游戏分类
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        // The type grid shows five items per row.
        homeGameType.setLayoutManager(manager);
        GridDividerItemDecoration graphDecoration2 = new GridDividerItemDecoration();
        homeGameType.addItemDecoration(graphDecoration2);


        // The small-account entry is only made visible when the flag is set. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (MCUtils.SMALL_ACCOUNT_IS_OPEN) {
            btnSmallAccount.setVisibility(View.VISIBLE);
        }

        // The full-coupon button is hidden here no matter who is logged in.
        btnFullCoupon.setVisibility(View.GONE);

        sharedPreferences = getActivity().getSharedPreferences("ADManage", Context.MODE_PRIVATE);
    }

    //拉取公告数据
    private void getNotice() {
        // Tagging the request with the fragment ties it to this instance in OkGo. sdk_version
        // carries the current gameType.
        PostRequest request = OkGo.<McResponse<HomeNoticeBean>>post(HttpCom.GET_Notice).tag(this);
        request.params("sdk_version", gameType);
        request.execute(new JsonCallback<McResponse<HomeNoticeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<HomeNoticeBean>> response) {
                // The notice is only applied when isShenhePass is true. Otherwise the response is
                // dropped and the notice row keeps its current state.
                if (MCUtils.isShenhePass()) {
                    HomeNoticeBean homeNoticeBean = response.body().data;
                    if (!ObjectUtils.isEmpty(homeNoticeBean)) {
                        home_message_layout.setVisibility(View.VISIBLE);
                        // The title arrives as HTML and is rendered through Html.fromHtml. Tapping
                        // the row opens MessageDialog with the whole bean, not just the title.
                        home_message_note.setText(Html.fromHtml(homeNoticeBean.title));
                        home_message_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MessageDialog(getActivity(), R.style.MyThemeDialog, homeNoticeBean).show();
                            }
                        });
                    } else {
                        home_message_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<HomeNoticeBean>> response) {
                // Failures are only logged and the notice row is left as it was.
                if (response.getException() != null) {
                    MCLog.e("获取首页数据失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getAdv();
        getData();
        getViewPagerData();
        //领取优惠券
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After a one-second delay, the coupon step runs only when a local user record
                // exists.
                if (SQLiteDbHelper.getUser() != null) {
                    getReceiveCoupon();
                }
            }
        }, 1000);
    }

    private void getMainAD() {
        HttpParams params = new HttpParams();
        // The popup-ad request sends only the app version name. With no onError override, a
        // failure leaves mainADBean unchanged and shows nothing.
        params.put("app_version", AppUtils.getAppVersionName());
        OkGo.<McResponse<MainADBean>>post(HttpCom.GET_MainAD)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<McResponse<MainADBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<MainADBean>> response) {
                        mainADBean = response.body().data;
                        isShowMainAD();
                    }
                });
    }

    private void isShowMainAD() {
        // Text content takes precedence: a non-empty content opens PopPnTDialog even if img is
        // also set. Only when content is empty does a non-empty img open PopADDialog. If both are
        // empty, nothing is shown or stored.
        if (!ObjectUtils.isEmpty(mainADBean)) {
            if (!TextUtils.isEmpty(mainADBean.content)) {
                new PopPnTDialog(getActivity(), mainADBean, "mainADImage").showPopupWindow();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stores the current time in milliseconds as openADTime. commit writes
                // synchronously. This class never reads the value back, so the popup shows after
                // every successful fetch.
                editor.putLong("openADTime", TimeUtils.getNowMills());
                editor.commit();

            } else if (!TextUtils.isEmpty(mainADBean.img)) {
                new PopADDialog(getActivity(), mainADBean, "mainADImage").showPopupWindow();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("openADTime", TimeUtils.getNowMills());
                editor.commit();
            }
        }
    }

    private void getData() {
        // Loads the boutique, hot, new and type-grid data in a single request, filtered by
        // sdk_version equal to gameType.
        PostRequest request = OkGo.<McResponse<HomeBean>>post(HttpCom.HOME_INDEX).tag(this);
        request.params("sdk_version", gameType);
        request.execute(new JsonCallback<McResponse<HomeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<HomeBean>> response) {
                // Stops the refresh spinner first, so it ends even when the body has no usable
                // data.
                SmartRefresh.finishRefresh();
                HomeBean homeBean = response.body().data;
                // A null bean or null game lists leaves all three sections showing what they had
                // before.
                if (homeBean != null && homeBean.getGameLists() != null) {
                    //精品推荐游戏
                    ArrayList<HomeBean.GameListsBean.BoGameListsBean> boGameListsBeans = homeBean.getGameLists().getBoGameLists();
                    // Example: an empty boutique list hides the RecyclerView and shows the no-data
                    // layout. A list of 3 games shows a new adapter over those 3 items.
                    if (boGameListsBeans != null && boGameListsBeans.size() > 0) {
                        homeBoutiqueGame.setVisibility(View.VISIBLE);
                        llJingpinGameNoData.setVisibility(View.GONE);
                        homeBoutiqueGameRecyAdapter = new HomeBoutiqueGameRecyAdapter(boGameListsBeans, getActivity());
                        homeBoutiqueGame.setAdapter(homeBoutiqueGameRecyAdapter);
                    } else {
                        homeBoutiqueGame.setVisibility(View.GONE);
                        llJingpinGameNoData.setVisibility(View.VISIBLE);
                    }

                    //热门游戏、最新
                    hotGameLists = homeBean.getGameLists().getHotGameLists();
                    // Hot and new lists fill the hot/new list (HotOrNew picks one). HotOrNew also
                    // reads them to decide whether the list area is visible.
                    newGameLists = homeBean.getGameLists().getNewGameLists();
                    // A new adapter takes both lists; the last two list arguments are null.
                    // HotOrNew must run after setAdapter so the fresh adapter gets the current tab
                    // and visibility uses the new lists.
                    homeGameRecyAdapter = new HomeGameRecyAdapter(hotGameLists, newGameLists, null, null, getActivity());
                    homeHotNewGame.setAdapter(homeGameRecyAdapter);
                    HotOrNew(isHot);

                    List<HomeBean.GameTypeListsBean> gameTypeList = homeBean.getGameTypeLists();
                    if (gameTypeList != null) {
                        // The cast assumes the host activity is MainActivity. A null type list
                        // keeps the previous grid adapter, while an empty list gives an empty
                        // grid.
                        homeGameTypeGridRecyAdapter = new HomeGameTypeGridRecyAdapter(gameTypeList, (MainActivity) getActivity(), gameType);
                        homeGameType.setAdapter(homeGameTypeGridRecyAdapter);
                    }
                }

            }

            @Override
            public void onError(Response<McResponse<HomeBean>> response) {
                SmartRefresh.finishRefresh();
                if (response.getException() != null) {
                    MCLog.e("获取首页数据失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    private void getAdv() {
        PostRequest request = OkGo.<McResponse<ArrayList<AdvBean>>>post(HttpCom.API_BANNER).tag(this);
        // The slider position depends on gameType: "1" requests the sy slider, and any other value
        // requests the h5 slider.
        if (gameType.equals("1")) {
            request.params("adv_pos_name", "app_sy_home_slider");
        } else {
            request.params("adv_pos_name", "app_h5_home_slider");
        }
        request.execute(new JsonCallback<McResponse<ArrayList<AdvBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<AdvBean>>> response) {
                final ArrayList<AdvBean> data = response.body().data;
                final ArrayList<String> imageUrls = new ArrayList<>();
                // The URLs are added in the same order as data, so a banner position indexes the
                // matching AdvBean. Example: 3 beans give URLs at positions 0 to 2. A null or
                // empty response falls back to a one-item list with a fixed URL.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        imageUrls.add(data.get(i).getImage());
                    }
                } else {
                    imageUrls.add("https://www.site.example");
                }
                // The banner is fully configured again on every successful response, and start is
                // called only after loader, images, style, animation and delay are set.
                homeBanner.setImageLoader(new GlideImageLoader());
                homeBanner.setImages(imageUrls);
                homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                homeBanner.setBannerAnimation(Transformer.ForegroundToBackground);
                // Each slide stays for 2000 ms.
                homeBanner.setDelayTime(2000);
                homeBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // the placeholder image has no banner data behind it
                        if (data == null || data.size() == 0) {
                            return;
                        }

                        // getImage may return null or an empty string, and such slides do nothing
                        // when tapped.
                        String url = imageUrls.get(position);
                        if (url != null) {
                            if (!url.equals("")) {
                                AdvBean advBean = data.get(position);
                                MCUtils.openBanner(getActivity(), advBean.getContent_type(), advBean.getUrl(), advBean.getIs_login());

                                // Records one analytics event per banner tap that opens something.
                                MobclickAgent.onEvent(getActivity(), "home_lunbotu");
                            }
                        }
                    }
                });
                homeBanner.start();
            }

            @Override
            public void onError(Response<McResponse<ArrayList<AdvBean>>> response) {
                if (response.getException() != null) {
                    MCLog.e("获取轮播图失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    private void getViewPagerData() {
        PostRequest request = OkGo.<McResponse<ArrayList<GameTypeBean>>>post(HttpCom.GAME_TYPE).tag(this);
        request.execute(new JsonCallback<McResponse<ArrayList<GameTypeBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameTypeBean>>> response) {
                viewpagerData = response.body().data;

                // A null or empty response leaves the existing tabs and pager unchanged.
                if (viewpagerData != null && viewpagerData.size() > 0) {
                    // Clearing first stops titles from piling up when the pager data is reloaded
                    // after a toggle. Example: 4 types give 5 titles, with the all-games title at
                    // index 0.
                    arrayList.clear();
                    arrayList.add("全部");
                    for (int i = 0; i < viewpagerData.size(); i++) {
                        GameTypeBean gameTypeBean = viewpagerData.get(i);
                        arrayList.add(gameTypeBean.getType_name());
                    }

                    initMagicIndicator();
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
        // Setting the offscreen limit to the title count keeps every page alive instead of
        // rebuilding pages while swiping.
        gamePager.setOffscreenPageLimit(arrayList.size());
        // A new adapter is built on each call, using the child fragment manager so the pages
        // belong to this fragment.
        GameMyGamePagerAdapter pagerAdapter = new GameMyGamePagerAdapter(getChildFragmentManager(), arrayList, viewpagerData);
        gamePager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows arrayList, so it is one more than the number of types.
                return arrayList == null ? 0 : arrayList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(arrayList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
                // The first tab gets 19 pt of left padding instead of 12, so the row starts a
                // little further from the edge. The sizes are converted with pt2Px.
                if (index == 0) {
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(19), 0, AdaptScreenUtils.pt2Px(12), 0);
                } else {
                    simplePagerTitleView.setPadding(AdaptScreenUtils.pt2Px(12), 0, AdaptScreenUtils.pt2Px(12), 0);
                }
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
                // The selected color and the indicator fill come from SkinCompatResources, so they
                // follow the active skin. The normal color comes from the plain resources.
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. ViewPagerHelper.bind keeps the
                        // indicator in step when the user swipes instead.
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
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable built with no color is transparent, so the 2 pt divider only adds
        // spacing between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return AdaptScreenUtils.pt2Px(2);
            }
        });
        ViewPagerHelper.bind(magicIndicator, gamePager);
    }

    @OnClick({R.id.btn_hot, R.id.btn_new, R.id.btn_more_game, R.id.btn_full_coupon, R.id.btn_activity, R.id.btn_openserver, R.id.btn_discount, R.id.btn_ranking, R.id.btn_more_jp, R.id.btn_smallaccount, R.id.btn_all_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hot:
                HotOrNew(true);
                break;
            case R.id.btn_new:
                HotOrNew(false);
                break;
            case R.id.btn_more_game:
                ((MainActivity) getActivity()).GoGame();
                GameTypeJump gameTypeJump = new GameTypeJump();
                gameTypeJump.gameType = gameType;
                if (isHot) {
                    gameTypeJump.name = "热门";
                } else {
                    gameTypeJump.name = "最新";
                }
                BusUtils.post("Game_type", gameTypeJump);
                break;
            case R.id.btn_full_coupon:
                // Without a local user record, the user is sent to login and no coupon page opens.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), FullCouponActivity.class));
                break;
            case R.id.btn_activity:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.btn_openserver:
                startActivity(new Intent(getActivity(), GameOpenServiceActivity.class));
                break;
            case R.id.btn_discount:
                startActivity(new Intent(getActivity(), GameDiscountActivity.class));
                break;
            case R.id.btn_ranking:
                startActivity(new Intent(getActivity(), GameRankingActivity.class));
                break;
            case R.id.btn_more_jp:
                Intent intent = new Intent(getActivity(), GameCenterActivity.class);
                // Opens the game center with type extra 1.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.btn_smallaccount:
                // Needs a logged-in user first. After that, the page opens only when
                // MCUtils.SMALL_ACCOUNT_URL is non-empty, and otherwise the tap does nothing.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (!TextUtils.isEmpty(MCUtils.SMALL_ACCOUNT_URL)) {
                    Intent intent2 = new Intent(getActivity(), SmallAccountTransactionActivity.class);
                    intent2.putExtra("url", MCUtils.SMALL_ACCOUNT_URL);
                    startActivity(intent2);
                }
                break;
            case R.id.btn_all_type:
                ((MainActivity) getActivity()).GoGame();
                GameTypeJump gameTypeJump2 = new GameTypeJump();
                gameTypeJump2.gameType = gameType;
                gameTypeJump2.name = "全部游戏";
                BusUtils.post("Game_type", gameTypeJump2);
                break;
        }
    }

    private void HotOrNew(boolean isHot) {
        // The parameter shadows the field, and this line stores it. The adapter update is skipped
        // until getData has created the adapter.
        this.isHot = isHot;
        if (homeGameRecyAdapter != null) {
            homeGameRecyAdapter.setType(isHot);
        }
        if (isHot) {
            btnNew.setBackground(null);
            btnHot.setBackgroundResource(R.drawable.table_hot_new_bg);
            btnHot.setTextColor(getResources().getColor(R.color.white));
            btnNew.setTextColor(getResources().getColor(R.color.font_666666));
            // Visibility depends only on the list for the chosen tab. Example: hot has 5 games and
            // new is empty, so choosing new shows the no-data layout even though hot has data.
            if (hotGameLists != null && hotGameLists.size() > 0) {
                homeHotNewGame.setVisibility(View.VISIBLE);
                llHotNewGameNoData.setVisibility(View.GONE);
            } else {
                homeHotNewGame.setVisibility(View.GONE);
                llHotNewGameNoData.setVisibility(View.VISIBLE);
            }
        } else {
            btnHot.setBackground(null);
            btnNew.setBackgroundResource(R.drawable.table_hot_new_bg);
            btnHot.setTextColor(getResources().getColor(R.color.font_666666));
            btnNew.setTextColor(getResources().getColor(R.color.white));
            if (newGameLists != null && newGameLists.size() > 0) {
                homeHotNewGame.setVisibility(View.VISIBLE);
                llHotNewGameNoData.setVisibility(View.GONE);
            } else {
                homeHotNewGame.setVisibility(View.GONE);
                llHotNewGameNoData.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Both branches reload the banner, home data and pager, and differ only in the gameType
        // they set first. The notice is not reloaded.
        if (isSy) {
            gameType = "1";
            getAdv();
            getData();
            getViewPagerData();
        } else {
            gameType = "3";
            getAdv();
            getData();
            getViewPagerData();
        }
    }

    /**
     * Runs on the LOGIN_SUCCESS bus tag, and only while the fragment is registered, which lasts
     * from initView until onDestroyView.
     */
    @BusUtils.Bus(tag = "LOGIN_SUCCESS")
    public void BusMethod() {
        //领取优惠券
        getReceiveCoupon();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment no longer receives LOGIN_SUCCESS events. It is paired with the
        // register call in initView.
        BusUtils.unregister(this);
    }

    private void getReceiveCoupon() {
    }
}
