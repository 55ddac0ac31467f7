/*
 * Sets up the application process: onCreate registers the bus registry, publishes this instance as
 * MCUtils.con, configures OkGo and attaches a skin manager that reads skins through a custom
 * SD-card loader. The other helpers wire in push routing, crash interception, the X5 web engine,
 * ads and two startup requests. getData stores the server's init data in the data field and may
 * start an Aria download of a skin file. taskComplete and taskFail are reached through the
 * listener proxy once initAll registers this object with Aria, and they compare each finished
 * task's key with the skin URL in that same field.
 */
package com.bradenix.h5shouyougame.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ad.TTAdManagerHolder;
import com.bradenix.h5shouyougame.bean.AppBean;
import com.bradenix.h5shouyougame.bean.AppconfigBean;
import com.bradenix.h5shouyougame.crash.CrashLog;
import com.bradenix.h5shouyougame.crash.DebugSafeModeUI;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.CustomSDCardLoader;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.SharedPreferencesUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.NewsDetActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.utils.Slog;

public class BaseApplication extends Application {


    public static String VersionCode;
    /**
     * Static and null until getData2's request succeeds; each later success replaces it.
     */
    public static AppconfigBean appconfigBean;
    /**
     * Init data from getData; taskComplete and taskFail ignore every download while it is null.
     */
    private AppBean data;

    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.BusRegistry.init(this);
        // Set before initOkGo and the skin setup; getData later reads it to look up the stored
        // skin URL.
        MCUtils.con = this;
        initOkGo();
        // Only registers the loader strategy and inflater; no skin is applied here, since getData
        // and taskComplete call loadSkin later.
        SkinCompatManager.withoutActivity(this)
                .addStrategy(new CustomSDCardLoader())
                .addInflater(new SkinAppCompatViewInflater());
    }

    private void initChuanshanjiaAD() {
        TTAdManagerHolder.init(this);
    }

    /**
     * Initializes Umeng analytics and push with keys from string resources and registers the
     * phone-maker push channels. It then installs handlers: custom messages are shown as a toast,
     * and every notification click path ends in umengPush.
     */
    private void initUMeng() {
        UMConfigure.init(this, getResources().getString(R.string.umeng_appkey_value),
                getResources().getString(R.string.umeng_channel_value), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        //设置场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册厂商，初始化厂商平台
        //适配华为平台
        HuaWeiRegister.register(this);
        //适配vivo平台
        VivoRegister.register(this);
        //适配oppo平台
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //适配小米平台
        MiPushRegistar.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        mPushAgent.setDisplayNotificationNumber(0);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posts to the handler field, so the Runnable runs on that handler's thread;
                // posted Runnables run directly and never reach handleMessage, so the library
                // setup there is not triggered.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        UmengNotificationClickHandler mUmengNotificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                umengPush(msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                umengPush(msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                umengPush(msg);
            }

            // Unlike the other three overrides, this skips the superclass call and only routes the
            // message.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                umengPush(msg);
            }
        };
        mPushAgent.setNotificationClickHandler(mUmengNotificationClickHandler);
        // onFailure ignores registration errors; only success logs the device token.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.e("www", "=======================" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }

        });
    }

    /**
     * Android P and later forbid processes from sharing a WebView data directory. Any process
     * whose name differs from the package name therefore gets a suffix equal to its own name; a
     * null name also differs and takes this branch.
     */
    public void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (!"com.bradenix.h5shouyougame".equals(processName)) {
                // 给不同的进程设置不同的目录
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name; returns null for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : manager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == android.os.Process.myPid()) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    /**
     * Routes a push payload by its extra type, compared exactly, so " 1" matches nothing. Type 1
     * opens game detail with gameid, 2 opens url when it is not blank, 3 opens news detail with
     * gonglveid when that is not blank, and any other type does nothing.
     */
    private void umengPush(UMessage msg) {
        if ("1".equals(msg.extra.get("type"))) {
            Intent intent = new Intent(BaseApplication.this, GameDetActivity.class);
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
            // because there is no calling activity task to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("game_id", msg.extra.get("gameid"));
            startActivity(intent);
        } else if ("2".equals(msg.extra.get("type"))) {
            if (!StringUtils.isTrimEmpty(msg.extra.get("url"))) {
                String isLogin = msg.extra.get("islogin");
                // islogin is trimmed before comparison, so " 1 " counts as 1. Null or any other
                // value takes the second call, which differs only in its fourth argument.
                if (isLogin != null && isLogin.trim().equals("1")) {
                    //登录
                    MCUtils.openWeb(this, msg.extra.get("url"), true, true, false, true);
                } else {
                    //不登录
                    MCUtils.openWeb(this, msg.extra.get("url"), true, false, false, true);
                }
            }
        } else if ("3".equals(msg.extra.get("type"))) {
            if (!StringUtils.isTrimEmpty(msg.extra.get("gonglveid"))) {
                Intent intent = new Intent(BaseApplication.this, NewsDetActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", msg.extra.get("gonglveid"));
                startActivity(intent);
            }
        }

    }

    /**
     * Posts the app name, version name, a fixed channel and os_type 1 to the config endpoint; the
     * request is tagged with this application so OkGo can cancel it by tag.
     */
    private void getData2() {
        HttpParams params = new HttpParams();
        params.put("app_name", getResources().getString(R.string.appScheme));//应用名称
        params.put("app_version", AppUtils.getAppVersionName());//版本号
        params.put("app_channel", "qq");//渠道
        params.put("os_type", 1);//设备平台
        Log.e("www", "app_name:" + getResources().getString(R.string.appScheme)
                + ",versionName:" + AppUtils.getAppVersionName());
        OkGo.<McResponse<AppconfigBean>>post(HttpCom.APP_CONFIG)//
                .tag(this)//
                .params(params)
                .execute(new JsonCallback<McResponse<AppconfigBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<AppconfigBean>> response) {
                        // Overwrites the shared static config on every success.
                        appconfigBean = response.body().data;
                        Log.e("wwww", appconfigBean.status);
                    }


                    @Override
                    public void onError(Response<McResponse<AppconfigBean>> response) {
                        // Logs only when OkGo attached an exception; other errors pass silently.
                        if (response.getException() != null) {
                            MCLog.e("初始化接口失败", MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    /**
     * Fetches init data, copies selected fields into MCUtils statics and keeps the skin file in
     * step with the server's skin URL.
     */
    private void getData() {
        OkGo.<McResponse<AppBean>>post(HttpCom.APP_INIT)//
                .tag(this)//
                .execute(new JsonCallback<McResponse<AppBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<AppBean>> response) {
                        data = response.body().data;
                        if (data.getDEAL_OPEN() != 0) {
                            MCUtils.SMALL_ACCOUNT_IS_OPEN = true;
                        }
                        if (!TextUtils.isEmpty(data.getDEAL_URL())) {
                            MCUtils.SMALL_ACCOUNT_URL = data.getDEAL_URL();
                        }
                        if (!TextUtils.isEmpty(data.getAPP_COPYRIGHT())) {
                            MCUtils.APP_COPYRIGHT = data.getAPP_COPYRIGHT();
                        }
                        // Unlike the fields above, these two are copied even when null or empty.
                        MCUtils.gameType = data.getAPP_SHOW_BLOCK();
                        MCUtils.QQ = data.getSERVICE_QQ();
                        if (data.getAPP_UPLOAD_SKIN() != null && !data.getAPP_UPLOAD_SKIN().equals("")) {
                            // Applies the app.skin already on disk, with the same arguments
                            // taskComplete uses, before any update check, so an earlier download
                            // takes effect even when no new one is needed.
                            SkinCompatManager.getInstance().loadSkin("app.skin", null, 300);
                            // Only taskComplete writes the stored URL, so a match means this skin
                            // already finished downloading. For example, stored and server URL
                            // both X returns here; a server change to Y goes on to download.
                            if (SharedPreferencesUtils.getSkinUrl(MCUtils.con).equals(data.getAPP_UPLOAD_SKIN())) {
                                MCLog.e("BaseApplication", "皮肤包和服务端相同，无需下载");
                                return;
                            }
                            // Aria keys downloads by URL, so the old stored URL identifies an
                            // earlier download to cancel before its target file is deleted and
                            // replaced.
                            if (!TextUtils.isEmpty(SharedPreferencesUtils.getSkinUrl(MCUtils.con))) {
                                Aria.download(BaseApplication.this).load(SharedPreferencesUtils.getSkinUrl(MCUtils.con)).cancel(true);
                            }
                            FileUtils.delete(FileTools.getInstance().getSkinDir() + "/app.skin");
                            // The new download targets the same path. If it fails, the stored URL
                            // stays old, so the next launch sees a mismatch and downloads again.
                            Aria.download(BaseApplication.this).load(data.getAPP_UPLOAD_SKIN()).setFilePath(FileTools.getInstance().getSkinDir() + "/app.skin").start();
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

    /**
     * Builds one OkHttpClient with body-level logging tagged www and 10-second connect, read and
     * write timeouts. It installs the client as OkGo's global client with no caching and 2
     * retries.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("www");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.WARNING);
        builder.addInterceptor(loggingInterceptor);
        // Cookies are kept only in memory, so they are lost when the process ends.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        //全局的读取超时时间
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);

        //全局的写入超时时间
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);

        //全局的连接超时时间
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);

        // 其他统一的配置
        OkGo.getInstance().init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)       //全局统一缓存模式
                .setCacheTime(-1)   //全局统一缓存时间
                .setRetryCount(2); //全局统一超时重连次数
    }

    /**
     * Aria calls this for every finished download. Only a task whose key equals the current skin
     * URL records that URL and reapplies app.skin, which makes getData skip the download on later
     * launches while the server URL stays the same.
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (data != null && task != null && task.getKey().equals(data.getAPP_UPLOAD_SKIN())) {
            MCLog.e("BaseApplication", "皮肤包下载完成");
            SharedPreferencesUtils.setSkinUrl(this, data.getAPP_UPLOAD_SKIN());
            SkinCompatManager.getInstance().loadSkin("app.skin", null, 300);
        }
    }

    /**
     * Logs only for the skin download and leaves the stored URL unchanged.
     */
    @Download.onTaskFail
    void taskFail(DownloadTask task, Exception e) {
        if (data != null && task != null && task.getKey().equals(data.getAPP_UPLOAD_SKIN())) {
            MCLog.e("BaseApplication", "皮肤包下载失败：" + e.toString());
        }
    }

    /**
     * Installs Cockroach to catch crashes: uncaught exceptions are logged, saved through CrashLog
     * and announced with a toast. A possible black screen is handed to the default handler that
     * existed before installation.
     */
    private void cockroachInstall() {
        // Captured before Cockroach.install replaces the default handler, so onMayBeBlackScreen
        // can still reach the previous one.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        // One toast is created up front and reused; setting its text and showing it are posted to
        // the main looper because the crash may occur on any thread.
        final Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        DebugSafeModeUI.init(this);
        //拦截crash
        Cockroach.install(this, new ExceptionHandler() {

            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                CrashLog.saveCrashLog(getApplicationContext(), throwable);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        toast.setText(R.string.safe_mode_excep_tips);
                        toast.show();
                    }
                });
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            protected void onEnterSafeMode() {
                DebugSafeModeUI.showSafeModeUI();
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // Hands the main thread and a new RuntimeException to the previous handler, not
                // the original throwable, which is only logged.
                Thread thread = Looper.getMainLooper().getThread();
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
                //黑屏时建议直接杀死app
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }

        });
    }

    /**
     * Runs the deferred setup in this order: WebView directory, HTTP client, crash reporting,
     * MultiDex, Aria, the two startup requests, Aria listener registration and the ad SDK.
     */
    private void initAll() {
        webviewSetPath(this);
        initOkGo();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 分包
        MultiDex.install(this);
        Slog.DEBUG = true;
        // Aria is initialized before the register call below and before getData's success path can
        // start skin downloads.
        Aria.init(this);
        // Both requests run asynchronously, so their callbacks may arrive in either order.
        getData2();
        getData();
        // Registers this object so Aria routes task events through the listener proxy to
        // taskComplete and taskFail.
        Aria.download(this).register();
        initChuanshanjiaAD();
    }

    /**
     * Created in a field initializer with the no-argument constructor, so it is bound to the
     * looper of the thread that constructs the application. Every message sent to it runs the
     * whole library setup again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Utils.init(BaseApplication.this);
            SQLiteDbHelper.initDatabase(BaseApplication.this);
            ThirdUtils.init(BaseApplication.this);
            //x5内核初始化接口
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            map.put("use_private_classloader", true);
            QbSdk.initTbsSettings(map);
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean arg0) {
                    // arg0 reports whether the X5 view initialized; it is only logged and nothing
                    // falls back on failure.
                    MCLog.e("app", "x5內核初始化状态：" + arg0);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            QbSdk.initX5Environment(getApplicationContext(), cb);
        }
    };

}
