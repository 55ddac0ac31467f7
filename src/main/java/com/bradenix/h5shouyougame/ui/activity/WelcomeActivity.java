/*
 * Runs the launch screen. It first checks the first-run agreement (skipped once a first-open value
 * is stored), then initializes the crash, analytics, download, ad and X5 web SDKs, fetches the app
 * init and config data, and asks for external storage access. One main-thread Handler sequences
 * the flow: message 2 runs deferred SDK setup, message 1 chooses between the start ad and
 * MainActivity, and message 0 drives the once-per-second skip countdown. The shared field data
 * holds the latest APP_INIT response, advOk records whether the ad image loaded, and pid is passed
 * to MainActivity on every exit path.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ad.TTAdManagerHolder;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.bean.AppBean;
import com.bradenix.h5shouyougame.bean.AppconfigBean;
import com.bradenix.h5shouyougame.bean.Splash;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.service.SplashDownLoadService;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.PromoteTools;
import com.bradenix.h5shouyougame.tools.SerializableUtils;
import com.bradenix.h5shouyougame.tools.SharedPreferencesUtils;
import com.bradenix.h5shouyougame.tools.permissions.PermissionUtils;
import com.bradenix.h5shouyougame.tools.permissions.RxPermissions;
import com.bradenix.h5shouyougame.tools.showBottomDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import skin.support.SkinCompatManager;
import skin.support.utils.Slog;

public class WelcomeActivity extends BaseActivity {
    private static final String TAG = "WelcomeActivity";
    ImageView imgAd;
    RelativeLayout btnJeep;

    ImageView imgSplash;
    TextView tvJeep;
    /**
     * Process id taken in initAll and sent as the "pid" extra on every route into MainActivity.
     */
    private int pid;

    /**
     * Seconds shown on the skip button; message 0 shows then decrements it and opens MainActivity
     * once it reaches -1.
     */
    private int time = 3;

    /**
     * Latest APP_INIT payload; getAdv and getData both overwrite it, and the ad click reads its
     * start-ad entry.
     */
    private AppBean data;
    /**
     * Set only by the Glide listener once the start-ad image is ready; goMain reads it when
     * message 1 arrives.
     */
    boolean advOk = false;
    private Splash localSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the root of its task, it finishes at once so the welcome flow
        // does not run again on top of an existing task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.act_welcome);
        ButterKnife.bind(this);
        // All SDK setup, requests and timers wait behind this agreement check.
        ShowYhxzDialog();
        BaseApplication.VersionCode=String.valueOf(MCUtils.getVersionCode(this));
    }

    public void ShowYhxzDialog() {
        String firstOpen =
            SharedPreferencesUtils.getFirstOpen(WelcomeActivity.this);
        // A stored first-open value means the agreement was accepted before, so the dialog is
        // skipped; declining in the dialog finishes the activity before any SDK setup runs.
        if (!TextUtils.isEmpty(firstOpen)) {
            initAll();
        } else {
            showBottomDialog dialog = new showBottomDialog();
            dialog.BottomDialog(WelcomeActivity.this);
            dialog.setOnDialogClickListener(new showBottomDialog.OnDialogClickListener() {
                @Override
                public void onSureClickListener() {
                    initAll();
                }

                @Override
                public void onCancelClickListener() {
                    finish();
                }
            });
        }
    }

    private void goMain() {
        // If the ad image finished loading before the 2.5 s timer fired, the countdown ad is
        // shown; otherwise MainActivity opens directly, so a slow ad load is skipped rather than
        // waited for.
        if (advOk) {
            ShowAD();
        } else {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            intent.putExtra("pid", pid);
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * 展示闪屏
     */
    private void showAndDownSplash() {
        // Falls back to the bundled start picture when no serialized splash can be read or it has
        // no saved path.
        localSplash = getLocalSplash();
        if (localSplash == null || TextUtils.isEmpty(localSplash.savePath)) {
            imgSplash.setBackgroundResource(R.mipmap.start_picture);
        } else {
            Glide.with(MCUtils.con).load(localSplash.savePath).into(imgSplash);
        }
    }

    private void init() {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtils.requestExternalStorage(rxPermissions, new PermissionUtils.RequestPermission() {
            @Override
            public void onSuccess() {
                // Timer runs its task on a background thread, so it only posts message 1 to the
                // Handler instead of touching views itself.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }, 2500);
                // The ad request starts together with the timer, so the ad image has about 2.5 s
                // to load before goMain checks advOk.
                getAdv();
            }

            @Override
            public void onFailure(List<String> failurePermissions, List<String> askNeverAgainPermissions) {
                // Without storage permission the user is warned and sent straight to MainActivity,
                // skipping the ad step.
                MCUtils.TS("限制后无法使用下载游戏");
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                intent.putExtra("pid", pid);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * 获取广告
     */
    private void getAdv() {
        OkGo.<McResponse<AppBean>>post(HttpCom.APP_INIT)
            .tag(this)
            .execute(new JsonCallback<McResponse<AppBean>>() {

                @Override
                public void onSuccess(Response<McResponse<AppBean>> response) {
                    data = response.body().data;
                    // Any non-zero DEAL_OPEN turns the flag on; zero leaves it unchanged rather
                    // than clearing it.
                    if(data.getDEAL_OPEN() !=0){
                        MCUtils.SMALL_ACCOUNT_IS_OPEN = true;
                    }
                    // Hands the cover image address to SplashDownLoadService under the
                    // "download_splash" action.
                    SplashDownLoadService.startDownLoadSplashImage(WelcomeActivity.this, "download_splash", data.getAPP_SET_COVER());
                    Glide.with(MCUtils.con)
                        .load(data.getAPP_START_ADV().getImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                MCLog.e(TAG, "加载广告图片失败：" + e.getMessage());
                                // Returning false lets Glide carry on with its normal handling; on
                                // failure advOk simply stays false.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
                                isFirstResource) {
                                // Reaching this listener means the image is ready for imgAd, which
                                // ShowAD later reveals.
                                advOk = true;
                                return false;
                            }
                        }).into(imgAd);
                }

                @Override
                public void onError(Response<McResponse<AppBean>> response) {
                    // Failures are only logged; advOk stays false, so message 1 leads straight to
                    // MainActivity.
                    if (response.getException() != null) {
                        MCLog.e("获取广告失败", MCUtils.getErrorString(response));
                    }
                }
            });
    }

    /**
     * 获取本地序列化闪屏类
     */
    private Splash getLocalSplash() {
        Splash splash = null;
        try {
            MCLog.e("存储路径", FileTools.getInstance().getIconDir().getAbsolutePath());
            // Reads splash.srr from the icon directory; an IOException is logged and null is
            // returned, so callers fall back to the bundled image.
            File serializableFile = SerializableUtils.getSerializableFile(FileTools.getInstance().getIconDir().getAbsolutePath(), "splash.srr");
            splash = (Splash) SerializableUtils.readObject(serializableFile);
        } catch (IOException e) {
            MCLog.e(TAG, "WelcomeActivity 获取本地序列化闪屏失败" + e.getMessage());
        }
        return splash;
    }

    private void ShowAD() {
        // Hiding the splash image reveals imgAd, and message 0 starts the countdown immediately.
        imgSplash.setVisibility(View.GONE);
        handler.sendEmptyMessage(0);
        imgAd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancels the pending countdown tick so it cannot open MainActivity a second time
                // after this click.
                handler.removeMessages(0);

                AppBean.APPSTARTADVBean app_start_adv = data.getAPP_START_ADV();
                Intent intent = new Intent();
                // The start-ad entry goes along as the "StartAdv" extra for MainActivity.
                intent.putExtra("StartAdv", app_start_adv);
                intent.putExtra("pid", pid);
                startActivity(intent.setClass(WelcomeActivity.this, MainActivity.class));
                finish();

            }
        });
    }

    public void onViewClicked() {
        // Bound to the skip button; removing the pending tick keeps the countdown from launching
        // MainActivity again.
        handler.removeMessages(0);
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        intent.putExtra("pid", pid);
        startActivity(intent);
        this.finish();

    }

    /**
     * Built on the main thread as a field initializer, so the no-argument constructor ties it to
     * the main looper and its cases may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 开始计时
                    // With time starting at 3 the label reads 3s, 2s, 1s, 0s one second apart; on
                    // the tick that shows 0s, time drops to -1 and MainActivity opens, about three
                    // seconds after ShowAD.
                    tvJeep.setText("跳过" + time + "s");
                    time--;
                    if (time == -1) {// 倒计时结束时直接执行

                        // 跳转到下一个Activity
                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                        intent.putExtra("pid", pid);
                        startActivity(intent);
                        finish();
                        // 将自己移除
                        handler.removeMessages(0);

                    } else {// 还没结束的时候就循环执行

                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    goMain();
                    break;
                case 2:
                    // Deferred SDK setup runs here on the main thread, one second after initAll
                    // queues message 2.
                    Utils.init(getApplication());//初始化utilcode
                    SQLiteDbHelper.initDatabase(WelcomeActivity.this.getApplicationContext());
                    ThirdUtils.init(getApplication());


                    // These TBS settings are applied before initX5Environment below, and core
                    // download is allowed without Wi-Fi.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("use_speedy_classloader", true);
                    map.put("use_dexloader_service", true);
                    map.put("use_private_classloader", true);
                    QbSdk.initTbsSettings(map);
                    QbSdk.setDownloadWithoutWifi(true);
                    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                        @Override
                        public void onCoreInitFinished() {

                        }

                        @Override
                        public void onViewInitFinished(boolean arg0) {
                            MCLog.e("app", "x5內核初始化状态：" + arg0);
                        }
                    };
                    // The callback only logs whether the X5 view setup succeeded; nothing else
                    // waits on it.
                    QbSdk.initX5Environment(WelcomeActivity.this.getApplicationContext(), cb);

                    break;
            }
        }
    };

    private void initAll() {
        pid = android.os.Process.myPid();
        // Runs first in initAll, ahead of the X5 setup queued below.
        webviewSetPath(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        MultiDex.install(this);
        Slog.DEBUG = true;
        Aria.init(getApplication().getApplicationContext());
        Aria.download(this).register();
        UMConfigure.init(this, getResources().getString(R.string.umeng_appkey_value), getResources().getString(R.string.umeng_channel_value),
            UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // Message 2 carries the utilcode, database, third-party and X5 setup.
        handler.sendEmptyMessageDelayed(2, 1000);
        initChuanshanjiaAD();
        getData();
        getData2();
        // Comes last: the permission result starts the 2.5 s timer that decides between the ad and
        // MainActivity.
        init();
    }

    /**
     * 非主进程下为WebView设置独立的数据目录后缀
     * @param context
     */
    public void webviewSetPath(Context context) {
        // Android P and later do not let processes share a WebView data directory, so any process
        // other than the main package process gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (!"com.bradenix.h5shouyougame".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    /**
     * 获取当前进程名
     * @param context
     * @return 进程名
     */
    public String getProcessName(Context context) {
        // Returns null for a null context or when no running process matches the current pid.
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void getData2() {
        HttpParams params = new HttpParams();
        // Identifies the app to the config endpoint by scheme name, version name, promotion
        // channel id and os_type 1.
        params.put("app_name",getResources().getString(R.string.appScheme));
        params.put("app_version",AppUtils.getAppVersionName());
        params.put("app_channel",PromoteTools.getInstance().getPromoteId());
        params.put("os_type",1);
        Log.e("www","app_name:"+getResources().getString(R.string.appScheme)+",versionName:"+AppUtils.getAppVersionName());
        OkGo.<McResponse<AppconfigBean>>post(HttpCom.APP_CONFIG)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<McResponse<AppconfigBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<AppconfigBean>> response) {
                        // Stored globally in BaseApplication so other screens can read the config.
                        BaseApplication.appconfigBean = response.body().data;
                        Log.e("wwww",BaseApplication.appconfigBean.status);

                    }

                    @Override
                    public void onError(Response<McResponse<AppconfigBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("初始化接口失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void  getData(){
        OkGo.<McResponse<AppBean>>post(HttpCom.APP_INIT)
                .tag(this)
                .execute(new JsonCallback<McResponse<AppBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<AppBean>> response) {


                        data = response.body().data;
                        if(data.getDEAL_OPEN() !=0){
                            MCUtils.SMALL_ACCOUNT_IS_OPEN = true;
                        }
                        if (!TextUtils.isEmpty(data.getDEAL_URL())) {
                            MCUtils.SMALL_ACCOUNT_URL = data.getDEAL_URL();
                        }
                        if (!TextUtils.isEmpty(data.getAPP_COPYRIGHT())) {
                            MCUtils.APP_COPYRIGHT = data.getAPP_COPYRIGHT();
                        }
                        MCUtils.gameType = data.getAPP_SHOW_BLOCK();
                        MCUtils.QQ = data.getSERVICE_QQ();
                        // A null or empty skin URL leaves the current skin untouched.
                        if (data.getAPP_UPLOAD_SKIN() != null && !data.getAPP_UPLOAD_SKIN().equals("")) {

                            // Applies the existing app.skin before comparing URLs, so a matching
                            // skin is in effect even when the method returns early below.
                            SkinCompatManager.getInstance().loadSkin("app.skin", null, 300);

                            // Same URL as the stored one means the file on disk is current, so no
                            // download starts.
                            if (SharedPreferencesUtils.getSkinUrl(MCUtils.con).equals(data.getAPP_UPLOAD_SKIN())) {
                                MCLog.e("BaseApplication", "皮肤包和服务端相同，无需下载");
                                return;
                            }
                            // A different stored URL may still be downloading; it is cancelled
                            // before the old file is deleted and the new skin is fetched to the
                            // same path.
                            if (!TextUtils.isEmpty(SharedPreferencesUtils.getSkinUrl(MCUtils.con))) {
                                Aria.download(this).load(SharedPreferencesUtils.getSkinUrl(MCUtils.con)).cancel(true);
                            }

                            FileUtils.delete(FileTools.getInstance().getSkinDir() + "/app.skin");
                            Aria.download(this).load(data.getAPP_UPLOAD_SKIN())
                                    .setFilePath(FileTools.getInstance().getSkinDir() + "/app.skin")
                                    .start();
                        } else {
                            MCLog.e("BaseApplication", "皮肤包下载地址为空");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<AppBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("初始化接口失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void initChuanshanjiaAD() {
        TTAdManagerHolder.init(this);
    }
}
