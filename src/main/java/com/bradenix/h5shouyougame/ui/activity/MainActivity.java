/*
 * Hosts the app's main screen: a five-page pager that cannot be swiped, driven by a bottom tab
 * bar, plus the start-up work done once the screen is created. onCreate opens any start ad passed
 * in, binds the push alias and checks the app version and the notification setting, and shows the
 * agreement dialog on first launch. When the gameid string is not "0", it hides most tabs and runs
 * TokenTest, which sends the user either to the game page or to login. Two Handlers share the list
 * field: handler fills it with unfinished downloads, and mhandler starts DownLoadService for one
 * entry per tick. mhandler also runs the delayed tab switches.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.MainPagerAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.bean.AppBean;
import com.bradenix.h5shouyougame.bean.AppconfigBean;
import com.bradenix.h5shouyougame.bean.CheckUpAppBean;
import com.bradenix.h5shouyougame.bean.UserDetBean;
import com.bradenix.h5shouyougame.db.DBGame;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.service.DownLoadService;
import com.bradenix.h5shouyougame.tools.DragFloatActionButton;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.PromoteTools;
import com.bradenix.h5shouyougame.tools.SharedPreferencesUtils;
import com.bradenix.h5shouyougame.ui.dialog.RegisterBindDialog;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.bradenix.h5shouyougame.ui.dialog.UpdataAppDialog;
import com.bradenix.h5shouyougame.ui.view.NoSlidePager;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Registers with BusUtils in onCreate and unregisters in onDestroy, so the SHOW_REGISTERBIND
 * handler only fires while this activity is alive.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.pager_no_slide)
    NoSlidePager pagerNoSlide;
    @BindView(R.id.btn_home)
    RelativeLayout btnHome;
    @BindView(R.id.btn_game)
    RelativeLayout btnGame;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.btn_shop)
    RelativeLayout btnShop;
    @BindView(R.id.btn_my)
    RelativeLayout btnMy;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always counts as more than 2000 ms ago and only shows the hint.
     */
    private long exitTime;
    private static final String TAG = "MainActivity";
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_game)
    ImageView imgGame;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.img_my)
    ImageView imgMy;
    ImageView imgTab;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_my)
    TextView tvMy;

    private Intent intent;
    /**
     * Read from the launching intent's "pid" extra. 0 means a confirmed back press finishes all
     * activities; any other value means that process and this one are killed.
     */
    private int pid = 0;
    /**
     * True only when R.string.gameid is exactly "0". In that case the full five-tab bar is used.
     * Otherwise the bar is reduced by hideTable and the home tab opens the game URL.
     */
    private boolean isonlygame;
    /**
     * Queue of DB game records whose downloads should be resumed. handler replaces it, and
     * mhandler takes entries from index 0. It stays null until handler finds at least one
     * unfinished Aria task.
     */
    private ArrayList<DBGame> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initWidget, because both look up
        // views from it.
        setContentView(R.layout.act_main);
        ButterKnife.bind(this);
        BusUtils.register(this);
        initWidget();
        Intent intent = getIntent();
        if (intent != null) {
            // The start ad is handed over by the launching screen and is opened on top of this one
            // right away.
            AppBean.APPSTARTADVBean bannerbean = (AppBean.APPSTARTADVBean) intent.getSerializableExtra("StartAdv");
            if (bannerbean != null) {
                MCUtils.openBanner(MainActivity.this, bannerbean.getContent_type(), bannerbean.getUrl(), bannerbean.getIs_login());
            }
            pid = intent.getIntExtra("pid", 0);
        }
        isonlygame = getResources().getString(R.string.gameid).equals("0");
        if (!isonlygame)
            hideTable();
        // With five pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate page fragments.
        pagerNoSlide.setOffscreenPageLimit(4);
        pagerNoSlide.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // handler ignores the message code, so this only schedules the unfinished-download scan
        // 2.5 s after creation.
        handler.sendEmptyMessageDelayed(1, 2500);//检查有没未完成任务

        // The "appStart" preferences hold two one-time flags: isAddAlias and isFirst.
        final SharedPreferences sharedPreferences = getSharedPreferences("appStart", Context.MODE_PRIVATE);

        // The alias is set only while a user is logged in and not yet marked as bound. The flag is
        // written only when the callback reports success, so a failed binding is tried again on
        // the next onCreate. The user id is passed as both alias and alias type.
        if (SQLiteDbHelper.getUser() != null && !sharedPreferences.getBoolean("isAddAlias", false)) {
            PushAgent.getInstance(this).setAlias(SQLiteDbHelper.getUser().id, SQLiteDbHelper.getUser().id, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    if (b) {//别名绑定成功，更新状态
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("isAddAlias", true);
                        edit.commit();
                    }
                }
            });
        }
        checkVersion();
        isOpenPermission();

        // isFirst is cleared before the dialog is built, so the agreement dialog appears at most
        // once per install, whatever the user taps.
        if (sharedPreferences.getBoolean("isFirst", true)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("isFirst", false);
            edit.commit();
            // Only builds whose channel value is "QQ" in any letter case see the agreement dialog.
            // Its button callback does nothing, so the dialog only informs.
            if (getString(R.string.umeng_channel_value).toUpperCase().equals("QQ")) {
                new TongyongDialog(this, R.style.MyDialogStyle, getString(R.string.pop_agreement_text), "再看看", "阅读并同意", true, new TongyongDialog.TongyongBtnClick() {
                    @Override
                    public void onButtonClick() {
                    }
                }).show();
            }
        }
        if (!isonlygame) {
            hideTable();
            TokenTest();
        }
    }

    /**
     * Uses only the first index_widget entry for the floating button's icon and click target. If
     * the config is missing, it is fetched, and a successful fetch stores it and calls this method
     * again. An empty widget list leaves the button as the layout defines it.
     */
    private void initWidget() {
        if (BaseApplication.appconfigBean != null) {
            if (BaseApplication.appconfigBean.index_widget != null && BaseApplication.appconfigBean.index_widget.size() > 0) {
                DragFloatActionButton imgBtn = (DragFloatActionButton) findViewById(R.id.img_btn);
                Glide.with(this).load(BaseApplication.appconfigBean.index_widget.get(0).icon).into(imgBtn);
                imgBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MCUtils.openWeb(MainActivity.this, BaseApplication.appconfigBean.index_widget.get(0).action, false, true, true, false);
                    }
                });
            }
        } else {
            getAppConfig();
        }
    }

    /**
     * Hides the home icon and the game, gift and my buttons. This leaves the home button (text
     * only) and the shop button, and the home text is changed to "回到游戏".
     */
    public void hideTable() {
        imgHome.setVisibility(View.GONE);
        btnGame.setVisibility(View.GONE);
        btnGift.setVisibility(View.GONE);
        btnMy.setVisibility(View.GONE);
        tvHome.setText("回到游戏");
    }

    /**
     * 底部导航栏点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_home, R.id.btn_game, R.id.btn_gift, R.id.btn_shop, R.id.btn_my})
    public void onViewClicked(View view) {
        // Each case shows one pager page (0 to 4) with no animation. It gives that tab the "_s"
        // icon and the font_lan colour and puts the others back to "_n" and font_hui. When the
        // home icon is hidden, its background is left alone.
        switch (view.getId()) {
            case R.id.btn_home:
                // When isonlygame is false, the home tab does not change pages; it opens the game
                // URL in a web page and leaves the tab highlight as it was.
                if (!isonlygame) {
                    MCUtils.openWeb(this, getResources().getString(R.string.gameurl), false, true, true, false, 1);
                    return;
                }
                pagerNoSlide.setCurrentItem(0, false);
                imgHome.setBackgroundResource(R.mipmap.home_btn_home_s);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.font_lan));
                tvGame.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                break;
            case R.id.btn_game:
                pagerNoSlide.setCurrentItem(1, false);
                if (isonlygame)
                    imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_s);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(this, R.color.font_lan));
                tvGift.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                break;
            case R.id.btn_gift:
                pagerNoSlide.setCurrentItem(2, false);
                if (isonlygame)
                    imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_s);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(this, R.color.font_lan));
                tvShop.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                break;
            case R.id.btn_shop:
                pagerNoSlide.setCurrentItem(3, false);
                if (isonlygame)
                    imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_s);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(this, R.color.font_lan));
                tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                break;
            case R.id.btn_my:
                pagerNoSlide.setCurrentItem(4, false);
                if (isonlygame)
                    imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_s);
                tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGame.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.font_lan));
                break;
        }

    }


    public void GoShop() {
        // The shop activity opens after 150 ms through mhandler message 3, not directly.
        mhandler.sendEmptyMessageDelayed(3, 150);
    }

    public void GoHome() {
        // When isonlygame is false, message 5 runs and FRESH_MY is posted. Otherwise message 4
        // selects page 0.
        if (!isonlygame) {
            mhandler.sendEmptyMessageDelayed(5, 150);//跳转我的页面
            BusUtils.post("FRESH_MY"); //跳转时顺便刷新一下我的页面信息
        } else
            mhandler.sendEmptyMessageDelayed(4, 150);

    }

    @BusUtils.Bus(tag = "SHOW_REGISTERBIND", threadMode = BusUtils.ThreadMode.MAIN)
    public void showRegisterBind(String numberm) {
        Log.d("TAG_WWW", numberm + "收到");
        new RegisterBindDialog(this, numberm).show();
    }

    /**
     * Same result as tapping the game tab, except that the home icon background is always reset,
     * even when it is hidden.
     */
    public void GoGame() {
        pagerNoSlide.setCurrentItem(1, false);
        imgHome.setBackgroundResource(R.mipmap.home_btn_home_n);
        imgGame.setBackgroundResource(R.mipmap.home_btn_game_s);
        imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
        imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
        imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
        tvHome.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
        tvGame.setTextColor(SkinCompatResources.getColor(this, R.color.font_lan));
        tvGift.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
        tvShop.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
        tvMy.setTextColor(SkinCompatResources.getColor(this, R.color.font_hui));
    }


    /**
     * Created with the no-argument constructor during field initialisation, so it uses the main
     * thread's looper. Codes 3, 4 and 5 are UI actions. Every other code, in practice 1 and 2, is
     * one tick of the download queue.
     */
    Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                Intent intent = new Intent(MainActivity.this, HomeShopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (msg.what == 4) {
                pagerNoSlide.setCurrentItem(0, false);
                imgHome.setBackgroundResource(R.mipmap.home_btn_home_s);
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_n);
                tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_lan));
                tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_hui));
            } else if (msg.what == 5) {
                // Shows page 3 and posts GO_HOME. It marks the my icon as selected and colours
                // both the home and my labels font_lan.
                pagerNoSlide.setCurrentItem(3, false);
                BusUtils.post("GO_HOME");
                imgGame.setBackgroundResource(R.mipmap.home_btn_game_n);
                imgGift.setBackgroundResource(R.mipmap.home_btn_gift_n);
                imgShop.setBackgroundResource(R.mipmap.home_btn_shop_n);
                imgMy.setBackgroundResource(R.mipmap.home_btn_my_s);
                tvHome.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_lan));
                tvGame.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_hui));
                tvGift.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_hui));
                tvShop.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_hui));
                tvMy.setTextColor(SkinCompatResources.getColor(MainActivity.this, R.color.font_lan));
            } else {
                // An empty queue ends the chain of ticks. Each tick removes one game and starts
                // the download service with its url and id. Example with three queued games: code
                // 2 starts the first and queues code 1 for 2000 ms later, and each code 1 starts
                // the next and queues another 1000 ms later. The services therefore start at 0 s,
                // 2 s and 3 s, and the tick at 4 s finds the queue empty.
                if (list.size() == 0) return;
                DBGame item = list.get(0);
                list.remove(0);
                Intent service = new Intent(MainActivity.this, DownLoadService.class);
                service.putExtra("url", item.url);
                service.putExtra("id", item.id);
                startService(service);
                if (msg.what == 2)
                    mhandler.sendEmptyMessageDelayed(1, 2000);
                else
                    mhandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    /**
     * Runs the unfinished-download scan once, about 2.5 s after onCreate. It pairs Aria's
     * unfinished tasks with DB games by URL and hands the result to mhandler.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            //从数据库取数据拿到所有游戏
            List<DBGame> allGame = SQLiteDbHelper.getAllGame();

            //查询所有 未完成的任务
            List<DownloadEntity> missionList = Aria.download(this).getAllNotCompleteTask();


            // With no unfinished tasks, list is not replaced and nothing is posted, so the queue
            // never starts.
            if (missionList == null || missionList.size() == 0) {
                MCLog.w(TAG, "没有未完成的下载");
            } else {
                //添加到list再模拟发送
                list = new ArrayList<>();
                //遍历 列表中的未完成任务
                for (int i = 0; i < missionList.size(); i++) {
                    //取当前未完成游戏
                    DownloadEntity downloadEntity = missionList.get(i);
                    //遍历数据库内所有游戏
                    for (int j = 0; j < allGame.size(); j++) {
                        //从数据库内取出当前游戏
                        DBGame dbGame = allGame.get(j);
                        //当 当前的未完成任务 和 数据库内的游戏 相等时再进行比较状态
                        if (dbGame.url.equals(downloadEntity.getKey())) {
                            // Only games whose stored status is 4, 7 or 8 are queued. Because
                            // every task is checked against every game, each matching pair adds
                            // one entry.
                            if (dbGame.status == 4 || dbGame.status == 7 || dbGame.status == 8) {
                                list.add(dbGame);
                            }
                        }
                    }
                }
                MCLog.w(TAG, "有" + list.size() + "个未完成的下载");


                // Code 2 starts the first download at once. Its follow-up tick is spaced 2000 ms
                // instead of the 1000 ms used for later ones.
                if (list.size() > 0) {
                    Message message = new Message();
                    message.what = 2;
                    mhandler.sendMessage(message);
                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores the auto-repeat events sent while the key is held down.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: with exitTime 0, a press at 10,000 ms only shows the hint and sets
            // exitTime. A press at 11,500 ms (1,500 ms later) exits. A press at 12,500 ms instead
            // (2,500 ms later) shows the hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                MCUtils.TS("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                if (pid == 0)
                    ActivityUtils.finishAllActivities();
                else {
                    // The process from the pid extra is killed first, then this app's own process.
                    Process.killProcess(pid);
                    Process.killProcess(Process.myPid());
                }
            }
            // Back is consumed in both branches, so the default handling, which would finish the
            // activity, never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkVersion() {
        // Tagged with this activity so the request can be found or cancelled by tag. The only
        // parameter sent is sdk_version "1".
        PostRequest<McResponse<CheckUpAppBean>> postRequest = OkGo.<McResponse<CheckUpAppBean>>post(HttpCom.CHECK_VERSION)//
                .tag(this);
        postRequest.params("sdk_version", "1");

        postRequest.execute(new JsonCallback<McResponse<CheckUpAppBean>>() {

            @Override
            public void onSuccess(Response<McResponse<CheckUpAppBean>> response) {
                //检测更新,是否审核通过-审核通过才检测更新
                if (MCUtils.isShenhePass()) {
                    // The server's APP_VERSION must parse as an integer. A missing body or data,
                    // or a non-numeric value, ends up in the catch and is only logged. The update
                    // dialog shows only when the server number is strictly greater than the
                    // installed version code.
                    try {
                        CheckUpAppBean checkUpAppBean = response.body().data;
                        int version = Integer.valueOf(checkUpAppBean.getAPP_VERSION());
                        //当前版本低于服务器发布版本,就弹更新提示框
                        if (version > MCUtils.getVersionCode(MainActivity.this)) {
                            Log.i(TAG, "发现新版本!");
                            new UpdataAppDialog(MainActivity.this, R.style.MyDialogStyle, checkUpAppBean).show();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }

            // Failures are ignored, so no update prompt is shown and nothing is retried.
            @Override
            public void onError(Response<McResponse<CheckUpAppBean>> response) {
            }
        });

    }

    /*
    检查通知权限，3天弹1次，本地不保存状态，每次检查权限是否开启
     */
    private void isOpenPermission() {
        long popTime = SharedPreferencesUtils.getPopTime(this);
        long l = System.currentTimeMillis() - popTime;
        // 3 days in milliseconds: 24 × 60 × 60 × 1000 × 3 = 259,200,000. This is well within int
        // range, so the multiplication does not overflow.
        long DAY_TIME = 24 * 60 * 60 * 1000 * 3;

        // The pop time is stored only when the dialog is actually shown. While notifications stay
        // enabled, the check runs on every launch once 3 days have passed since the last prompt.
        if (l > DAY_TIME) {//时间到了
            boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!isOpened) {//通知没开启
                new TongyongDialog(this, R.style.MyDialogStyle, "开启通知，即时获取更多游戏福利~", "再看看", "开启权限", true, new TongyongDialog.TongyongBtnClick() {
                    @Override
                    public void onButtonClick() {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The three SDK ranges do not overlap: 26+ uses the app notification
                        // screen with the standard package extra, 21–25 use the same action with
                        // "app_package" and "app_uid" extras, and anything older opens the app
                        // details page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        }
                        startActivity(intent);
                    }
                }).show();
                SharedPreferencesUtils.setPopTime(this, System.currentTimeMillis());
            }
        }
    }

    /**
     * Both paths post mhandler message 5 after 150 ms, so the bottom bar ends up in the same state
     * either way. With a stored user, the profile request decides between opening the game URL and
     * opening LoginActivity with onlygame set to 1.
     */
    public void TokenTest() {
        //OKGo拿个人中心信息，获取用户是否在异地登录，是的话弹登录框，否则请求成功显示主页
        if (SQLiteDbHelper.getUser() != null) {
            // A successful response only confirms the stored login is still accepted. The user
            // data in the body is not read.
            OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA).tag(this).execute(new JsonCallback<McResponse<UserDetBean>>() {
                @Override
                public void onSuccess(Response<McResponse<UserDetBean>> response) {
                    MCUtils.openWeb(MainActivity.this, getResources().getString(R.string.gameurl), false, true, true, false, 1);
                    mhandler.sendEmptyMessageDelayed(5, 150);
                }

                @Override
                public void onError(Response<McResponse<UserDetBean>> response) {
                    MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                    mhandler.sendEmptyMessageDelayed(5, 150);
                    //token失效时跳转到登录页面
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("onlygame", 1);
                    startActivity(intent);
                    // The stored login user is deleted only after the request fails, unless a
                    // connection IOException failed it. A successful response keeps it and opens
                    // the game url.
                    if (!(response.getException() instanceof java.io.IOException)) {
                        SQLiteDbHelper.deleteLoginUser();
                    }
                }
            });
        } else {//未登录时跳转到登录页面
            // With no stored user there is no request: the login screen opens straight away with
            // the same onlygame extra.
            mhandler.sendEmptyMessageDelayed(5, 150);
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.putExtra("onlygame", 1);
            startActivity(intent);
        }
    }

    /**
     * @Description: 获取APP配置信息
     */
    private void getAppConfig() {
        HttpParams httpParams = new HttpParams();
        // The request sends the app scheme, the version name, the promote id as channel and
        // os_type 1.
        httpParams.put("app_name", getResources().getString(R.string.appScheme));
        httpParams.put("app_version", AppUtils.getAppVersionName());
        //渠道
        String promoteId = PromoteTools.getInstance().getPromoteId();
        httpParams.put("app_channel", promoteId);
        //1安卓，2苹果
        httpParams.put("os_type", 1);
        Log.e("www", "app_name:" + getResources().getString(R.string.appScheme) + ",versionName:" + AppUtils.getAppVersionName());
        OkGo.<McResponse<AppconfigBean>>post(HttpCom.APP_CONFIG).tag(this).params(httpParams)
                .execute(new JsonCallback<McResponse<AppconfigBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AppconfigBean>> response) {
                        // The config is stored on the application, so later instances of this
                        // activity skip the fetch in initWidget. initWidget is then called again
                        // to set up the floating button.
                        BaseApplication.appconfigBean = response.body().data;
                        initWidget();
                    }

                    @Override
                    public void onError(Response<McResponse<AppconfigBean>> response) {
                        // Only a toast is shown on failure; the config stays null, so the next
                        // onCreate fetches it again.
                        ToastUtils.showShort("请检查网络链接");
                    }
                });
    }

}
