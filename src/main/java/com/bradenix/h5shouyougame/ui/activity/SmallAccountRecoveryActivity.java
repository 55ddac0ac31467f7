/*
 * Hosts a web page in a WebView, with a back button and a hint link that opens the record screen.
 * onCreate binds the views, sets the title and calls initdata. initdata configures the WebView and
 * installs a client that hands WeChat and Alipay payment links to outside apps. It loads the page
 * only when a user is stored, with that user's token in the URL path. Back presses step through
 * the WebView history before closing the screen, and the page's script can also close it through
 * JsInterface.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.smallAccountUtils.ZpWebChromeClient;

public class SmallAccountRecoveryActivity extends BaseActivity {
    RelativeLayout btnBack;
    WebView webview;
    TextView tvTitle;
    TextView tvHint;
    private String TAG = "SmallAccountRecoveryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_title_webview);
        ButterKnife.bind(this);

        tvTitle.setText("小号回收");

        initdata();
    }

    /**
     * Scales resources so that a 360-unit design width fills the screen width; every layout and
     * dimension this activity reads follows that scale.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(),360);
    }

    /**
     * Called through the binding's click listeners on the back button and the hint text.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_hint){
            Intent startIntent = new Intent(SmallAccountRecoveryActivity.this, SmallAccountRecoveryRecordActivity.class);
            startActivity(startIntent);
        }
    }

    //初始化WebView
    private void initdata() {
        // Dismissed in onProgressChanged at 100, or at once when no user is stored and no URL is loaded.
        MCUtils.ShowLoadDialog(this);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setAppCacheEnabled(true);// 启用缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setScrollbarFadingEnabled(true);

        webview.getSettings().setJavaScriptEnabled(true);
        // Script in pages loaded here can call closePage on the object registered under this name.
        webview.addJavascriptInterface(new JsInterface(), "mengchuang");

        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缓存路径
        String cacheDirPath = getFilesDir().getAbsolutePath() + "cache/";
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setDomStorageEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置 Application Caches 缓存大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);

        WebViewClient client = new WebViewClient() {
            @Override
            //拦截网页中的跳转
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //点击页面后拉起APP，支持微信和支付宝支付
                if(url.startsWith("weixin://wap/pay?")){
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG,"吊起微信客户端支付异常："+e.toString());
                    }
                    return true;
                }else if(url.contains("alipays://platformapi")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG,"吊起支付宝客户端支付异常："+e.toString());
                    }
                    return true;
                }
                // Any other URL falls through to the default handling, which lets the WebView load
                // it.
                return super.shouldOverrideUrlLoading(view, url);
            }

            //证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };

        ZpWebChromeClient zpWebChromeClient = new ZpWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values are ignored; only a full load closes the dialog.
                if (newProgress == 100) {
                    MCUtils.DissLoadDialog();
                }
            }
        };
        webview.setWebViewClient(client);
        webview.setWebChromeClient(zpWebChromeClient);

        if (SQLiteDbHelper.getUser() != null) {
            // The token goes into the URL path, and the log line below prints the URL without it.
            webview.loadUrl(HttpCom.URL + "/mobile.php/Recycle/index/is_app/1/token/" + SQLiteDbHelper.getUser().token);
            Log.i(TAG, "url: = " + HttpCom.URL + "/mobile.php/Recycle/index/is_app/1/token/");
        } else {
            MCUtils.DissLoadDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here. super.onKeyDown is skipped for it,
        // so the default back behaviour does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if (webview.canGoBack()) {
                webview.goBack();
            }else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class JsInterface {

        //给js提供的关闭页面方法
        @JavascriptInterface
        public void closePage(){
            Log.i(TAG, "js交互关闭页面");
            finish();
        }
    }
}
