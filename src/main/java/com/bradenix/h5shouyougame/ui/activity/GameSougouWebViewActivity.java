/*
 * Shows a web page or H5 game in a WebView and lets the page open native screens through a
 * JavaScript bridge named "mengchuang". onCreate reads the intent extras, then WebViewSetting sets
 * up the view, attaches the page client, chrome client, download listener and bridge, and loads a
 * URL built from those extras and the stored user's token. The bridge calls for payment and
 * real-name verification start activities for a result, and onActivityResult then reloads the page
 * or loads the returned URL. A share request stores its title, message, icon and URL in fields;
 * the popup's click listener later sends a message code to a Handler, which reads those fields.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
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
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.PromoteTools;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.bradenix.h5shouyougame.ui.view.SharePopupWindow;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;
import java.util.List;

public class GameSougouWebViewActivity extends BaseActivity {

    @BindView(R.id.tx_webview)
    WebView txWebview;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.title_view)
    TtitleView title_view;
    @BindView(R.id.webview_layout)
    RelativeLayout title_layout;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Page address from the "url" extra. When login is required outside game mode, the token query
     * parameter is appended to this field in place before loading.
     */
    private  String url;
    private boolean isShowTitleBar=false;
    /**
     * Defaults to true, so a caller that omits the "islogin" extra gets the token appended, or the
     * login screen opened when no user is stored.
     */
    private boolean islogin=true;
    /**
     * Game mode builds a path-style URL and sets cookies instead of adding a query token, and it
     * needs two back presses to leave.
     */
    private boolean isgame=false;

    private String TAG="LoadH5GameActivity";

    /**
     * Written by shareGame and read later by the share Handler. They keep the last values until
     * another share call replaces them.
     */
    private String shareTitle,shareMsg,shareIconUrl,shareUrl;
    private SharePopupWindow sharePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sougou_webview);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        url=intent.getStringExtra("url");
        isShowTitleBar=intent.getBooleanExtra("isShowTitleBar",false);
        // The title layout is only made visible here, never hidden, so with the extra false it
        // keeps the visibility the layout file gives it.
        if(isShowTitleBar){title_layout.setVisibility(View.VISIBLE);}
        islogin=intent.getBooleanExtra("islogin",true);
        isgame=intent.getBooleanExtra("isgame",false);
        // Must run after ButterKnife.bind and after the extras are read, because it uses
        // txWebview, url, isgame and islogin.
        WebViewSetting();
    }
    @Override
    public Resources getResources() {
        // Scales resources to a 360-unit design width. The getColor and getString calls in
        // WebViewSetting also go through this.
        return AdaptScreenUtils.adaptWidth(super.getResources(),360);
    }
    private void WebViewSetting() {

        txWebview.setBackgroundColor(getResources().getColor(R.color.white));
        List<String> modellist = new ArrayList<>();
        modellist.add("starqltesq");
        modellist.add("star2qltesq");
        modellist.add("starqlteue");
        modellist.add("star2qlteue");
        // On builds whose product name is in the list above, the view is drawn with a software
        // layer instead of the default rendering path.
        if (modellist.contains(android.os.Build.PRODUCT)) {
            txWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
        }
        WebSettings webSettings = txWebview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //让页面按宽展示
        //设置web视图的内容缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 启用JavaScript api
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCachePath(getCacheDir().toString());
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationDatabasePath(getFilesDir().toString());
        //设置缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); //设置是否支持变焦
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Keeps the WebView's own user agent and appends an app marker ending in the scheme
        // string, so pages can tell they run inside this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; app/doubleapp SydxApp/Android/"+getResources().getString(R.string.scheme));// 重点：如果不设置前面的会丢失源UA，不友好
        txWebview.setHorizontalScrollBarEnabled(false);
        txWebview.setVerticalScrollBarEnabled(false);
        txWebview.setScrollbarFadingEnabled(true);
        // Makes each @JavascriptInterface method of JsInterface callable from page script as
        // window.mengchuang.<method>.
        txWebview.addJavascriptInterface(new JsInterface(),"mengchuang");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        txWebview.setWebViewClient(new ViewClient());
        txWebview.setWebChromeClient(new ChromeClient());
        txWebview.setDownloadListener(new MyDownloadListenter());
        if(isgame){
            if(SQLiteDbHelper.getUser()!=null){
                // Example: url "X", promote id 7 and token "abc" give
                // "X/is_app/1/pid/7/token/abc".
                String gameUrl=url+"/is_app/1/pid/"+ PromoteTools.getInstance().getPromoteId()+"/token/"+SQLiteDbHelper.getUser().token;
                MCLog.e("加载游戏链接：",url);
                // Cookies are set before loadUrl so the first request for the game already carries
                // them.
                setCookie(gameUrl);
                txWebview.loadUrl(gameUrl);
            }else {
                // With no stored user this branch only opens login; no URL is loaded here.
                startActivity(new Intent(GameSougouWebViewActivity.this,LoginActivity.class));
            }

        }else {
            if(islogin){
                if(SQLiteDbHelper.getUser()!=null){
                    // Example: "a?b=1" becomes "a?b=1&token=abc", while "a" becomes "a?token=abc".
                    if(url.contains("?")){
                        url+="&token="+SQLiteDbHelper.getUser().token;
                    }else {
                        url+="?token="+SQLiteDbHelper.getUser().token;}
                }else {
                    // The login screen opens, but execution goes on and the URL below is still
                    // loaded without a token.
                    startActivity(new Intent(GameSougouWebViewActivity.this,LoginActivity.class));
                }
            }
            // Also runs when islogin is false, loading the URL exactly as it came in the extra.
            txWebview.loadUrl(url);
        }
    }
    public void setCookie(String url) {
        // Both stay null if the package lookup throws, because both are assigned inside the try.
        String cookie1 = null;
        String cookie2 = null;
        try {
            cookie1 = "app_version=" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + ";path=/";
            cookie2 = "channel=" + PromoteTools.getInstance().getPromoteId() + ";path=/";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Session cookies are cleared before the new cookies are set. API 21 and up use
        // removeSessionCookies and flush; older levels use the CookieSyncManager path, which is
        // why createInstance is called first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cookieManager.setAcceptCookie(true);
        // Both cookies carry path=/, so the WebView sends them with every request to that URL's
        // host.
        cookieManager.setCookie(url, cookie1);//将cookie设置到WebView中
        cookieManager.setCookie(url, cookie2);

    }
    /**
     * Calls the page's JavaScript signCallback with 1 after a successful sign-in request and 0
     * after a failed one; Sign is the caller.
     */
    public void signCallback(int back){
        // The sign-in answer may come after the page was closed and its web view released.
        if (txWebview != null) txWebview.loadUrl("javascript:signCallback("+back+");");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 comes from RealName and 1002 comes from pay, both started through the bridge.
        switch (requestCode) {
            case 1001:
                if (data != null) {
                    String result = data.getStringExtra("url");
                    // Loads the "url" extra returned by the verification screen; a result with no
                    // data changes nothing.
                    txWebview.loadUrl(result);
                }
                break;
            case 1002://支付回调刷新当前页面
                txWebview.reload();  //刷新链接
                break;
        }
    }
    /**
     * Time of the last back press that showed the exit hint in game mode. It starts at 0, so the
     * first press always shows the hint.
     */
    private long exitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(isgame){
                // Example: a second press 1500 ms after the hint finishes the activity; at 2500 ms
                // the hint shows again and the timer restarts.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    MCUtils.TS("再按一次退出游戏");
                    exitTime = System.currentTimeMillis();

                } else {
                    finish();
                }

            }else {
                finish();
            }
            // The back key is consumed in both modes, so it never steps back through the WebView's
            // page history.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮Flag设置
        if (txWebview != null) {
            // resumeTimers and pauseTimers act on every WebView in the process, so they are paired
            // with onResume and onPause here.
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
        if (txWebview != null) {
            // Clears all web storage, such as localStorage, for every origin before the view is
            // destroyed. Setting the field to null makes the later null checks skip the view.
            WebStorage.getInstance().deleteAllData();
            txWebview.destroy();
            txWebview = null;
        }
        super.onDestroy();
    }


    class MyDownloadListenter implements DownloadListener{

        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Asks for confirmation and shows the size through bytes2kb. The download starts only
            // when the confirm button is pressed.
            new TongyongDialog(GameSougouWebViewActivity.this, R.style.MyDialogStyle, "是否开始下载文件&文件大小:"+ MCUtils.bytes2kb(contentLength), "取消", "开始下载", true, new TongyongDialog.TongyongBtnClick() {
                @Override
                public void onButtonClick() {
                    MCUtils.downLoad(GameSougouWebViewActivity.this,url);
                }
            }).show();
        }


    }

    class ViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            MCLog.e("WebView","页面加载错误onReceivedError："+description+"  CODE:"+errorCode+"链接："+failingUrl);
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such pages never display.
            handler.cancel();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // WeChat pay links go to an external app. If nothing handles them, the exception is
            // only logged, and returning true keeps the WebView from loading the scheme.
            if (url.startsWith("weixin://wap/pay?")) {//微信客户端支付
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));//url为微信支付格式
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("吊起微信客户端支付异常：",e.toString());//报错代表未安装微信客户端
                }
                return true;
            } else if ((url.contains("alipays://platformapi"))) {//支付宝客户端支付
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("吊起支付宝客户端支付异常：",e.toString());
                }
                return true;
            }else if (url.startsWith("http") || url.startsWith("https")||url.equals("about:blank")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                // Any other scheme is sent to an external app in a new task. Every failure path
                // returns true, so the WebView itself never tries to load such a URL.
                try {
                    Intent intent = null;
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        if (view.getUrl().contains("taobao.com") || view.getUrl().contains("tmall.com")) {
                            return true;
                        } else {
                            return true;
                        }
                    }
                } catch (Throwable ex) {
                    return true;
                }
            }
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar's visibility is handled by ViewClient: it is shown in onPageStarted and
            // hidden in onPageFinished. This method only moves its progress value.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is copied to the title view only when the title bar was requested.
            if(isShowTitleBar) title_view.setTitle(title);
        }
    }
    /**
     * Methods that page script calls through window.mengchuang. They run on the bridge thread, not
     * the UI thread.
     */
    class JsInterface {
        @JavascriptInterface
        public void finish(){
            Log.i(TAG,"js交互关闭页面");
            GameSougouWebViewActivity.this.finish();
        }
        @JavascriptInterface
        public void refresh(){
            // The page calls in on its bridge thread; the web view is only used on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txWebview.reload();
                }
            });
        }
        @JavascriptInterface
        public void copyMsg(String msg){
            ToastUtils.showShort("复制:"+msg);
            (( ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", msg));
        }
        @JavascriptInterface
        public void changeLogin(){
            // Closes this page and deletes the stored login. The login screen opens only if no
            // user remains afterwards.
            GameSougouWebViewActivity.this.finish();
            SQLiteDbHelper.deleteLoginUser();
            if(SQLiteDbHelper.getUser()==null){
                startActivity(new Intent(GameSougouWebViewActivity.this,LoginActivity.class));
            }
        }
        @JavascriptInterface
        public void goIndex(){
            // Finishes the activities above MainActivity and keeps MainActivity, then posts
            // GO_HOME on the bus.
            ActivityUtils.finishToActivity(MainActivity.class,false);
            BusUtils.post("GO_HOME");
        }
        @JavascriptInterface
        public void recharge(){
            if(SQLiteDbHelper.getUser()==null){
                startActivity(new Intent(GameSougouWebViewActivity.this,LoginActivity.class));
            }else {
                // Opens the payment page only when a user is stored; otherwise the login screen
                // opens.
                MCUtils.openWeb(GameSougouWebViewActivity.this, HttpCom.PAY_PAGE,false,true,false,false);
            }

        }
        @JavascriptInterface
        public void pay(){
            Log.i(TAG,"js交互跳转支付");
            Intent intent=new Intent(GameSougouWebViewActivity.this,PayMyActivity.class);
            // Request code 1002 makes onActivityResult reload this page when payment returns.
            startActivityForResult(intent,1002);
        }
        @JavascriptInterface
        public void chatqq(String qq){
            Log.i(TAG,"js交互拉起QQ聊天："+qq);
            MCUtils.contactQQ(GameSougouWebViewActivity.this,qq);
        }
        @JavascriptInterface
        public void payHistory(){
            Intent intent=new Intent(GameSougouWebViewActivity.this,ChongzhiHistoryActivity.class);
            startActivity(intent);
        }
        @JavascriptInterface
        public void RealName(String url){
            Log.i(TAG,"js交互跳转实名认证："+url);
            Intent intent=new Intent(GameSougouWebViewActivity.this,CertificationActivity.class);
            intent.putExtra("url",url);
            // Request code 1001 makes onActivityResult load the URL that the verification screen
            // returns.
            startActivityForResult(intent,1001);
        }
        @JavascriptInterface
        public void goMall(){
            Log.i(TAG,"js交互跳转商城");
            Intent intentMall=new Intent(GameSougouWebViewActivity.this, HomeShopActivity.class);
            intentMall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentMall);
        }
        @JavascriptInterface
        public void shareGame(String title,String msg,String icon,String url){
            // All four values must be non-empty. Otherwise a toast is shown and the stored share
            // fields are left unchanged.
            if(TextUtils.isEmpty(title)||TextUtils.isEmpty(msg)||TextUtils.isEmpty(icon)||TextUtils.isEmpty(url)) {
                ToastUtils.showShort("分享失败,参数为空!");
                return;
            }
            Log.i(TAG,"js交互分享所需参数title:"+title+",message:"+msg+",icon:"+icon+",url:"+url);
            shareTitle=title;
            shareMsg=msg;
            shareIconUrl=icon;
            shareUrl=url;
            // The page calls in on its bridge thread; the share panel is shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each call builds a new popup, so the isShowing check is made on the new
                    // instance.
                    sharePopupWindow=new SharePopupWindow(GameSougouWebViewActivity.this,shareItemsOnClick);
                    if (!sharePopupWindow.isShowing()) {
                        sharePopupWindow.showAtLocation(rlMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });
        }
        @JavascriptInterface
        public void goUserCenter(){
            GameSougouWebViewActivity.this.finish();
        }
        @JavascriptInterface
        public void Sign() {
            // POSTs to USER_SIGN. The response data is not used; only success or failure is passed
            // back to the page through signCallback.
            OkGo.<McResponse<ArrayList>>post(HttpCom.USER_SIGN)
                    .tag(this)
                    .execute(new JsonCallback<McResponse<ArrayList>>() {
                        @Override
                        public void onSuccess(Response<McResponse<ArrayList>> response) {
                            ArrayList dataBean = response.body().data;
                            signCallback(1);
                        }
                        @Override
                        public void onError(Response<McResponse<ArrayList>> response) {
                            signCallback(0);
                            if(response.getException()!=null){
                                MCLog.e("签到失败",MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }

        @JavascriptInterface
        public void goShop() {
            Intent intentMall=new Intent(GameSougouWebViewActivity.this, HomeShopActivity.class);
            intentMall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentMall);
            // Posts CLOSE_JIFEN on the bus after the shop screen has been started.
            BusUtils.post("CLOSE_JIFEN");
        }
        @JavascriptInterface
        public void share(){
            startActivity(new Intent(GameSougouWebViewActivity.this,InviteFriendActivity.class));
        }

    }

    /**
     * Dismisses the popup and maps each button to a Handler code: WeChat friend to 3, Moments to
     * 4, QQ to 1 and QQ Zone to 2. Other ids send nothing.
     */
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            sharePopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_weixin://朋友
                    shareItemsClickHandler.sendEmptyMessage(3);
                    break;
                case R.id.btn_pengyouquan://朋友圈
                    shareItemsClickHandler.sendEmptyMessage(4);
                    break;
                case R.id.btn_qq://QQ
                    shareItemsClickHandler.sendEmptyMessage(1);
                    break;
                case R.id.btn_kongjian://QQ空间
                    shareItemsClickHandler.sendEmptyMessage(2);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Codes 1 and 2 both call QQShare and differ only in the boolean argument; codes 3 and 4 do
     * the same for WXShare. All four read the fields that shareGame stored.
     */
    Handler shareItemsClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ThirdUtils.QQShare(GameSougouWebViewActivity.this,shareTitle, shareMsg,shareUrl, shareIconUrl,true,0);
                    break;
                case 2:
                    ThirdUtils.QQShare(GameSougouWebViewActivity.this,shareTitle, shareMsg, shareUrl,shareIconUrl, false,0);
                    break;
                case 3:
                    ThirdUtils.WXShare(GameSougouWebViewActivity.this,shareTitle, shareMsg, shareUrl, shareIconUrl,true,0);
                    break;
                case 4:
                    ThirdUtils.WXShare(GameSougouWebViewActivity.this,shareTitle, shareMsg, shareUrl, shareIconUrl,false,0);
                    break;
            }
        }
    };

}
