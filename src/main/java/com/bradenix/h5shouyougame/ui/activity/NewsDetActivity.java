/*
 * Shows one news article about a game. The id from the launching intent is posted to the
 * article-detail endpoint. onSuccess fills the game header, sets up the start button by the game's
 * sdk_version, lists related articles in the recycler and loads the article URL into the WebView.
 * Views are injected by ButterKnife in onCreate, so they exist before getData runs. Switch swaps
 * the id and repeats the same request on the same views. MCUtils.isShenhePass() decides both
 * whether the start button is shown and whether any click handlers are attached.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.NewsDetActRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.NewsDetBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class NewsDetActivity extends BaseActivity {
    private static final String TAG = "NewsDetActivity";

    TtitleView titleView;
    NiceImageView imgIcon;
    TextView btnStartGame;
    TextView tvName;
    TextView tvFanli;
    TextView tvType;
    TextView tvSize;
    TextView tvJieshao;
    WebView newsWebview;
    LinearLayout layoutNew;
    RecyclerView newsRecy;
    LinearLayout llLayout;
    TextView tvWeiduan;

    /**
     * Article id sent as the request's "id" parameter. It is set from the intent in onCreate and
     * replaced by Switch.
     */
    private String id;
    /**
     * Kept for the SkinCompatResources lookups inside the anonymous callback, where this refers to
     * the callback.
     */
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_news_det);
        // Must come before any use of the view fields below, which stay null until the binding
        // fills them.
        ButterKnife.bind(this);
        activity = this;
        String title = getIntent().getStringExtra("title");
        // An empty or missing title keeps the title the layout provides.
        if (!TextUtils.isEmpty(title)) {
            titleView.setTitle(title);
        }
        id = getIntent().getStringExtra("id");

        imgIcon.setCornerRadius(9);
        // The related-articles section starts hidden and is shown only if the response carries a
        // non-empty article list.
        layoutNew.setVisibility(View.GONE);
        WebSettings webSettings = newsWebview.getSettings();

        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);
        // GBK is only the fallback encoding, used when a page declares none.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setLoadsImagesAutomatically(true);
        // The request is asynchronous, so the visibility check below runs before any response
        // arrives.
        getData();
        if (!MCUtils.isShenhePass()) {
            btnStartGame.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // Posts the id and parses the reply into McResponse<NewsDetBean>. tag(this) labels the
        // request with this activity so it can be cancelled by tag.
        OkGo.<McResponse<NewsDetBean>>post(HttpCom.Article_Det)
                .tag(this)
                .params("id", id)
                .execute(new JsonCallback<McResponse<NewsDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<NewsDetBean>> response) {
                        // Header fields come from data.getGame(), while the article list and the
                        // page URL come from data itself.
                        final NewsDetBean data = response.body().data;
                        Glide.with(MCUtils.con).load(data.getGame().getIcon())
                                .apply(GlideUtils.getInstance().getApply())
                                .into(imgIcon);
                        // For sdk_version "1", tvSize shows the game size, the label is "下载" and
                        // tvWeiduan is hidden. A xia_status of 0 greys out and disables the
                        // button, and any other value enables it. Values other than "1" and "3"
                        // leave the button as the layout, or a previous response on a Switch
                        // reload, left it.
                        if (data.getGame().getSdk_version().equals("1")) {
                            tvSize.setText(data.getGame().getGame_size());
                            btnStartGame.setText("下载");
                            tvWeiduan.setVisibility(View.GONE);
                            if (data.getGame().getXia_status() == 0) {
                                btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.hui_30pt_bg));
                                btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_999999));
                                btnStartGame.setEnabled(false);
                            } else {
                                btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
                                btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                                btnStartGame.setEnabled(true);
                            }
                        } else if (data.getGame().getSdk_version().equals("3")) {
                            btnStartGame.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.lan_30pt_bg_k));
                            btnStartGame.setTextColor(SkinCompatResources.getColor(activity, R.color.font_lan));
                            btnStartGame.setEnabled(true);
                            btnStartGame.setText("开始");
                            tvSize.setText(data.getGame().getPlay_num() + "人在玩");
                            if (data.getGame().getMicro() == 1) {
                                tvWeiduan.setVisibility(View.VISIBLE);
                            } else {
                                tvWeiduan.setVisibility(View.GONE);
                            }
                        }
                        tvName.setText(data.getGame().getGame_name());
                        // Null or empty features hide the description line instead of leaving it
                        // blank.
                        if (!TextUtils.isEmpty(data.getGame().getFeatures())) {
                            tvJieshao.setText(data.getGame().getFeatures());
                            tvJieshao.setVisibility(View.VISIBLE);
                        } else {
                            tvJieshao.setVisibility(View.GONE);
                        }
                        tvType.setText(data.getGame().getGame_type_name());
                        // Listeners are set only under the same check that hides the button in
                        // onCreate. Each reload replaces the previous listeners.
                        if (MCUtils.isShenhePass()) {
                            btnStartGame.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A game with sdk_version "3" is opened in-app after a login
                                    // check. Every other game goes to GameDetActivity with its id.
                                    if (data.getGame().getSdk_version().equals("3")) {
                                        // Without a stored user the tap only opens LoginActivity,
                                        // so the player must tap again after logging in.
                                        if (SQLiteDbHelper.getUser() == null) {
                                            startActivity(new Intent(NewsDetActivity.this, LoginActivity.class));
                                        } else {
                                            // A null, empty or literal "null" URL is logged and
                                            // the tap is ignored.
                                            if (data.getGame().getPlay_url() == null || data.getGame().getPlay_url().equals("") || data.getGame().getPlay_url().equals("null")) {
                                                MCLog.e("H5游戏链接", "游戏链接为空");
                                                return;
                                            }
                                            MCUtils.openWeb(NewsDetActivity.this, data.getGame().getPlay_url(), false, true, true, false);
                                        }
                                    } else {
                                        Intent intent = new Intent(NewsDetActivity.this, GameDetActivity.class);
                                        intent.putExtra("game_id", data.getGame().getId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            // Tapping the game header opens the game's detail page, whatever its
                            // sdk_version.
                            llLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(NewsDetActivity.this, GameDetActivity.class);
                                    intent.putExtra("game_id", data.getGame().getId());
                                    startActivity(intent);
                                }
                            });
                        }
                        ArrayList<NewsDetBean.ArticleBean> list = data.getArticle();
                        // A null or empty list hides the section, so a Switch reload also clears a
                        // list shown for an earlier article.
                        if (list != null && list.size() > 0) {
                            layoutNew.setVisibility(View.VISIBLE);
                            NewsDetActRecyAdapter adapter = new NewsDetActRecyAdapter(list, NewsDetActivity.this);
                            newsRecy.setAdapter(adapter);
                        } else {
                            layoutNew.setVisibility(View.GONE);
                        }
                        // The article body is a remote page rendered with the WebView settings
                        // from onCreate.
                        newsWebview.loadUrl(data.getUrl());
                    }

                    @Override
                    public void onError(Response<McResponse<NewsDetBean>> response) {
                        // Only failures that carry an exception are logged. The screen keeps its
                        // current contents, with no retry or message to the user.
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Reloads this same activity for another article id. The title bar text is left unchanged.
     */
    public void Switch(String id) {
        this.id = id;
        getData();
    }

    /**
     * Every resource lookup through this activity sees metrics scaled so that a 360-unit design
     * width spans the full screen; e.g. on a 1080px-wide screen one unit is 3px.
     */
    @Override
    public Resources getResources() {
        //屏幕宽度 360dp
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }
}
