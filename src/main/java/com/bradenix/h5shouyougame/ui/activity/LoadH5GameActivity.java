/*
 * Hosts an H5 page or game in a Tencent X5 web view. It builds the start address from intent
 * extras and the stored user's token, and sends the user to login when no user is stored. The page
 * drives native features through a JavaScript bridge registered as "mengchuang": opening screens,
 * payment, sharing, screenshots, sign-in, WeChat binding and reward video ads. Results go back to
 * the page by loading javascript: URLs in the same web view. The share fields are filled by bridge
 * calls and read later by the share click listener and its handler, and funName/failfun are stored
 * by getWxOpenId and read when the "Loadh5_wx_ok" bus event reaches WXLoginOk. onDestroy destroys
 * the web view and nulls txWebview, which the late network callbacks check before calling back
 * into the page.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.GeolocationPermissions;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebIconDatabase;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.WebViewDatabase;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ad.TTAdManagerHolder;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.ThirdLoginBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.ThirdConfig;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.PromoteTools;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.bradenix.h5shouyougame.ui.view.SharePopupWindow;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class LoadH5GameActivity extends BaseActivity {
    @BindView(R.id.txWebview)
    WebView txWebview;
    @BindView(R.id.title_view)
    TtitleView title_view;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Start address taken from the "url" extra; in the non-game login path it is rewritten in
     * place with a token parameter before loading.
     */
    private String url;
    /**
     * Decides both whether the title bar is visible and whether onReceivedTitle copies the page
     * title into it.
     */
    private boolean isShowTitleBar = false;

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Defaults to true, so a non-game page requires a stored user unless the caller passes
     * islogin=false.
     */
    private boolean islogin = true;
    /**
     * Selects the path-style game URL with cookies in WebViewSetting and the press-back-twice exit
     * in onKeyDown.
     */
    private boolean isgame = false;
    /**
     * Only the value 1 matters: it forwards "onlygame"=1 to LoginActivity when a game is opened
     * without a stored user.
     */
    private int isonlygame = 0;

    /**
     * The four share fields are written by shareGame or screenShotsShare and read by
     * shareItemsClickHandler when a share button is tapped.
     */
    private String shareTitle;
    private String shareMsg;
    private String shareUrl;
    private String shareIconUrl;
    private SharePopupWindow sharePopupWindow;
    /**
     * 0 means a link share from shareGame; 1 means an image share where shareUrl and shareIconUrl
     * both hold the saved screenshot path.
     */
    private int shareIsImage = 0;
    // 记录用户首次点击返回键的时间
    private long exitTime;
    private String TAG = "LoadH5GameActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before WebViewSetting, which uses them to choose and build the
        // URL; ButterKnife.bind must come first because WebViewSetting uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_load_game);
        ButterKnife.bind(this);
        // Registers for bus events so WXLoginOk can receive the WeChat login result; it is
        // unregistered in onDestroy.
        BusUtils.register(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        isShowTitleBar = intent.getBooleanExtra("isShowTitleBar", false);
        if (isShowTitleBar) {
            title_layout.setVisibility(View.VISIBLE);
        }
        islogin = intent.getBooleanExtra("islogin", true);
        isgame = intent.getBooleanExtra("isgame", false);
        isonlygame = intent.getIntExtra("isonlygame", 0);
        WebViewSetting();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity, including the color and strings used in
        // WebViewSetting, goes through width adaptation with a 360-unit design width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }

    /**
     * Configures the web view, its clients, bridge and cookies, then chooses what to load: a game
     * URL with promote id and token in the path, or a plain URL with an optional token query. With
     * no stored user in either mode it starts LoginActivity and finishes.
     */
    private void WebViewSetting() {
        txWebview.setBackgroundColor(getResources().getColor(R.color.white));
        ViewClient viewclient = new ViewClient();
        txWebview.setWebViewClient(viewclient);
        ChromeClient chromeclient = new ChromeClient();
        txWebview.setWebChromeClient(chromeclient);
        //监听下载
        txWebview.setDownloadListener(new MyDownloadListenter());
        WebSettings settings = txWebview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setGeolocationEnabled(true);// 定位
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        settings.setAllowFileAccessFromFileURLs(false); //file路径页面的js不可读取其他本地文件
        settings.setAllowUniversalAccessFromFileURLs(false); //file路径页面的js不可访问其他来源资源
        // getDir with mode 0 returns, creating if needed, a private app directory; the same is
        // done for the geolocation and database paths below.
        String cacheDirPath = getDir("appcache", 0).getPath();
        settings.setAppCachePath(cacheDirPath); // 设置缓存路径
        // 开启数据库的支持
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);//缓存
        settings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        settings.setDatabasePath(getDir("databases", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setLoadWithOverviewMode(true);   // 缩放至屏幕的大小
        //设置内置缩放控件。若为false，则不可缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setDefaultTextEncodingName("UTF-8");
        //告诉js添加前缀
        String ua = settings.getUserAgentString();
        // Appends a marker, the app's scheme string, its version name and its game id to the
        // default user agent, so the page can tell it runs inside this app.
        settings.setUserAgentString(ua + "; app/doubleapp SydxApp/Android/"
                + getResources().getString(R.string.scheme) + "/"
                + AppUtils.getAppVersionName() + "/"
                + getResources().getString(R.string.gameid));
        // 取消Scrollbar.
        txWebview.setVerticalScrollBarEnabled(false);
        txWebview.setScrollbarFadingEnabled(true);

        //注册js交互接口
        txWebview.addJavascriptInterface(new JsInterface(), "mengchuang");
        //同步cookie
        syncCookie();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }
        // Before KITKAT images are not loaded automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From LOLLIPOP on, third-party cookies must be allowed per web view; this lets
            // embedded pages from other hosts keep their cookies.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(txWebview, true);
        }
        txWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        txWebview.setHorizontalScrollBarEnabled(false);//水平不显示
        txWebview.setHorizontalFadingEdgeEnabled(false);
        txWebview.setVerticalFadingEdgeEnabled(false);
        txWebview.requestFocus();
        if (isgame) {
            if (SQLiteDbHelper.getUser() == null) {
                Intent intent = new Intent(LoadH5GameActivity.this, LoginActivity.class);
                if (isonlygame == 1) {
                    intent.putExtra("onlygame", 1);
                }
                startActivity(intent);
                finish();
            } else {
                String url2 = url + "/is_app/1/pid/" + PromoteTools.getInstance().getPromoteId() + "/token/" + SQLiteDbHelper.getUser().token;
                // Cookies are written for the final address before loadUrl so that the first
                // request already carries app_version and channel.
                setCookie(url2);
                txWebview.loadUrl(url2);
                Log.e("www", url);
            }
        } else {
            if (islogin) {
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(LoadH5GameActivity.this, LoginActivity.class));
                    finish();
                } else {
                    if (url.contains("?")) {
                        url = url + "&token=" + SQLiteDbHelper.getUser().token;
                    } else {
                        url = url + "?token=" + SQLiteDbHelper.getUser().token;
                    }
                }
            }
            txWebview.loadUrl(url);
        }
    }

    private void syncCookie() {
        // createInstance must run before CookieSyncManager.getInstance, which is used on the next
        // lines.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Most overrides only delegate to the default client; the added behavior is error logging and
     * routing of non-web URL schemes to other apps.
     */
    class ViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
            super.onPageStarted(webView, pageUrl, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String pageUrl) {
            super.onPageFinished(webView, pageUrl);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            MCLog.e("WebView", "页面加载错误onReceivedError：" + description + "  CODE:" + errorCode + "链接：" + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书校验失败时由默认实现取消加载
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    // If no app can handle the payment link, startActivity throws; the catch keeps
                    // the page alive and only logs the error.
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("吊起微信客户端支付异常：", e.toString());
                }
                // The alipays branch has no return of its own and ends at the final return true,
                // so both payment schemes are kept out of the web view.
                return true;
            } else if (url.contains("alipays://platformapi")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("吊起支付宝客户端支付异常：", e.toString());
                }
            } else {
                if (url.startsWith("http") || url.startsWith("https") || url.equals("about:blank")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK with SINGLE_TOP opens the target app in its own task; an
                        // exception from a scheme that no app handles is caught below.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        if (view.getUrl().contains("taobao.com") || view.getUrl().contains("tmall.com")) {

                        } else {

                        }
                    }
                }
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Grants geolocation to the page and mirrors the page title into the title bar; the other
     * overrides only call the defaults.
     */
    class ChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Grants location access to the asking origin; the last argument false means the grant
            // is not remembered, so the prompt callback runs again later.
            callback.invoke(origin, true, false);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            return super.onJsAlert(webView, url, message, jsResult);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The title view is only updated when the bar was made visible in onCreate.
            if (isShowTitleBar) {
                title_view.setTitle(title);
            }
        }


    }

    /**
     * Methods here are called from page JavaScript through the "mengchuang" object on the bridge
     * thread, not the UI thread. Methods that touch the web view or show a popup therefore post
     * their work with runOnUiThread.
     */
    class JsInterface {
        @JavascriptInterface
        public void openAnyPage(String cName) {
            if (StringUtils.isTrimEmpty(cName)) {
                ToastUtils.showLongToast(LoadH5GameActivity.this, "没有类名参数");
            } else {
                try {
                    String[] clz = cName.split("\\?");
                    Intent intent = new Intent(LoadH5GameActivity.this, Class.forName(clz[0]));
                    if (clz.length > 1 && (!StringUtils.isTrimEmpty(clz[1]))) {
                        //有传值
                        Gson gson = new Gson();
                        Map map = gson.fromJson(clz[1], new TypeToken<Map<String, String>>() {
                        }.getType());
                        Set<String> keyset = map.keySet();
                        for (String key : keyset) {
                            intent.putExtra(key, (String) map.get(key));
                        }
                    }
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    ToastUtils.showLongToast(LoadH5GameActivity.this, "类名错误~");
                }
            }
        }

        @JavascriptInterface
        public void openNewWeb(String url, int isShowTitleBar, int islogin) {
            if (StringUtils.isTrimEmpty(url)) {
                ToastUtils.showLongToast(LoadH5GameActivity.this, "没有url参数");
            } else {
                Intent intent = new Intent(LoadH5GameActivity.this, LoadH5GameActivity.class);
                intent.putExtra("isShowTitleBar", isShowTitleBar == 1 ? true : false);
                intent.putExtra("url", url);
                intent.putExtra("islogin", islogin == 1 ? true : false);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void downloadFile(String url) {
            // Hands the URL to whichever app handles ACTION_VIEW for it; nothing is downloaded by
            // this app itself.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        @JavascriptInterface
        public void closeActivity() {
            finish();
        }

        @JavascriptInterface
        public void screenShots() {
            // The page calls in on its bridge thread; the web view is only used on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    float contentHeight = txWebview.getContentHeight();
                    float scale = txWebview.getScale();
                    int mRealHeight = (int) (contentHeight * scale);

                    int i = txWebview.getWidth();

                    int mRealWidth = i;

                    int mScreenHeight = txWebview.getHeight();


                    final Bitmap bm = Bitmap.createBitmap(mRealWidth,
                            mRealHeight, Bitmap.Config.RGB_565);

                    Canvas canvas = new Canvas(bm);

                    // Starting from the bottom, each pass moves top up by one view height,
                    // clamping to 0 when less than a view height is left. With 3000 px and a 1000
                    // px view the passes draw at 2000, 1000 and 0. With 2500 px they draw at 1500,
                    // 500 and 0.
                    int top = mRealHeight;

                    // 按一屏高度从下往上逐段滚动绘制整页内容
                    while (top > 0) {
                        if (top < mScreenHeight) {
                            top = 0;
                        } else {
                            top = top - mScreenHeight;
                        }
                        canvas.save();
                        // The clip limits each draw to the band for this pass; the web view is
                        // scrolled so that band's content is what draw renders. After the loop the
                        // page is left scrolled to the top.
                        canvas.clipRect(0, top, mRealWidth, top + mScreenHeight);
                        txWebview.scrollTo(0, top);
                        txWebview.draw(canvas);
                        canvas.restore();
                    }

                    if (bm != null) {
                        // The PNG write runs on the single background executor, and onSuccess
                        // returns on the main thread to show the toast.
                        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                            @Override
                            public File doInBackground() throws Throwable {
                                return ImageUtils.save2Album(bm, Bitmap.CompressFormat.PNG);
                            }

                            @Override
                            public void onSuccess(File result) {
                                com.blankj.utilcode.util.ToastUtils.showLong("保存成功");
                            }
                        });

                    } else {
                        com.blankj.utilcode.util.ToastUtils.showLong("保存失败");
                    }

                }
            });
        }

        @JavascriptInterface
        public void screenShotsShare() {
            // The page calls in on its bridge thread; the web view is only used on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    float contentHeight = txWebview.getContentHeight();
                    float scale = txWebview.getScale();
                    int mRealHeight = (int) (contentHeight * scale);

                    int i = txWebview.getWidth();

                    int mRealWidth = i;

                    int mScreenHeight = txWebview.getHeight();


                    final Bitmap bm = Bitmap.createBitmap(mRealWidth,
                            mRealHeight, Bitmap.Config.RGB_565);

                    Canvas canvas = new Canvas(bm);

                    int top = mRealHeight;

                    while (top > 0) {
                        if (top < mScreenHeight) {
                            top = 0;
                        } else {
                            top = top - mScreenHeight;
                        }
                        canvas.save();
                        canvas.clipRect(0, top, mRealWidth, top + mScreenHeight);
                        txWebview.scrollTo(0, top);
                        txWebview.draw(canvas);
                        canvas.restore();
                    }

                    if (bm != null) {
                        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<File>() {
                            @Override
                            public File doInBackground() throws Throwable {
                                return ImageUtils.save2Album(bm, Bitmap.CompressFormat.PNG);
                            }

                            @Override
                            public void onSuccess(File result) {
                                com.blankj.utilcode.util.ToastUtils.showLong("保存成功");
                                shareTitle = AppUtils.getAppName();
                                shareIconUrl = result.getAbsolutePath();
                                shareUrl = result.getAbsolutePath();
                                // Marks the share as an image so the QQ and WeChat share calls in
                                // shareItemsClickHandler receive shareIsImage=1.
                                shareIsImage = 1;
                                sharePopupWindow = new SharePopupWindow(LoadH5GameActivity.this, shareItemsOnClick);
                                if (!sharePopupWindow.isShowing()) {
                                    sharePopupWindow.showAtLocation(rlMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }

                            }
                        });

                    } else {
                        com.blankj.utilcode.util.ToastUtils.showLong("保存失败");
                    }

                }
            });
        }

        @JavascriptInterface
        public void clearCache() {
            CookieManager.getInstance().removeAllCookies(null);
            WebStorage.getInstance().deleteAllData();
            WebViewDatabase.getInstance(LoadH5GameActivity.this).clearUsernamePassword();
            WebViewDatabase.getInstance(LoadH5GameActivity.this).clearHttpAuthUsernamePassword();
            WebViewDatabase.getInstance(LoadH5GameActivity.this).clearFormData();
            WebIconDatabase.getInstance().removeAllIcons();
            GeolocationPermissions.getInstance().clearAll();
            ToastUtils.showShortToast(LoadH5GameActivity.this, "已清除缓存~");
        }

        // H5关闭当前页面
        @JavascriptInterface
        public void finish() {
            Log.i(TAG, "js交互关闭页面");
            LoadH5GameActivity.this.finish();
        }

        // H5点击刷新按钮的时候刷新webview页面
        @JavascriptInterface
        public void refresh() {
            // The page calls in on its bridge thread; the web view is only used on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txWebview.reload();
                }
            });
        }

        // 点击复制和保存图片的时候复制相关的代码到粘贴板
        @JavascriptInterface
        public void copyMsg(String msg) {
            // The toast echoes the copied text; the clip label "Label" is only metadata shown by
            // some clipboard viewers.
            com.blankj.utilcode.util.ToastUtils.showShort("复制:" + msg);
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("Label", msg);
            myClipboard.setPrimaryClip(myClip);
        }

        // 返回到新版的首页
        @JavascriptInterface
        public void goIndex() {
            // Finishes the activities above MainActivity while keeping MainActivity itself
            // (false), then posts "GO_HOME" for any bus subscriber on the home screen to act on.
            ActivityUtils.finishToActivity(MainActivity.class, false);
            BusUtils.post("GO_HOME");
        }


        // 充值
        @JavascriptInterface
        public void recharge() {
            // The no-argument and game-id overloads let the page call recharge with or without an
            // id. Without a stored user both open LoginActivity instead.
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(LoadH5GameActivity.this, LoginActivity.class));
            } else {
                MCUtils.openWeb(LoadH5GameActivity.this, HttpCom.PAY_PAGE, false, true, false, false);
            }
        }

        // 根据游戏ID 直接进入充值
        @JavascriptInterface
        public void recharge(String game_id) {
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(LoadH5GameActivity.this, LoginActivity.class));
            } else {
                // The game id is appended directly to HttpCom.PAY_PAGE with no separator added
                // here, so the constant must already end in a form that accepts it.
                MCUtils.openWeb(LoadH5GameActivity.this, HttpCom.PAY_PAGE + game_id, false, true, false, false);
            }
        }

        // 点击微信登录获取openID
        @JavascriptInterface
        public void getWxOpenId(String fun, String fail) {
            // Starts the WeChat login and remembers which page functions to call back. The result
            // arrives later in WXLoginOk through the "Loadh5_wx_ok" bus tag, which calls fun() on
            // success or fail() on error.
            Log.i(TAG, "js交互跳转微信登录-返回openid");
            ThirdUtils.WXLogin();
            funName = fun;
            failfun = fail;
        }


        // 根据游戏ID进入到手游详情或者H5游戏详情，type为空时默认为2
        @JavascriptInterface
        public void goDetAtv(String game_id, String type) {
            // MCUtils.gameType is a shared static value; it is reset to "2" each call and only
            // replaced when type is non-empty, before GameDetActivity is started.
            MCUtils.gameType = "2";
            Log.i(TAG, "跳转手游或h5详情页");
            if (!StringUtils.isEmpty(type)) {
                MCUtils.gameType = type;
            }
            Intent intent = new Intent(LoadH5GameActivity.this, GameDetActivity.class);
            intent.putExtra("game_id", game_id);
            startActivity(intent);
        }

        // 根据url进入到h5游戏
        @JavascriptInterface
        public void goGame(String game_url) {
            // Opens the game URL through MCUtils.openWeb only for a stored user and a non-empty
            // URL; an empty URL with a logged-in user does nothing.
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(LoadH5GameActivity.this, LoginActivity.class));
            } else {
                if (!StringUtils.isEmpty(game_url)) {
                    MCUtils.openWeb(LoadH5GameActivity.this, game_url, false, true, true, false);
                }
            }
        }

        // 点击支付，跳转到支付页进入相关流程
        @JavascriptInterface
        public void pay() {
            Log.i(TAG, "js交互跳转支付");
            Intent intent = new Intent(LoadH5GameActivity.this, PayMyActivity.class);
            // Request code 1002 is handled in onActivityResult, which reloads the page when
            // PayMyActivity returns data.
            startActivityForResult(intent, 1002);
        }


        // 拉起QQ聊天
        @JavascriptInterface
        public void chatqq(String qq) {
            Log.i(TAG, "js交互拉起QQ聊天：" + qq);
            MCUtils.contactQQ(LoadH5GameActivity.this, qq);
        }

        // 查看充值历史记录
        @JavascriptInterface
        public void payHistory() {
            Intent intent = new Intent(LoadH5GameActivity.this, ChongzhiHistoryActivity.class);
            startActivity(intent);
        }


        //实名认证   回调
        @JavascriptInterface
        public void RealName(String url) {
            Log.i(TAG, "js交互跳转实名认证：" + url);
            Intent intent = new Intent(LoadH5GameActivity.this, CertificationActivity.class);
            intent.putExtra("url", url);
            // Request code 1001 is handled in onActivityResult, which loads a URL returned by
            // CertificationActivity or reloads the page.
            startActivityForResult(intent, 1001);
        }

        //进入商城
        @JavascriptInterface
        public void goMall() {
            Log.i(TAG, "js交互跳转商城");
            Intent intent = new Intent(LoadH5GameActivity.this, HomeShopActivity.class);
            // NEW_TASK lets the shop open from a non-UI thread call without depending on this
            // activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * js交互进行分享
         */
        @JavascriptInterface
        public void shareGame(String title, String msg, String icon, String url) {
            // All four values must be non-empty, or only a toast is shown. The fields are set on
            // the bridge thread, and the popup is created on the UI thread below.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(msg) || TextUtils.isEmpty(icon) || TextUtils.isEmpty(url)) {
                ToastUtils.showShortToast(LoadH5GameActivity.this, "分享失败,参数为空!");
            } else {
                Log.i(TAG, "js交互分享所需参数title:" + title + ",message:" + msg + ",icon:" + icon + ",url:" + url);
                shareTitle = title;
                shareMsg = msg;
                shareIconUrl = icon;
                shareUrl = url;
                shareIsImage = 0;
                // The page calls in on its bridge thread; the share panel is shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sharePopupWindow = new SharePopupWindow(LoadH5GameActivity.this, shareItemsOnClick);
                        if (!sharePopupWindow.isShowing()) {
                            sharePopupWindow.showAtLocation(rlMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                });
            }
        }

        // 返回个人中心
        @JavascriptInterface
        public void goUserCenter() {
            LoadH5GameActivity.this.finish();
        }


        //签到接口
        @JavascriptInterface
        public void Sign() {
            // Posts the sign-in request; success calls the page's signCallback(1) and failure
            // calls signCallback(0), then shows the error text when an exception is present.
            OkGo.<McResponse<ArrayList>>post(HttpCom.USER_SIGN)
                    .tag(this)
                    .execute(new JsonCallback<McResponse<ArrayList>>() {
                        @Override
                        public void onSuccess(Response<McResponse<ArrayList>> response) {
                            ArrayList list = response.body().data;
                            signCallback(1);
                        }

                        @Override
                        public void onError(Response<McResponse<ArrayList>> response) {
                            signCallback(0);
                            if (response.getException() != null) {
                                MCLog.e("签到失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }

        //去积分商城
        @JavascriptInterface
        public void goShop() {
            Intent intent = new Intent(LoadH5GameActivity.this, HomeShopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Posts "CLOSE_JIFEN" after starting the shop so a subscribed points screen can close
            // itself.
            BusUtils.post("CLOSE_JIFEN");
        }

        //去切换账号
        @JavascriptInterface
        public void changeLogin() {
            // finish only schedules the close, so the following startActivity still runs from this
            // activity's context.
            LoadH5GameActivity.this.finish();
            startActivity(new Intent(LoadH5GameActivity.this, ChangeUserActivity.class));
        }

        //去分享H5游戏
        @JavascriptInterface
        public void share() {
            startActivity(new Intent(LoadH5GameActivity.this, InviteFriendActivity.class));
        }


        //激励视频，播放完成后回调js
        @JavascriptInterface
        public void loadAD() {
            // The loading dialog is dismissed either in onError or once the ad has loaded. The
            // TTAdNative instance is created once from the application context and reused by later
            // calls.
            MCUtils.ShowLoadDialog(LoadH5GameActivity.this);
            TTAdManager ttAdManager = TTAdManagerHolder.get();
            TTAdManagerHolder.get().requestPermissionIfNecessary(LoadH5GameActivity.this);
            if (mTTAdNative == null) {
                mTTAdNative = ttAdManager.createAdNative(LoadH5GameActivity.this.getApplicationContext());
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_AD_CODE_ID")
                    .build();
            //请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    MCUtils.DissLoadDialog();
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    MCUtils.DissLoadDialog();
                    mttRewardVideoAd = ad;
                    // The listener is set before the ad is shown so that completion and skip
                    // events are delivered; only completion and skipping have effects.
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onVideoComplete() {
                            // A fully watched video calls the page's adComplete() so the page can
                            // grant the reward.
                            txWebview.loadUrl("javascript:adComplete()");
                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onSkippedVideo() {
                            // A skipped video only gets this toast and never triggers
                            // adComplete().
                            ToastUtils.showShortToast(LoadH5GameActivity.this, "视频播放完成才能领取奖励");
                        }
                    });
                    // The ad is shown with the custom scene constant and the scene label
                    // "scenes_test"; the field is cleared afterwards.
                    mttRewardVideoAd.showRewardVideoAd(LoadH5GameActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                }
            });
        }

    }

    /**
     * Closes the share popup, then turns the tapped button into a message code 1 to 4 for
     * shareItemsClickHandler; unknown ids do nothing.
     */
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            sharePopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_qq:
                    shareItemsClickHandler.sendEmptyMessage(1);
                    break;
                case R.id.btn_kongjian:
                    shareItemsClickHandler.sendEmptyMessage(2);
                    break;
                case R.id.btn_weixin:
                    shareItemsClickHandler.sendEmptyMessage(3);
                    break;
                case R.id.btn_pengyouquan:
                    shareItemsClickHandler.sendEmptyMessage(4);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so sharing runs there. Codes 1 and 2 call QQShare with true and false, and
     * codes 3 and 4 call WXShare with true and false, each passing the current share fields.
     */
    Handler shareItemsClickHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://QQ好友
                    ThirdUtils.QQShare(LoadH5GameActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true, shareIsImage);
                    break;
                case 2://QQ空间
                    ThirdUtils.QQShare(LoadH5GameActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false, shareIsImage);
                    break;
                case 3://微信好友
                    ThirdUtils.WXShare(LoadH5GameActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true, shareIsImage);
                    break;
                case 4://微信朋友圈
                    ThirdUtils.WXShare(LoadH5GameActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false, shareIsImage);
                    break;
            }
        }
    };
    /**
     * Page function names stored by getWxOpenId; they stay null until then, and WXLoginOk falls
     * back to a toast when they are empty.
     */
    private String funName;
    private String failfun;


    /**
     * Calls the page function signCallback with 1 for success or 0 for failure, e.g.
     * "javascript:signCallback(1);".
     */
    public void signCallback(int status) {
        // The sign-in answer may come after the page was closed and its web view released.
        if (txWebview != null) txWebview.loadUrl("javascript:signCallback(" + status + ");");
    }

    /**
     * Builds "app_version=<versionName>;path=/" and "channel=<promoteId>;path=/", e.g. version 1.2
     * gives "app_version=1.2;path=/". It removes session cookies, then stores both cookies for the
     * given URL.
     */
    public void setCookie(String url) {
        String cookie = null;
        String cookie2 = null;
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            String version = packageInfo.versionName;
            cookie = "app_version=" + version + ";path=/";
            cookie2 = "channel=" + PromoteTools.getInstance().getPromoteId() + ";path=/";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // From LOLLIPOP on, session cookies are removed and flushed through CookieManager; older
        // versions use the deprecated removal plus a CookieSyncManager sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);//指定要修改的cookies
        cookieManager.setCookie(url, cookie2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                //实名认证结果
                if (data != null) {
                    String url = data.getStringExtra("url");
                    if (!StringUtils.isEmpty(url)) {
                        txWebview.loadUrl(url);
                    }
                } else {
                    txWebview.reload();
                }
                break;
            case 1002:
                //支付结果
                if (data != null) {
                    txWebview.reload();
                }
                break;
        }
    }

    //微信登录成功后绑定openid
    @BusUtils.Bus(tag = "Loadh5_wx_ok", threadMode = BusUtils.ThreadMode.MAIN)
    public void WXLoginOk(ThirdLoginBean bean) {
        Log.d("wx_openid", "open id" + bean.id);
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<String>>post(HttpCom.BindWechatOpenID)
                .tag(this)
                .params("access_token", bean.token)
                .params("openid", bean.id)
                .params("unionid", bean.unionid)
                .params("scope", bean.scope)
                .params("refresh_token", bean.refresh_token)
                .params("expires_in", bean.expires_in)
                .params("appid", ThirdConfig.WX_APP_ID)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        if (StringUtils.isEmpty(funName)) {
                            ToastUtils.showShortToast(LoadH5GameActivity.this, MCUtils.getErrorString(response));
                        } else if (txWebview != null) {
                            txWebview.loadUrl("javascript:" + funName + "()");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCUtils.DissLoadDialog();
                        // Errors without an exception neither call failfun nor show a toast.
                        if (response.getException() != null) {
                            if (StringUtils.isEmpty(failfun)) {
                                ToastUtils.showShortToast(LoadH5GameActivity.this, MCUtils.getErrorString(response));
                            } else if (txWebview != null) {
                                txWebview.loadUrl("javascript:" + failfun + "()");
                            }
                            MCLog.e("微信登录失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //网页下载确认弹窗
    class MyDownloadListenter implements DownloadListener {

        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            TongyongDialog tongyongDialog = new TongyongDialog(LoadH5GameActivity.this, R.style.MyDialogStyle,
                    "是否开始下载文件" + "&" + "文件大小:" + MCUtils.bytes2kb(contentLength), "取消", "开始下载", true, new TongyongDialog.TongyongBtnClick() {
                @Override
                public void onButtonClick() {
                    MCUtils.downLoad(LoadH5GameActivity.this, url);
                }
            });
            tongyongDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not key auto-repeat, and always consumes it. It
        // finishes directly instead of going back in the web history.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isgame) {
                // Game mode needs two presses within 2000 ms. A press at 10000 ms sets exitTime; a
                // second at 11500 finishes, while one at 12500 shows the toast again. exitTime
                // starts at 0, so the first press always shows the toast.
                if ((System.currentTimeMillis() - exitTime) > 2000)  //如果两次按键时间间隔大于2000毫秒，则不退出
                {
                    MCUtils.TS("再按一次退出");
                    exitTime = System.currentTimeMillis();   //更新exitTime
                } else {

                    finish();

                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the page is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (txWebview != null) {
            // Resumes the timers paused in onPause, then the web view, in reverse of the pause
            // order.
            txWebview.resumeTimers();
            txWebview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (txWebview != null) {
            txWebview.onPause();
            txWebview.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        // After destroy the field is nulled so signCallback and the WeChat binding callbacks skip
        // the page. The load dialog is dismissed and the bus unregistered before super.onDestroy.
        if (txWebview != null) {
            txWebview.destroy();
            txWebview = null;
        }
        MCUtils.DissLoadDialog();
        BusUtils.unregister(this);
        super.onDestroy();
    }
}
