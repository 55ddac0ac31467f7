/*
 * Builds the personal-center tab. It shows either a login/register prompt or a profile header with
 * avatar, nickname, UID, verification badge, bound-coin and point balances, plus link grids, a pay
 * note and a banner drawn from the shared BaseApplication.appconfigBean. initView binds the views,
 * registers on the BusUtils bus, and either uses the cached config or fetches it, after which
 * setGridAdapter and initBanner fill the grids and banner. User data is reloaded by getData on
 * resume, on becoming visible, and on the GO_HOME, MYFRAGMENT_CLEAR and GET_MONEY bus events, with
 * the isloadData flag limiting resume and visibility to one load per visible period. Clicks open
 * activities or web pages, and most of them send users with no stored login to LoginActivity
 * first.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.HomeMyCommonGridRecyAdapter;
import com.bradenix.h5shouyougame.adapter.HomeMyPayNoteAdapter;
import com.bradenix.h5shouyougame.adapter.HomeMyServiceGridRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.AppConfigUserCenterChildLinkBean;
import com.bradenix.h5shouyougame.bean.AppconfigBean;
import com.bradenix.h5shouyougame.bean.MyGridBean;
import com.bradenix.h5shouyougame.bean.UserDetBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideImageLoader;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.BalanceActivity;
import com.bradenix.h5shouyougame.ui.activity.HomeShopActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.activity.RegisterActivity;
import com.bradenix.h5shouyougame.ui.activity.UserInfoActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class HomeMyFragment extends BaseFragment {
    @BindView(R.id.btn_shop)
    TextView btnShop;
    @BindView(R.id.main_banner)
    Banner main_banner;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;

    @BindView(R.id.img_hread)
    NiceImageView imgHread;
    @BindView(R.id.rl_layout_center)
    RelativeLayout layoutCenter;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_attest)
    ImageView tvAttest;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.layout_login_on)
    LinearLayout layoutLoginOn;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_regist)
    TextView btnRegist;
    @BindView(R.id.layout_login_ok)
    LinearLayout layoutLoginOk;
    @BindView(R.id.btn_pay)
    RelativeLayout btnPay;
    @BindView(R.id.recy_view_common)
    RecyclerView recyViewCommon;
    @BindView(R.id.btn_sign)
    TextView btnSign;
    @BindView(R.id.recy_view_service)
    RecyclerView recyViewService;

    @BindView(R.id.chongzhi_note)
    RecyclerView chongzhi_note;
    @BindView(R.id.chongzhi_title)
    TextView chongzhi_title;

    @BindView(R.id.my_hide_one)
    LinearLayout my_hide_one;
    @BindView(R.id.my_hide_two)
    LinearLayout my_hide_two;
    private static final String TAG = "HomeMyFragment";
    /////绑币
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    /////积分
    @BindView(R.id.tv_point)
    TextView tvPoint;
    /**
     * True once getData has been started for the current visible period; onPause and a false
     * visibility hint clear it, so the next onResume or visible hint loads again, while a resume
     * and a visible hint in the same period load only once.
     */
    private boolean isloadData = false;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.line)
    View line;
    /**
     * Built lazily on the first avatar load and then reused; placeholder and error both use the
     * default head image.
     */
    private RequestOptions options;//头像加载配置

    /**
     * Writes nothing extra into outState; it only logs.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG, "保存数据");
    }

    /**
     * Bundle.getInt returns 0 when "aaa" is absent, and the value is only logged.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            int aa = savedInstanceState.getInt("aaa");
            MCLog.e(TAG, "恢复数据" + aa);
        }
    }

    /**
     * Left empty; loading is driven by onResume, setUserVisibleHint and the bus handlers instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_my;
    }

    @Override
    protected void initView(final View view) {
        // Binding must come first, because every @BindView field used below, including in
        // initGridData, is null until then.
        ButterKnife.bind(this, view);
        // Registration lets the @BusUtils.Bus methods below receive events; onDestroy unregisters.
        BusUtils.register(this);

        imgHread.isCircle(true);
        // Builds the grids and banner now if config is cached, otherwise starts an asynchronous
        // config request that builds them on success.
        initGridData();
        // When MCUtils.isShenhePass() is false, the two my_hide sections and the pay and sign
        // buttons are hidden; nothing in this class shows them again for this view.
        if (!MCUtils.isShenhePass()) {
            my_hide_one.setVisibility(View.GONE);
            my_hide_two.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnSign.setVisibility(View.GONE);
        }
        // The pay note section is filled only from config that is already cached here; config
        // fetched later by getConfigData does not rerun this block, so the section keeps its
        // layout defaults in that case.
        if (!ObjectUtils.isEmpty(BaseApplication.appconfigBean) && !ObjectUtils.isEmpty(BaseApplication.appconfigBean.user_center_pay)) {
            chongzhi_title.setText(Html.fromHtml(BaseApplication.appconfigBean.user_center_pay.title));
            HomeMyPayNoteAdapter payNoteAdapter = new HomeMyPayNoteAdapter(BaseApplication.appconfigBean.user_center_pay.note);
            chongzhi_note.setLayoutManager(new LinearLayoutManager(getActivity()));
            chongzhi_note.setAdapter(payNoteAdapter);
        }

    }

    /**
     * Builds two parallel lists from user_center_banner so that images[i] and urls[i] come from
     * the same entry, letting a click position index the matching action URL; the banner is hidden
     * when status is not "1" or the banner list is missing or empty.
     */
    private void initBanner() {
        List<String> images = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        if (BaseApplication.appconfigBean.status.equals("1")) {//1开 0 关
            if (!ObjectUtils.isEmpty(BaseApplication.appconfigBean) && !ObjectUtils.isEmpty(BaseApplication.appconfigBean.user_center_banner)) {
                if (BaseApplication.appconfigBean.user_center_banner.size() > 0) {
                    for (AppConfigUserCenterChildLinkBean bean : BaseApplication.appconfigBean.user_center_banner) {
                        images.add(bean.icon);
                        urls.add(bean.action);
                    }
                    //根据屏幕宽度给banner 添加自适应高度
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    display.getMetrics(dm);
                    // Example: a 1080 px wide screen at density 3 gives dp2px(30) = 90, so width =
                    // 990.
                    final int width = dm.widthPixels - SizeUtils.dp2px(30);//屏幕宽度减去左右边距
                    // Integer arithmetic: 990 * 75 / 350 = 74250 / 350 = 212 px, with the fraction
                    // dropped.
                    final int height = width * 75 / 350;//根据宽高比例 75：350 计算高度。
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                    // The 15 dp left and right margins add back the 30 dp taken from the width, so
                    // banner plus margins span the screen.
                    params.setMargins(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), SizeUtils.dp2px(15));
                    params.gravity = Gravity.CENTER_HORIZONTAL;

                    main_banner.setLayoutParams(params);
                    //设置banner样式
                    main_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

                    //设置banner动画效果
                    main_banner.setBannerAnimation(Transformer.Default);
                    //设置自动轮播
                    main_banner.isAutoPlay(true);

                    //允许手动滑动
                    main_banner.setViewPagerIsScroll(true);

                    //设置轮播时间
                    main_banner.setDelayTime(5 * 1000);
                    //设置图片加载器
                    main_banner.setImageLoader(new GlideImageLoader(0));
                    //设置图片网址或地址的集合
                    main_banner.setImages(images);
                    //开始调用的方法，启动轮播图。
                    main_banner.start();
                    // Auto-play is started explicitly after start() has set the images and loader.
                    main_banner.startAutoPlay();

                    main_banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // position comes from the banner and indexes urls, which has one entry
                            // per image.
                            MCUtils.openWeb(getActivity(), urls.get(position), false, true, true, false);
                        }
                    });
                } else {
                    main_banner.setVisibility(View.GONE);
                }
            } else {
                main_banner.setVisibility(View.GONE);
            }
        } else {
            main_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Config counts as present only when user_center_links is non-empty; a config without links
     * triggers a fresh fetch.
     */
    private void initGridData() {
        if (!ObjectUtils.isEmpty(BaseApplication.appconfigBean) && !ObjectUtils.isEmpty(BaseApplication.appconfigBean.user_center_links)) {
            setGridAdapter();
            initBanner();
        } else {
            getConfigData();
        }
    }

    /**
     * Matches each link group by its trimmed title against two fixed titles and ignores groups
     * with any other title; a repeated title replaces the adapter set for the earlier one. Both
     * grids use four columns.
     */
    private void setGridAdapter() {
        for (int i = 0; i < BaseApplication.appconfigBean.user_center_links.size(); i++) {
            if (BaseApplication.appconfigBean.user_center_links.get(i).title.trim().equals("常用功能")) {
                recyViewCommon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                HomeMyCommonGridRecyAdapter commaonAdapter = new HomeMyCommonGridRecyAdapter(BaseApplication.appconfigBean.user_center_links.get(i).links, getActivity());
                recyViewCommon.setAdapter(commaonAdapter);
            } else if (BaseApplication.appconfigBean.user_center_links.get(i).title.trim().equals("玩家服务")) {
                recyViewService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                if (MCUtils.isShenhePass()) {
                    HomeMyServiceGridRecyAdapter serviceAdapter = new HomeMyServiceGridRecyAdapter(BaseApplication.appconfigBean.user_center_links.get(i).links, getActivity());
                    recyViewService.setAdapter(serviceAdapter);
                } else {
                    // serviceData is a copy, so the removals leave the shared config whole for the
                    // next time the view is built.
                    List<AppConfigUserCenterChildLinkBean> serviceData = new ArrayList<>(BaseApplication.appconfigBean.user_center_links.get(i).links);
                    // Three remove(0) calls each shift the list, dropping the first three links:
                    // five links leave the last two, and three leave none. Lists of two or fewer
                    // are shown unchanged.
                    if (serviceData.size() > 2) {
                        serviceData.remove(0);
                        serviceData.remove(0);
                        serviceData.remove(0);
                    }
                    HomeMyServiceGridRecyAdapter serviceAdapter = new HomeMyServiceGridRecyAdapter(serviceData, getActivity());
                    recyViewService.setAdapter(serviceAdapter);
                }

            }
        }
    }

    /**
     * Posts app name, version, channel and os_type 1; tag(this) lets OkGo requests from this
     * fragment be cancelled by tag.
     */
    private void getConfigData() {
        HttpParams params = new HttpParams();
        params.put("app_name", getResources().getString(R.string.appScheme), new boolean[0]);
        params.put("app_version", AppUtils.getAppVersionName(), new boolean[0]);
        params.put("app_channel", getString(R.string.umeng_channel_value), new boolean[0]);
        params.put("os_type", 1, new boolean[0]);
        OkGo.<McResponse<AppconfigBean>>post(HttpCom.APP_CONFIG).tag(this).params(params).execute(new JsonCallback<McResponse<AppconfigBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AppconfigBean>> response) {
                // Overwrites the shared config, so a later rebuild of this view takes the cached
                // path in initGridData.
                BaseApplication.appconfigBean = response.body().data;
                setGridAdapter();
                initBanner();
            }

            @Override
            public void onError(Response<McResponse<AppconfigBean>> response) {
                // Only logs; the grids and banner stay unfilled until the view is rebuilt with
                // config present.
                if (response.getException() != null) {
                    MCLog.e("初始化接口失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Runs on the main thread, so getData can touch views directly.
     */
    @BusUtils.Bus(tag = "GO_HOME", threadMode = BusUtils.ThreadMode.MAIN)
    public void GoHome() {
        getData();
    }

    //常用功能数据
    private ArrayList<MyGridBean> getCommonBeans() {
        ArrayList<MyGridBean> list = new ArrayList<>();
        MyGridBean bean1 = new MyGridBean();
        bean1.img = getResources().getDrawable(R.mipmap.chongzhi_history);
        bean1.name = "充值记录";
        list.add(bean1);

        MyGridBean bean2 = new MyGridBean();
        bean2.img = getResources().getDrawable(R.mipmap.personal_centre_ico_money);
        bean2.name = "绑币余额";
        list.add(bean2);

        MyGridBean bean3 = new MyGridBean();
        bean3.img = getResources().getDrawable(R.mipmap.personal_centre_ico_coupon);
        bean3.name = "代金券";
        list.add(bean3);

        MyGridBean bean4 = new MyGridBean();
        bean4.img = getResources().getDrawable(R.mipmap.personal_centre_ico_game);
        bean4.name = "我的游戏";
        list.add(bean4);

        MyGridBean bean5 = new MyGridBean();
        bean5.img = getResources().getDrawable(R.mipmap.personal_centre_ico_gift);
        bean5.name = "我的礼包";
        list.add(bean5);

        MyGridBean bean6 = new MyGridBean();
        bean6.img = getResources().getDrawable(R.mipmap.personal_centre_icon_mobile);
        bean6.name = "绑定手机";
        list.add(bean6);
        return list;
    }

    //玩家服务数据
    private ArrayList<MyGridBean> getServiceBeans() {
        ArrayList<MyGridBean> list = new ArrayList<>();
        MyGridBean bean1 = new MyGridBean();
        bean1.img = getResources().getDrawable(R.mipmap.personal_centre_ico_score);
        bean1.name = "任务中心";
        list.add(bean1);

        MyGridBean bean2 = new MyGridBean();
        bean2.img = getResources().getDrawable(R.mipmap.personal_centre_ico_friends);
        bean2.name = "邀请奖励";
        list.add(bean2);

        MyGridBean bean3 = new MyGridBean();
        bean3.img = getResources().getDrawable(R.mipmap.personal_centre_ico_order);
        bean3.name = "商品订单";
        list.add(bean3);

        MyGridBean bean4 = new MyGridBean();
        bean4.img = getResources().getDrawable(R.mipmap.my_ico_message);
        bean4.name = "信息中心";
        list.add(bean4);

        MyGridBean bean5 = new MyGridBean();
        bean5.img = getResources().getDrawable(R.mipmap.personal_centre_ico_server);
        bean5.name = "联系客服";
        list.add(bean5);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shares the flag with setUserVisibleHint, so whichever runs first in a visible period
        // does the load.
        if (!isloadData) {
            isloadData = true;
            getData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isloadData = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden clears the flag, so the next time the tab becomes visible it reloads.
        if (isVisibleToUser) {
            if (!isloadData) {
                isloadData = true;
                getData();
            }
        } else {
            isloadData = false;
        }
    }

    /**
     * 获取用户信息
     */
    private void getData() {
        // The logged-out state is derived locally with no request: the prompt is shown, the
        // profile hidden, and both balances reset to "0".
        if (SQLiteDbHelper.getUser() == null) {
            layoutLoginOn.setVisibility(View.VISIBLE);
            layoutLoginOk.setVisibility(View.GONE);
            if (options == null) {
                options = new RequestOptions()
                        .placeholder(R.mipmap.my_personal_centre_head)
                        .error(R.mipmap.my_personal_centre_head);
            }
            Glide.with(MCUtils.con).load("").apply(options).into(imgHread);//未登录时显示默认头像
            tvPtb.setText("0");
            tvPoint.setText("0");
            return;
        } else {
            // The profile layout is shown only after the request succeeds; on failure only the
            // prompt is hidden.
            layoutLoginOn.setVisibility(View.GONE);
        }
        // Tagged with this fragment, like the other requests, so they can be cancelled together by
        // tag.
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA).tag(this).execute(new JsonCallback<McResponse<UserDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserDetBean>> response) {
                UserDetBean userDetBean = response.body().data;
                layoutLoginOn.setVisibility(View.GONE);
                layoutLoginOk.setVisibility(View.VISIBLE);
                if (options == null) {
                    options = new RequestOptions()
                            .placeholder(R.mipmap.my_personal_centre_head)
                            .error(R.mipmap.my_personal_centre_head);
                }
                Glide.with(MCUtils.con).load(userDetBean.getHead_icon()).apply(options).into(imgHread);//设置图片

                    // A blank nickname falls back to the account. Either text is cut to its first
                    // 8 characters plus "..." when longer than 8, e.g. "abcdefghij" becomes
                    // "abcdefgh...".
                    if (TextUtils.isEmpty(userDetBean.getNickname().trim())) {
                        tvNickname.setVisibility(View.VISIBLE);
                        if (userDetBean.getAccount().length()>8){
                            tvNickname.setText(userDetBean.getAccount().substring(0,8)+"...");
                        }else {
                            tvNickname.setText(userDetBean.getAccount());
                        }
                    } else {
                        tvNickname.setVisibility(View.VISIBLE);
                        if (userDetBean.getNickname().length()>8){
                            tvNickname.setText(userDetBean.getNickname().substring(0,8)+"...");
                        }else {
                            tvNickname.setText(userDetBean.getNickname());
                        }
                    }

                    if (TextUtils.isEmpty(userDetBean.getUid())) {
                        tvAccount.setVisibility(View.GONE);
                    } else {
                        tvAccount.setVisibility(View.VISIBLE);
                        tvAccount.setText("UID：" + userDetBean.getUid() );
                    }
                    // The formatted phone text is set, but the view stays GONE in both branches.
                    if (TextUtils.isEmpty(userDetBean.getPhone())) {
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setText("手机：" + MCUtils.setTingPhone(userDetBean.getPhone()));
                        tvPhone.setVisibility(View.GONE);//手机号不显示
                    }
                // Only "0" selects the unverified badge; any other value selects the verified one.
                if (userDetBean.getAge_status().equals("0")){
                    tvAttest.setImageResource(R.mipmap.renzheng_false);
                }else{
                    tvAttest.setImageResource(R.mipmap.renzheng_true);
                }
                // An empty bind total keeps the previous text, for example the "0" set while
                // logged out; the point value is always written.
                if (!StringUtils.isEmpty(userDetBean.getBind_total())){//绑币
                    tvPtb.setText(userDetBean.getBind_total());
                }
                tvPoint.setText(userDetBean.getShop_point());
            }

            @Override
            public void onError(Response<McResponse<UserDetBean>> response) {
                // A failed request with an exception other than a connection IOException also
                // deletes the stored login user, so later getData calls show the logged-out state.
                // This handler does not update the views itself.
                if (response.getException() != null) {
                    MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                    if (!(response.getException() instanceof java.io.IOException)) {
                        SQLiteDbHelper.deleteLoginUser();
                    }
                }
            }
        });
    }

    /**
     * One handler serves all bound ids; login rules differ per id, as below.
     */
    @OnClick({R.id.img_hread, R.id.rl_layout_center,
            R.id.btn_regist, R.id.btn_login, R.id.btn_pay,
            R.id.btn_edit, R.id.btn_sign,R.id.bind_blance,R.id.btn_shop})
    public void onViewClicked(View view) {
        // These five ids need a stored login and go to LoginActivity without one; bind_blance
        // checks login in its own case, rl_layout_center does nothing when logged out, and
        // btn_regist and btn_shop need no login.
        if ((view.getId() == R.id.btn_sign || view.getId() == R.id.btn_pay ||
                view.getId() == R.id.btn_login || view.getId() == R.id.btn_edit ||
                view.getId() == R.id.img_hread) && SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.bind_blance:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), BalanceActivity.class));
                MobclickAgent.onEvent(getActivity(),"my_bangbiyue");
                break;
            case R.id.btn_regist:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.btn_shop:
                Intent intent=new Intent(getActivity(), HomeShopActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts HomeShopActivity as a new task rather than in the
                // current task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.btn_pay:
                MCUtils.openWeb(getActivity(), HttpCom.PAY_PAGE, false, true, false,false);
                MobclickAgent.onEvent(getActivity(),"my_pay");
                break;
            case R.id.btn_edit:
                //个人资料
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                MobclickAgent.onEvent(getActivity(),"my_gerenziliao");
                break;
            case R.id.rl_layout_center:
                // No login prompt here: tapping the header while logged out has no effect.
                if (SQLiteDbHelper.getUser() != null) {
                    //个人资料
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    MobclickAgent.onEvent(getActivity(),"my_gerenziliao");
                }
                break;
            case R.id.img_hread:
                //个人资料
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                MobclickAgent.onEvent(getActivity(),"my_gerenziliao");
                break;
            case R.id.btn_sign:
                //签到
                CheckSign();
                break;
            default:
                break;
        }
    }
    /**
     * 检测签到
     */
    private void CheckSign() {
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        OkGo.<McResponse<String>>post(HttpCom.USER_CHECK_SIGN).tag(this).execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                String msg = response.body().data;
                MCUtils.openWeb(getActivity(), HttpCom.USER_SIGN_VIEW, false, true, false,false);
                MobclickAgent.onEvent(getActivity(),"my_qiandao");
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                MCUtils.openWeb(getActivity(), HttpCom.USER_SIGN_VIEW, false, true, false,false);
            }
        });
    }

    /**
     * Reloads the header, so a cleared login shows the logged-out state.
     */
    @BusUtils.Bus(tag = "MYFRAGMENT_CLEAR")
    public void clearData() {
        getData();
    }

    /**
     * Reloads all user data from the server instead of applying the passed amount.
     */
    @BusUtils.Bus(tag = "GET_MONEY")
    public void getMoney(String money) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; after this no bus events reach the fragment.
        BusUtils.unregister(this);
    }
}
