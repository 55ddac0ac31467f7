/*
 * Shows the current user's small-account recycle records in a WebView under a fixed title with the
 * hint hidden. onCreate needs a logged-in user from SQLiteDbHelper, otherwise it opens the login
 * screen and closes; the back key first walks the WebView's history before leaving.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;

/**
 * 小号回收记录：从小号回收页的提示进入，在 WebView 里打开当前用户的回收记录页。
 */
public class SmallAccountRecoveryRecordActivity extends BaseActivity {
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
        tvTitle.setText("回收记录");
        tvHint.setVisibility(View.GONE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The check comes before any WebView setup, and the return ends onCreate so the token is
        // never read from a missing user.
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient set, links open inside this WebView rather than in an outside
        // browser.
        webview.setWebViewClient(new WebViewClient());
        // 与回收页同一模块，token 作为最后一段路径
        webview.loadUrl(HttpCom.URL + "/mobile.php/Recycle/record/is_app/1/token/" + SQLiteDbHelper.getUser().token);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without calling super: with history the page steps back, otherwise
        // the activity finishes.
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
}
