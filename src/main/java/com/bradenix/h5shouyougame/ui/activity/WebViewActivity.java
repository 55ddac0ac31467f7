/*
 * Shows a web page in a Tencent SDK WebView, with an optional title bar. onCreate reads the
 * address, a title-bar flag and a login flag from the intent, and appends the stored user's token
 * when the page needs a login. It then calls WebViewSetting, which configures the view, installs
 * the clients, the script bridge and the download listener, and loads the page. Page scripts call
 * JsInterface to close the screen, open other screens, or sign in; sign-in results return to the
 * page through signCallback. The loading dialog opened in onCreate is closed by the page-progress
 * or load-error callbacks.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class WebViewActivity extends BaseActivity
{

    @BindView(R.id.tx_webview)
    WebView txWebview;
    @BindView(R.id.title_view)
    TtitleView title_view;

    /**
     * This is the page address from the intent; onCreate may add a token parameter to it before
     * WebViewSetting loads it.
     */
    private String url;
    /**
     * Read once in onCreate; ChromeClient checks it before copying page titles into title_view.
     */
    private boolean isShowTitleBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_webview);
        // Binding must come before anything touches txWebview or title_view, including
        // WebViewSetting below.
        ButterKnife.bind(this);

        // Closed later by ChromeClient once progress reaches 70, or by ViewClient on a load error.
        MCUtils.ShowLoadDialog(WebViewActivity.this);

        Intent intent = getIntent();
        this.url = intent.getStringExtra("url");
        isShowTitleBar = intent.getBooleanExtra("isShowTitleBar", false);
        if (isShowTitleBar)
        {
            title_view.setVisibility(View.VISIBLE);
        }

        // The login flag can arrive as the int extra "type" or the string extra "islogin". Only a
        // string equal to "1" overrides it to 1. For example, type 0 with islogin "1" gives 1,
        // while islogin " 1 " passes the blank check but fails equals, so the int value stays.
        int islogin = intent.getIntExtra("type", 0);
        String islogin1 = intent.getStringExtra("islogin");
        if (islogin1 == null)
        {
            Log.e("www","为空");
        } else
        {
            if (!StringUtils.isTrimEmpty(islogin1)){
                if (islogin1.equals("1"))
                {
                    islogin = 1;
                }
            }

        }

        // The token is appended only when a user is stored and the flag is 1. The separator
        // depends on whether a query already exists: "a?b=1" becomes "a?b=1&token=…", while "a"
        // becomes "a?token=…".
        if (null != SQLiteDbHelper.getUser() && islogin == 1)
        {

            if (url.contains("?")){
                url = url + "&token=" + SQLiteDbHelper.getUser().token;
            }else {
                url = url + "?token=" + SQLiteDbHelper.getUser().token;
            }
        }

        WebViewSetting();

    }

    @Override
    public Resources getResources()
    {
        // Every resource lookup in this activity goes through AdaptScreenUtils, which rescales the
        // display metrics so the screen width counts as 360 units.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }

    private void WebViewSetting()
    {
        // The clients, the script bridge and the download listener are all installed before
        // loadUrl, so the first page load already uses them.
        WebSettings mSettings = txWebview.getSettings();

        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        mSettings.setUseWideViewPort(true);
        mSettings.setAppCacheEnabled(true);//启用或禁用缓存。
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置 缓存模式
        mSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        mSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        mSettings.setAllowFileAccess(true);// 是否可访问本地文件
        mSettings.setAllowFileAccessFromFileURLs(false);// 是否允许通过file url加载的Javascript读取其他的本地文件
        mSettings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        mSettings.setAppCachePath(getCacheDir().toString()); //设置应用缓存内容的路径
        mSettings.setDatabaseEnabled(true);// 启用数据库存储
        mSettings.setDomStorageEnabled(true);//启用或禁用 DOM缓存
        mSettings.setGeolocationDatabasePath(getFilesDir().toString());//设置定位的数据库路径
        mSettings.setSupportZoom(true); //设置支持缩放
        mSettings.setBuiltInZoomControls(true); //启用内置的缩放功能
        mSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        mSettings.setDefaultTextEncodingName("UTF-8");
        mSettings.getUserAgentString();

        txWebview.setWebViewClient(new ViewClient());// 设置WebViewClient
        txWebview.setWebChromeClient(new ChromeClient());

        txWebview.setHorizontalScrollBarEnabled(false);//设置水平滚动条是否显示
        txWebview.setVerticalScrollBarEnabled(false);//设置垂直滚动条是否显示
        txWebview.setScrollbarFadingEnabled(true);// 滚动条渐隐效果开启

        // Page scripts reach JsInterface's annotated methods through the global object named
        // mengchuang.
        txWebview.addJavascriptInterface(new JsInterface(), "mengchuang");

        // Images load automatically on KitKat and later; on older versions automatic image loading
        // starts off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            mSettings.setLoadsImagesAutomatically(true);
        } else
        {
            mSettings.setLoadsImagesAutomatically(false);
        }
        txWebview.setDownloadListener(new WebViewActivity.MyDownloadListenter());

        txWebview.loadUrl(url);

    }


    //----------------------------JS交互--------------
    class JsInterface
    {
        @JavascriptInterface
        public void finish()
        {
            WebViewActivity.this.finish();
        }

        //去个人中心
        @JavascriptInterface
        public void goUserCenter()
        {
            WebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void recharge()
        {
            // finish only schedules the activity's destruction, so the activity can still serve as
            // the context that opens the pay page on the next line.
            WebViewActivity.this.finish();
            MCUtils.openWeb(WebViewActivity.this, HttpCom.PAY_PAGE, false, true, false, false);
        }

        @JavascriptInterface
        public void Sign()
        {
            // Posts to the sign-in endpoint and reports the outcome to the page through
            // signCallback: 1 on success and 0 on error. The request is tagged with this
            // JsInterface instance.
            OkGo.<McResponse<ArrayList>>post(HttpCom.USER_SIGN)
                    .tag(this)
                    .execute(new JsonCallback<McResponse<ArrayList>>()
                    {

                        @Override
                        public void onSuccess(Response<McResponse<ArrayList>> response)
                        {
                            ArrayList data = response.body().data;
                            signCallback(1);
                        }

                        @Override
                        public void onError(Response<McResponse<ArrayList>> response)
                        {
                            // The page is told 0 on every error; the log entry and toast follow
                            // only when the response carries an exception.
                            signCallback(0);
                            if (response.getException() != null)
                            {
                                MCLog.e("签到失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }

        /**
         * 去积分商城
         */
        @JavascriptInterface
        public void goShop(){
            Intent intent = new Intent(WebViewActivity.this, HomeShopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // After the shop screen is started, the CLOSE_JIFEN event is posted on BusUtils for
            // whatever subscriber handles it.
            BusUtils.post("CLOSE_JIFEN");
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void share(){
            Intent intent = new Intent(WebViewActivity.this,InviteFriendActivity.class);
            startActivity(intent);
        }

    }

    public void signCallback(int result)
    {
        // This calls the page's global signCallback function by loading a javascript: URL; a
        // result of 1 runs signCallback(1); in the page.
        txWebview.loadUrl("javascript:signCallback(" + result + ");");
    }



    class ViewClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap)
        {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s)
        {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedError(WebView webView, int code, String s, String s1)
        {
            super.onReceivedError(webView, code, s, s1);
            MCLog.e("WebView", "页面加载错误onReceivedError：" + s + "  CODE:" + code + "链接：" + s1);
            // Closing the dialog here keeps it from staying open when a failed load never reaches
            // 70 percent.
            MCUtils.DissLoadDialog();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError)
        {
            // Any certificate error cancels that load rather than letting it proceed.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            MCLog.e("当前加载链接", "shouldOverrideUrlLoading-url=" + url);
            // WeChat pay links, matched by prefix, and Alipay links, matched anywhere in the URL,
            // go to the system as ACTION_VIEW intents. Returning true stops the WebView from
            // loading the scheme itself. If no app handles the intent, the exception is logged and
            // the link is still consumed.
            if (url.startsWith("weixin://wap/pay?"))
            {
                try
                {
                    //调起微信
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e2)
                {
                    Log.e("吊起微信客户端支付异常：", e2.toString());
                }
                return true;
            } else if (url.contains("alipays://platformapi"))
            {
                // 支付宝
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e2)
                {
                    Log.e("吊起支付宝客户端支付异常：", e2.toString());
                }
                return true;
            }
            // All other URLs get the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }



    class ChromeClient extends WebChromeClient
    {

        @Override
        public void onProgressChanged(WebView paramWebView, int paramInt)
        {
            super.onProgressChanged(paramWebView, paramInt);

            // Progress runs from 0 to 100. The dialog is dismissed at 70 and again on each later
            // update, so DissLoadDialog must cope with being called when it is already closed.
            if (paramInt >= 70)
            {
                MCUtils.DissLoadDialog();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);

            // Titles are applied only when the title bar was requested; otherwise they are
            // ignored.
            if (isShowTitleBar)
            {
                title_view.setTitle(title);
                // 设置title
            }
        }

    }


    class MyDownloadListenter implements DownloadListener
    {
        @Override
        public void onDownloadStart(final String url, String s1, String s2, String s3, final long l)
        {
            // Only the URL and the content length are used. The size is shown through
            // MCUtils.bytes2kb, and the download starts from the dialog's button callback, not at
            // once.
            TongyongDialog dialog = new TongyongDialog(WebViewActivity.this, R.style.MyDialogStyle, "是否开始下载文件&文件大小:" + MCUtils.bytes2kb(l), "取消", "开始下载", true,
                    new TongyongDialog.TongyongBtnClick()
                    {
                        @Override
                        public void onButtonClick()
                        {
                            MCUtils.downLoad(WebViewActivity.this, url);
                        }
                    });
            dialog.show();
        }
    }
}
