/*
 * Opens a small-account trading page for the logged-in user and handles the page's payment links
 * and close request. onCreate checks for a user, sets up the WebView in initWebView, then loads
 * the intent's url with the app flag and token added as path segments, so url U for token T
 * becomes U/is_app/1/token/T. A loading dialog stays up from setup until the page reaches full
 * progress or the activity is destroyed.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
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

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.smallAccountUtils.ZpWebChromeClient;

/**
 * 小号交易：在 WebView 里打开 intent 的 "url"（后台配置的 DEAL_URL），带上当前用户的 token。
 * 没有登录用户时先去登录并关闭本页。
 */
public class SmallAccountTransactionActivity extends BaseActivity {
    private static final String TAG = "SmallAccountTransactionActivity";
    RelativeLayout btnBack;
    TextView tvTitle;
    TextView tvHint;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_title_webview);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvHint = findViewById(R.id.tv_hint);
        webview = findViewById(R.id.tx_webview);
        tvTitle.setText("小号交易");
        tvHint.setVisibility(View.GONE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        initWebView();
        String url = getIntent().getStringExtra("url");
        // 与小号回收页一样，token 作为最后一段路径传给网页
        webview.loadUrl(url + "/is_app/1/token/" + SQLiteDbHelper.getUser().token);
    }

    private void initWebView() {
        // The dialog opens before the first load; onProgressChanged at 100 or onDestroy closes it,
        // whichever happens first.
        MCUtils.ShowLoadDialog(this);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared width and fits it to
        // the screen; zoom is then turned off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // 网页通过 "mengchuang" 调 closePage() 关闭本页
        webview.addJavascriptInterface(new JsInterface(), "mengchuang");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 微信、支付宝支付交给对应的 APP
                if (url.startsWith("weixin://wap/pay?") || url.contains("alipays://platformapi")) {
                    // WeChat pay matches only as a URL prefix, Alipay anywhere in the URL. True is
                    // returned even when no app takes the intent and the exception is only logged,
                    // so the WebView never tries to load these schemes itself.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Log.e(TAG, "吊起支付客户端异常：" + e.toString());
                    }
                    return true;
                }
                // Any other URL falls to the default, which lets this WebView load it.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so that page does not display.
                handler.cancel();
            }
        });
        webview.setWebChromeClient(new ZpWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values leave the dialog showing; only 100 closes it.
                if (newProgress == 100) {
                    MCUtils.DissLoadDialog();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先回退网页历史，没有历史再关闭
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also closes the dialog when the page never reached 100 before the activity went away.
        MCUtils.DissLoadDialog();
    }

    class JsInterface {
        @JavascriptInterface
        public void closePage() {
            finish();
        }
    }
}
