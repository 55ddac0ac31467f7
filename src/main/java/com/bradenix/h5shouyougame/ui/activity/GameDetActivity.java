/*
 * Shows one game's detail page. It loads the detail, a gift list and a recommended list over HTTP
 * using the game_id from the launching Intent, then fills the header, tags, intro, welfare,
 * rebate, server and screenshot sections, revealing only those that have data. For games whose
 * sdk_version is "1", the lower progress bar mirrors a local download record (DBGame via
 * SQLiteDbHelper) and the Aria task events, and tapping it starts, stops, installs or opens the
 * game through DownLoadService and MCUtils. Other games open their play_url in a web view instead.
 * Share, collect and download-page actions require a stored user, and sharing goes through a popup
 * and a Handler to ThirdUtils.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.GameDetActRecyAdapter;
import com.bradenix.h5shouyougame.adapter.GameDetGiftRecyAdapter;
import com.bradenix.h5shouyougame.adapter.GameDetServerRecyAdapter;
import com.bradenix.h5shouyougame.adapter.GameDetuLikeRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.GameDetBean;
import com.bradenix.h5shouyougame.bean.GameDetGiftBean;
import com.bradenix.h5shouyougame.bean.GameUrlBean;
import com.bradenix.h5shouyougame.bean.GameWelfare;
import com.bradenix.h5shouyougame.bean.GassUlikeBean;
import com.bradenix.h5shouyougame.bean.ShareBean;
import com.bradenix.h5shouyougame.db.DBGame;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.service.DownLoadService;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.FilletImageView;
import com.bradenix.h5shouyougame.ui.view.FlikerProgressBar;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.SharePopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GameDetActivity extends BaseActivity {
    private static final String TAG = "GameDetActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.game_detail_main)
    RelativeLayout game_detail_main;
    @BindView(R.id.img_game)
    NiceImageView imgGame;
    @BindView(R.id.game_progressbar)
    FlikerProgressBar gameProgressbar;
    @BindView(R.id.game_progressbar_much)
    FlikerProgressBar gameProgressbarMuch;
    @BindView(R.id.btn_down)
    LinearLayout btnDown;
    @BindView(R.id.btn_collect)
    LinearLayout btnCollect;
    @BindView(R.id.game_detail_down)
    RelativeLayout game_detail_down;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_down_hint)
    TextView tvDownHint;
    @BindView(R.id.ll_layout_down)
    LinearLayout llLayoutDown;
    @BindView(R.id.btn_down_weiduan)
    TextView btnDownWeiduan;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.tv_lable3)
    TextView tvLable3;
    @BindView(R.id.tv_lable4)
    TextView tvLable4;
    @BindView(R.id.tv_lable5)
    TextView tvLable5;
    @BindView(R.id.tv_game_con)
    TextView tvGameCon;
    @BindView(R.id.game_label)
    LinearLayout gameLabel;
    @BindView(R.id.btn_lookMore)
    RelativeLayout btnLookMore;
    @BindView(R.id.btn_tell)
    RelativeLayout btnTell;
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;
    @BindView(R.id.layout_game_gift)
    LinearLayout layoutGameGift;
    @BindView(R.id.recy_game_gift)
    RecyclerView recyGameGift;
    @BindView(R.id.btn_lookMoreGift)
    RelativeLayout btnLookMoreGift;
    @BindView(R.id.layout_fuli)
    LinearLayout layoutFuli;
    @BindView(R.id.recy_act)
    RecyclerView recyAct;
    @BindView(R.id.btn_lookMoreAct)
    RelativeLayout btnLookMoreAct;
    @BindView(R.id.layou_fanli)
    LinearLayout layouFanli;
    @BindView(R.id.tv_fanli_msg)
    TextView tvFanliMsg;
    @BindView(R.id.btn_lookMoreFanli)
    RelativeLayout btnLookMoreFanli;
    @BindView(R.id.layout_openserver)
    LinearLayout layoutOpenserver;
    @BindView(R.id.recy_openserver)
    RecyclerView recyOpenserver;
    @BindView(R.id.layout_ULike)
    LinearLayout layoutULike;
    @BindView(R.id.recy_ulike)
    RecyclerView recyUlike;
    @BindView(R.id.gameInfoImagesLayout)
    LinearLayout gameInfoImagesLayout;
    @BindView(R.id.gameInfo_horizontalScrollView)
    HorizontalScrollView gameInfoHorizontalScrollView;

    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.tv_lookMore)
    TextView tvLookMore;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.img_share)
    ImageView imgShare;

    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_jiantou2)
    ImageView imgJiantou2;
    @BindView(R.id.img_jiantou3)
    ImageView imgJiantou3;
    @BindView(R.id.tv_lookMoreAct)
    TextView tvLookMoreAct;
    @BindView(R.id.tv_lookMoreGift)
    TextView tvLookMoreGift;
    @BindView(R.id.img_jiantouFanli)
    ImageView imgJiantouFanli;
    @BindView(R.id.tv_lookMoreFanli)
    TextView tvLookMoreFanli;

    /**
     * Full line count of the rebate text, measured once before its first draw and reused to expand
     * the text when the rebate look-more toggle is tapped.
     */
    private int fanliMsgLins;
    /**
     * Formats download percentages with exactly two decimals and no forced leading zero, e.g.
     * 37.256 becomes "37.26" and 0.5 becomes ".50".
     */
    private DecimalFormat df;
    /**
     * Read from the "game_id" Intent extra in onCreate and sent with every request; it also keys
     * the local download record and the APK path.
     */
    public String game_id = "";
    /**
     * Game detail from the last successful getData response. It is null until then, which is why
     * share, collect and DownOrOpenGame check it first.
     */
    private GameDetBean data;
    private GameDetServerRecyAdapter gameDetServerRecyAdapter;
    private GameDetActRecyAdapter gameDetActRecyAdapter;
    private GameDetGiftRecyAdapter gameDetGiftRecyAdapter;
    /**
     * Backing list shared with the recommended-games adapter; getUlike appends to it and notifies
     * the adapter instead of replacing the list.
     */
    ArrayList<GassUlikeBean> ulikeList = new ArrayList<>();
    private GameDetuLikeRecyAdapter gameDetuLikeRecyAdapter;
    /**
     * Sent as sdk_version in the recommended-games request: "3" when MCUtils.gameType is "2",
     * otherwise "1".
     */
    private String gameType;
    /**
     * Local download record for this game, refreshed by onResume, DownOrOpenGame and
     * getGameDowmUrl. The Aria callbacks use its url to pick out this game's task and do nothing
     * while it is null.
     */
    private DBGame dbGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_det);
        ButterKnife.bind(this);
        // Registers this activity for Aria download callbacks; onDestroy unregisters it, so the
        // download handlers below only fire between the two calls.
        Aria.download(this).register();
        imgGame.setCornerRadius(9);
        // MCUtils.gameType decides the sdk_version used for recommendations and whether the
        // download-page button shows; "2" hides it but keeps its space (INVISIBLE).
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
            btnDown.setVisibility(View.INVISIBLE);
        } else {
            gameType = "1";
            btnDown.setVisibility(View.VISIBLE);
        }
        df = new DecimalFormat("#.00");
        // Must be read before initView, which starts the requests that send it.
        game_id = getIntent().getStringExtra("game_id");
        initView();
    }

    /**
     * Hides every optional section up front so each network callback only has to reveal what has
     * data, and sets both bars to full-width idle labels. It then fires the three requests without
     * waiting on each other, so their callbacks may arrive in any order.
     */
    private void initView() {
        tvLable1.setVisibility(View.GONE);
        tvLable2.setVisibility(View.GONE);
        tvLable3.setVisibility(View.GONE);
        tvLable4.setVisibility(View.GONE);
        tvLable5.setVisibility(View.GONE);
        layoutGameGift.setVisibility(View.GONE);
        layoutFuli.setVisibility(View.GONE);
        layoutOpenserver.setVisibility(View.GONE);
        layoutULike.setVisibility(View.GONE);
        btnTell.setVisibility(View.GONE);
        layouFanli.setVisibility(View.GONE);
        btnLookMoreFanli.setVisibility(View.GONE);
        // The adapter is attached now with the empty list so getUlike can fill it later with
        // notifyDataSetChanged.
        gameDetuLikeRecyAdapter = new GameDetuLikeRecyAdapter(ulikeList, this);
        recyUlike.setAdapter(gameDetuLikeRecyAdapter);
        gameProgressbar.setText("开始游戏");
        // Progress 100 fills the bar, so its label reads as a plain button before any download
        // state is known.
        gameProgressbar.setProgress(100);
        gameProgressbarMuch.setText("下载游戏");
        gameProgressbarMuch.setProgress(100);
        getData();
        getUlike();
        getGift();

        // The scroll listener API exists only from Android M; on older devices the title keeps its
        // layout visibility.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The toolbar title appears once the page has scrolled 320 px or more, e.g. at
                    // scrollY 400 it shows and at 200 it hides; the two checks together cover
                    // every value.
                    if (scrollY >= 320) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                    if (scrollY < 320) {
                        tvTitle.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        // When MCUtils.isShenhePass() is false, the bottom download bar and the download button
        // are removed. The scroll view's margins are also replaced by a single 44 dp top margin.
        if (!MCUtils.isShenhePass()) {
            game_detail_down.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
            params.setMargins(0, SizeUtils.dp2px(44), 0, 0);
            nestedScrollView.setLayoutParams(params);
            btnDown.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches the gift list with sdk_version fixed at "1". The section shows only for a non-empty
     * list, and more than three gifts (e.g. 5) also reveal the look-more toggle that switches the
     * adapter to show all.
     */
    private void getGift() {
        OkGo.<McResponse<ArrayList<GameDetGiftBean>>>post(HttpCom.GAME_DET_GIFT)
                .tag(this)
                .params("sdk_version", "1")
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<ArrayList<GameDetGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {

                        ArrayList<GameDetGiftBean> list = response.body().data;
                        if (list != null && list.size() > 0) {
                            layoutGameGift.setVisibility(View.VISIBLE);
                            gameDetGiftRecyAdapter = new GameDetGiftRecyAdapter(list, GameDetActivity.this);
                            recyGameGift.setAdapter(gameDetGiftRecyAdapter);
                            if (list.size() > 3) {
                                btnLookMoreGift.setVisibility(View.VISIBLE);
                            } else {
                                btnLookMoreGift.setVisibility(View.GONE);
                            }

                        } else {
                            layoutGameGift.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GameDetGiftBean>>> response) {
                        layoutGameGift.setVisibility(View.GONE);
                        // The error is logged only when the response holds an exception; the
                        // section is hidden in every error case.
                        if (response.getException() != null)
                            MCLog.e("游戏详情礼包失败", MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * Requests up to 8 recommended games (getnum) for this game; a null or empty list returns
     * early, leaving the section hidden from initView.
     */
    private void getUlike() {
        OkGo.<McResponse<ArrayList<GassUlikeBean>>>post(HttpCom.GAME_ULIKE)
                .tag(this)
                .params("sdk_version", gameType)
                .params("getnum", "8")
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<ArrayList<GassUlikeBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<GassUlikeBean>>> response) {

                        ArrayList<GassUlikeBean> list = response.body().data;
                        if (list == null || list.size() == 0) return;
                        layoutULike.setVisibility(View.VISIBLE);
                        // Appending keeps the adapter's list reference valid; getUlike is only
                        // called once from initView, so there is no earlier content in the list.
                        ulikeList.addAll(list);
                        gameDetuLikeRecyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<GassUlikeBean>>> response) {
                        if (response.getException() != null)
                            MCLog.e("猜你喜欢失败", MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * Loads the game detail and drives most of the page. The collect label and the progress-bar
     * state are set last, after every section has been filled from data.
     */
    private void getData() {
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DET)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        // Stored before any view is filled, so the click handlers can rely on it
                        // once this callback has run.
                        data = response.body().data;
                        tvTitle.setText(data.getGame_name());
                        Glide.with(MCUtils.con)
                                .load(data.getIcon())
                                .apply(GlideUtils.getInstance().getApply())
                                .into(imgGame);
                        tvGameName.setText(data.getGame_name());
                        tvType.setText(data.getGame_type_name());
                        // Installable games (sdk_version "1") show the file size; any other
                        // version shows the player count followed by "人在玩" (people playing).
                        if (data.getSdk_version().equals("1")) {
                            tvSize.setText(data.getGame_size());
                        } else {
                            tvSize.setText(data.getPlay_num() + "人在玩");
                        }

                        // Downloads are unavailable when sdk_version is not "3" and xia_status is
                        // 0, so the hint replaces both download controls. Otherwise, micro == 1
                        // shows the micro-client download row and any other value shows the big
                        // progress bar.
                        if (!data.getSdk_version().equals("3") && data.getXia_status() == 0) {
                            tvDownHint.setVisibility(View.VISIBLE);
                            llLayoutDown.setVisibility(View.GONE);
                            gameProgressbarMuch.setVisibility(View.GONE);
                        } else {
                            tvDownHint.setVisibility(View.GONE);
                            if (data.getMicro() == 1) {
                                llLayoutDown.setVisibility(View.VISIBLE);
                                gameProgressbarMuch.setVisibility(View.GONE);
                            } else {
                                llLayoutDown.setVisibility(View.GONE);
                                gameProgressbarMuch.setVisibility(View.VISIBLE);
                            }
                        }
                        // Labels fill from the left, for 1 to 5 tags only; each case sets exactly
                        // its count, e.g. 3 tags show labels 1-3 and leave 4 and 5 hidden. Any
                        // other count matches no case, so no label shows.
                        List<String> tags = MCUtils.Separation(data.getGame_tag());
                        switch (tags.size()) {
                            case 5:
                                tvLable1.setVisibility(View.VISIBLE);
                                tvLable1.setText(tags.get(0));
                                tvLable2.setVisibility(View.VISIBLE);
                                tvLable2.setText(tags.get(1));
                                tvLable3.setVisibility(View.VISIBLE);
                                tvLable3.setText(tags.get(2));
                                tvLable4.setVisibility(View.VISIBLE);
                                tvLable4.setText(tags.get(3));
                                tvLable5.setVisibility(View.VISIBLE);
                                tvLable5.setText(tags.get(4));
                                break;
                            case 4:
                                tvLable1.setVisibility(View.VISIBLE);
                                tvLable1.setText(tags.get(0));
                                tvLable2.setVisibility(View.VISIBLE);
                                tvLable2.setText(tags.get(1));
                                tvLable3.setVisibility(View.VISIBLE);
                                tvLable3.setText(tags.get(2));
                                tvLable4.setVisibility(View.VISIBLE);
                                tvLable4.setText(tags.get(3));
                                break;
                            case 3:
                                tvLable1.setVisibility(View.VISIBLE);
                                tvLable1.setText(tags.get(0));
                                tvLable2.setVisibility(View.VISIBLE);
                                tvLable2.setText(tags.get(1));
                                tvLable3.setVisibility(View.VISIBLE);
                                tvLable3.setText(tags.get(2));
                                break;
                            case 2:
                                tvLable1.setVisibility(View.VISIBLE);
                                tvLable1.setText(tags.get(0));
                                tvLable2.setVisibility(View.VISIBLE);
                                tvLable2.setText(tags.get(1));
                                break;
                            case 1:
                                tvLable1.setVisibility(View.VISIBLE);
                                tvLable1.setText(tags.get(0));
                                break;
                        }

                        // The notice row appears only when an article with a title exists;
                        // otherwise it stays hidden from initView.
                        if (data.getArticle() != null && data.getArticle().getTitle() != null) {
                            btnTell.setVisibility(View.VISIBLE);
                            tvGonggao.setText(data.getArticle().getTitle());
                        }

                        // Screenshots go into the horizontal strip; a null or empty list hides the
                        // whole strip.
                        if (data.getScreenshots() != null && data.getScreenshots().size() != 0) {
                            initHorizontalSorollView(data.getScreenshots());
                        } else {
                            gameInfoImagesLayout.setVisibility(View.GONE);
                        }

                        // Intros under 80 characters show in full. Longer ones show the first 80
                        // plus "..." and the look-more toggle, e.g. a 120-character intro shows 80
                        // characters collapsed; a text of exactly 80 characters also takes the
                        // collapsed branch.
                        if (data.getIntroduction() == null || data.getIntroduction().equals("")) {
                            btnLookMore.setVisibility(View.GONE);
                        } else {
                            if (data.getIntroduction().length() < 80) {
                                tvGameCon.setText(data.getIntroduction());
                                btnLookMore.setVisibility(View.GONE);
                            } else {
                                tvGameCon.setText(data.getIntroduction().substring(0, 80) + "...");
                                btnLookMore.setVisibility(View.VISIBLE);
                                tvLookMore.setText("查看全部");
                                imgJiantou.setBackgroundResource(R.mipmap.view_btn_arrow1);
                            }
                        }

                        // Builds one welfare list for the activity adapter from the rebate (type
                        // 1) and each activity (type 4, with its id). The rebate's set_text is
                        // shown separately in the rebate block.
                        if (data.getFuli() != null) {
                            ArrayList<GameWelfare> welfareList = new ArrayList<>();
                            if (data.getFuli().getRebate() != null) {
                                // The rebate line is added only when MCUtils.effectiveDiscount
                                // accepts its money value; with money 100 and ratio 10 it promises
                                // a 10% bound-coin return on single top-ups of 100 or more.
                                if (MCUtils.effectiveDiscount(data.getFuli().getRebate().getMoney())) {
                                    GameDetBean.FuliBean.RebateBean rebate = data.getFuli().getRebate();
                                    GameWelfare gameWelfare = new GameWelfare();
                                    gameWelfare.type = 1;
                                    gameWelfare.con = "游戏内单次充值" + rebate.getMoney() + "以上，即可返还" + rebate.getRatio() + "%绑币";
                                    welfareList.add(gameWelfare);
                                }
                                if (!TextUtils.isEmpty(data.getFuli().getRebate().getSet_text())) {
                                    layouFanli.setVisibility(View.VISIBLE);
                                    tvFanliMsg.setText(data.getFuli().getRebate().getSet_text());

                                    // The line count is only known after layout, so it is read in
                                    // a one-shot pre-draw listener that removes itself before
                                    // doing anything else.
                                    tvFanliMsg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            tvFanliMsg.getViewTreeObserver().removeOnPreDrawListener(this);
                                            // 获取行数

                                            fanliMsgLins = tvFanliMsg.getLineCount();
                                            // More than 7 lines collapses the text to 7 and offers
                                            // the look-more toggle; e.g. 10 lines shows 7 and
                                            // keeps 10 for expanding.
                                            if (fanliMsgLins > 7) {
                                                // 只显示前7行
                                                tvFanliMsg.setMaxLines(7);
                                                btnLookMoreFanli.setVisibility(View.VISIBLE);
                                            } else {
                                                btnLookMoreFanli.setVisibility(View.GONE);
                                            }
                                            Log.i("TextView 行数", tvFanliMsg.getLineCount() + "");
                                            // Returning false cancels this draw pass, so the next
                                            // pass uses the new max-lines value.
                                            return false;
                                        }
                                    });

                                }


                            }

                            if (data.getFuli().getHuodong() != null && data.getFuli().getHuodong().size() > 0) {
                                List<GameDetBean.FuliBean.HuodongBean> hdList = data.getFuli().getHuodong();
                                for (int i = 0; i < hdList.size(); i++) {
                                    GameDetBean.FuliBean.HuodongBean bean = hdList.get(i);
                                    GameWelfare gameWelfare = new GameWelfare();
                                    gameWelfare.type = 4;
                                    gameWelfare.id = bean.getId();
                                    gameWelfare.con = bean.getTitle();
                                    welfareList.add(gameWelfare);
                                }
                            }
                            // The welfare block becomes visible only when isShenhePass() is true,
                            // but the adapter is attached either way; more than 5 items reveal its
                            // look-more toggle.
                            if (welfareList.size() > 0) {

                                if (MCUtils.isShenhePass()) {

                                    layoutFuli.setVisibility(View.VISIBLE);
                                }
                                if (welfareList.size() > 5) {
                                    btnLookMoreAct.setVisibility(View.VISIBLE);
                                } else {
                                    btnLookMoreAct.setVisibility(View.GONE);
                                }
                                gameDetActRecyAdapter = new GameDetActRecyAdapter(welfareList, GameDetActivity.this);
                                recyAct.setAdapter(gameDetActRecyAdapter);
                            }
                        }

                        // The open-server section appears only for a non-empty server list.
                        ArrayList<GameDetBean.ServerBean> slist = data.getServer();
                        if (slist != null && slist.size() > 0) {
                            layoutOpenserver.setVisibility(View.VISIBLE);
                            gameDetServerRecyAdapter = new GameDetServerRecyAdapter(slist, GameDetActivity.this);
                            recyOpenserver.setAdapter(gameDetServerRecyAdapter);
                        }


                        // collect_status "0" means not collected; gameCollect later flips this
                        // same field and label.
                        if (data.getCollect_status().equals("0")) {
                            tvCollect.setText("收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collet_n);
                        } else {
                            tvCollect.setText("取消收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collect_s);
                        }

                        // For installable games, onResume is reused to set the progress bar from
                        // the local download record; other games just get the start-game label.
                        if (data.getSdk_version().equals("1")) {
                            onResume();
                        } else {
                            gameProgressbarMuch.setText("开始游戏");
                            gameProgressbarMuch.setProgress(100);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        if (response.getException() != null)
                            MCLog.e("获取游戏详情失败", MCUtils.getErrorString(response));
                    }
                });

    }


    /**
     * Each Aria handler first needs dbGame, then ignores any task whose key is not this game's
     * stored URL, since the registered listener may hear other downloads too.
     */
    @Download.onWait
    void onWait(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            gameProgressbarMuch.setText("等待");
            gameProgressbarMuch.setProgress(task.getPercent());
        }
    }

    /**
     * The preparing state shows "准备" with the task's current percent.
     */
    @Download.onPre
    protected void onPre(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            gameProgressbarMuch.setText("准备");
            gameProgressbarMuch.setProgress(task.getPercent());
        }
    }

    @Download.onTaskStart
    void taskStart(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {

        }
    }

    /**
     * The percent is computed from current bytes over file size instead of task.getPercent(),
     * giving two decimals; e.g. 52,428,800 of 104,857,600 bytes shows "50.00%".
     */
    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {
            double current = task.getCurrentProgress();
            double downloadSpeed = task.getFileSize();
            double p = current / downloadSpeed * 100;
            String pp = df.format(p);
            // df drops the leading zero below 1, so it is added here: 0.5 formats as ".50" and
            // shows as "0.50%".
            if (p < 1) {
                gameProgressbarMuch.setText("0" + pp + "%");
            } else {
                gameProgressbarMuch.setText(pp + "%");
            }
            gameProgressbarMuch.setProgress((float) p);
        }

    }

    @Download.onTaskResume
    void taskResume(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {

        }
    }

    /**
     * A stopped task keeps its percent and offers "继续下载" (continue download); tapping the bar then
     * goes through DownOrOpenGame with the stored status.
     */
    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {

            gameProgressbarMuch.setText("继续下载");
            gameProgressbarMuch.setProgress(task.getPercent());
        }
    }

    /**
     * Cancel and fail both reset the bar to full with a label, so it reads as a button again.
     */
    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {

            gameProgressbarMuch.setText("下载游戏");
            gameProgressbarMuch.setProgress(100);
        }
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {

            gameProgressbarMuch.setText("下载失败");
            gameProgressbarMuch.setProgress(100);
        }
    }

    /**
     * Completion shows "安装" (install); onResume later rechecks the file and the package when the
     * page returns.
     */
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        if (dbGame == null) {
            return;
        }
        if (task.getKey().equals(dbGame.url)) {

            gameProgressbarMuch.setText("安装");
            gameProgressbarMuch.setProgress(100);
        }
    }

    /**
     * Rebuilds the progress-bar label from the stored download status each time the page returns
     * to the foreground, since downloads and installs may have changed meanwhile. With no stored
     * record, the bar keeps its current label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This local variable shadows the field and is copied to it only when a record exists, so
        // an earlier field value survives a missing record.
        DBGame dbGame = SQLiteDbHelper.getGame(game_id);
        if (dbGame != null) {
            MCLog.e("数据不为空", "数据不为空");
            this.dbGame = dbGame;
            switch (dbGame.status) {
                case 0://未下载
                case 6:
                    gameProgressbarMuch.setText("下载游戏");
                    gameProgressbarMuch.setProgress(100);
                    break;
                case 1://已经暂停
                    // Paused: the percent comes from Aria's unfinished task whose key equals the
                    // stored URL; with no match, the bar keeps its previous progress.
                    List<DownloadEntity> downloadEntities = Aria.download(this).getAllNotCompleteTask();
                    DownloadEntity downloadEntity;
                    for (int i = 0; i < downloadEntities.size(); i++) {
                        downloadEntity = downloadEntities.get(i);
                        if (downloadEntity.getKey().equals(dbGame.url)) {
                            gameProgressbarMuch.setProgress(downloadEntity.getPercent());
                        }
                    }
                    gameProgressbarMuch.setText("继续下载");
                    break;
                case 2://下载完成（ 文件存在）
                case 3://安装完毕
                    // Statuses 2 and 3 are re-derived from the device and written back. An
                    // installed package becomes 3 ("打开", open), a missing APK at the game path
                    // becomes 6 (download again), and an existing file becomes 2 (install).
                    if (AppUtils.isAppInstalled(dbGame.packageName)) {
                        dbGame.status = 3;
                        SQLiteDbHelper.addGame(dbGame);
                        gameProgressbarMuch.setProgress(100);
                        gameProgressbarMuch.setText("打开");
                    } else if (!FileUtils.isFileExists(FileTools.getInstance().getGamePath(game_id))) {
                        dbGame.status = 6;
                        SQLiteDbHelper.addGame(dbGame);
                        gameProgressbarMuch.setProgress(100);
                        gameProgressbarMuch.setText("下载游戏");
                    } else {
                        dbGame.status = 2;
                        SQLiteDbHelper.addGame(dbGame);
                        gameProgressbarMuch.setProgress(100);
                        gameProgressbarMuch.setText("安装");
                        SQLiteDbHelper.addGame(dbGame);
                    }
                    break;
                case 7://等待
                    gameProgressbarMuch.setText("等待");
                    // Waiting shows an empty bar.
                    gameProgressbarMuch.setProgress(0);
                    break;
                case 5://下载失败
                    gameProgressbarMuch.setText("下载失败");
                    gameProgressbarMuch.setProgress(100);
                    break;
                case 8://准备
                    // Preparing looks up the percent the same way as the paused case, reusing that
                    // case's local variables.
                    downloadEntities = Aria.download(this).getAllNotCompleteTask();
                    for (int i = 0; i < downloadEntities.size(); i++) {
                        downloadEntity = downloadEntities.get(i);
                        if (downloadEntity.getKey().equals(dbGame.url)) {
                            gameProgressbarMuch.setProgress(downloadEntity.getPercent());
                        }
                    }
                    gameProgressbarMuch.setText("准备");
                    break;
            }

        }

    }

    /**
     * Unregisters the Aria listener registered in onCreate, so callbacks stop reaching this
     * activity once it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    /**
     * One handler serves every clickable control. The download-page, share and collect buttons
     * first send anyone without a stored user to LoginActivity and do nothing else.
     */
    @OnClick({R.id.btn_back, R.id.game_progressbar_much, R.id.game_progressbar, R.id.btn_down, R.id.btn_share, R.id.btn_collect, R.id.btn_lookMore, R.id.btn_down_weiduan, R.id.btn_tell, R.id.btn_lookMoreGift, R.id.btn_lookMoreAct, R.id.btn_lookMoreFanli})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_down || view.getId() == R.id.btn_share || view.getId() == R.id.btn_collect) {
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
        }

        switch (view.getId()) {
            case R.id.btn_share://分享
                if (data == null) {
                    break;
                }
                // Downloadable games share their detail-page URL; others share their play URL.
                if (data.getSdk_version().equals("1")) {
                    shareGame(data.getGame_name(), data.getFeatures(), data.getIcon(), data.getPlay_detail_url());
                } else {
                    shareGame(data.getGame_name(), data.getFeatures(), data.getIcon(), data.getPlay_url());
                }
                MobclickAgent.onEvent(this, "gameDetail_share");
                break;
            // Both progress bars go through DownOrOpenGame, which picks web play or download by
            // sdk_version.
            case R.id.game_progressbar_much:
                DownOrOpenGame();
                MobclickAgent.onEvent(this, "gameDetail_openOrDownGame");
                break;
            case R.id.game_progressbar://打开游戏

                DownOrOpenGame();
                MobclickAgent.onEvent(this, "gameDetail_openOrDownGame");
                break;
            case R.id.btn_collect://收藏
                if (data == null) {
                    ToastUtils.showShort("未获取到收藏信息");
                } else {
                    gameCollect();
                }
                MobclickAgent.onEvent(this, "gameDetail_shoucang");
                break;
            case R.id.btn_down://下载页面
                Intent intentTo = new Intent(this, MyGameActivity.class);
                intentTo.putExtra("pos", 1);
                startActivity(intentTo);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_lookMore://游戏详情 查看全部
                // Toggles on the label text, where "收起" (collapse) means the intro is currently
                // expanded. The button is only visible for intros of 80 or more characters, so
                // substring(0, 80) always has enough text.
                if (tvLookMore.getText().toString().equals("收起")) {
                    tvGameCon.setText(data.getIntroduction().substring(0, 80) + "...");
                    tvLookMore.setText("查看全部");
                    imgJiantou.setBackgroundResource(R.mipmap.view_btn_arrow1);
                } else {
                    tvGameCon.setText(data.getIntroduction());
                    tvLookMore.setText("收起");
                    imgJiantou.setBackgroundResource(R.mipmap.view_btn_arrow2);
                }
                break;
            // Opens the micro-client URL in a browser; this row is only visible when micro is 1.
            case R.id.btn_down_weiduan://下载页面 微端下载
                MCUtils.toBrowser(this, data.getMicro_url());
                break;
            case R.id.btn_tell://详情 告示
                Intent intent = new Intent(GameDetActivity.this, NewsDetActivity.class);
                intent.putExtra("id", data.getArticle().getId());
                startActivity(intent);
                break;
            case R.id.btn_lookMoreGift://礼包详情
                // The gift and activity toggles switch their adapter between a full and a
                // shortened list and swap the arrow icon; the label text holds the current state.
                if (tvLookMoreGift.getText().toString().equals("查看全部")) {
                    tvLookMoreGift.setText("收起");
                    imgJiantou3.setBackgroundResource(R.mipmap.view_btn_arrow2);
                    gameDetGiftRecyAdapter.ShowAll(true);
                } else {
                    tvLookMoreGift.setText("查看全部");
                    imgJiantou3.setBackgroundResource(R.mipmap.view_btn_arrow1);
                    gameDetGiftRecyAdapter.ShowAll(false);
                }
                break;
            case R.id.btn_lookMoreAct://活动
                if (tvLookMoreAct.getText().toString().equals("查看全部")) {
                    tvLookMoreAct.setText("收起");
                    imgJiantou2.setBackgroundResource(R.mipmap.view_btn_arrow2);
                    gameDetActRecyAdapter.ShowAll(true);
                } else {
                    tvLookMoreAct.setText("查看全部");
                    imgJiantou2.setBackgroundResource(R.mipmap.view_btn_arrow1);
                    gameDetActRecyAdapter.ShowAll(false);
                }
                break;
            case R.id.btn_lookMoreFanli://返利
                // Expanding restores the line count measured in the pre-draw listener; collapsing
                // returns to 7 lines.
                if (tvLookMoreFanli.getText().toString().equals("查看全部")) {
                    tvLookMoreFanli.setText("收起");
                    tvFanliMsg.setMaxLines(fanliMsgLins);
                    imgJiantouFanli.setBackgroundResource(R.mipmap.view_btn_arrow2);
                } else {
                    tvLookMoreFanli.setText("查看全部");
                    imgJiantouFanli.setBackgroundResource(R.mipmap.view_btn_arrow1);
                    tvFanliMsg.setMaxLines(7);
                }
                break;
        }
    }

    /**
     * State for the share flow: shareGame fills these fields, and the Handler reads them once a
     * share target is picked.
     */
    private SharePopupWindow sharePopupWindow;
    private String shareTitle;
    private String shareMsg;
    private String shareIconUrl;
    private String shareUrl;

    /**
     * Requires title, icon and url, and shows a failure toast and stops if any is empty. An empty
     * or whitespace-only message is replaced by a fixed default text, then a new popup opens at
     * the bottom of the page.
     */
    public void shareGame(String title, String msg, String icon, String url) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(icon) || TextUtils.isEmpty(url)) {
            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(GameDetActivity.this, "分享失败,参数为空!");
            return;
        }
        Log.i(TAG, "js交互分享所需参数" + "title:" + title + ",message:" + msg + ",icon:" + icon + ",url:" + url);

        shareTitle = title;
        if (ObjectUtils.isEmpty(msg) || StringUtils.isTrimEmpty(msg)) {
            shareMsg = "小游戏乐园(games.example)-你的专属游戏伙伴";
        } else {
            shareMsg = msg;
        }
        shareIconUrl = icon;
        shareUrl = url;
        //显示菜单
        sharePopupWindow = new SharePopupWindow(GameDetActivity.this, shareItemsOnClick);
        if (!sharePopupWindow.isShowing()) {
            sharePopupWindow.showAtLocation(game_detail_main,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }

    /**
     * Dismisses the popup, then maps the tapped target to a Handler code: btn_qq sends 1,
     * btn_kongjian 2, btn_weixin 3 and btn_pengyouquan 4; other ids do nothing.
     */
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            sharePopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_weixin:
                    shareItemsClickHandler.sendEmptyMessage(3);

                    break;
                case R.id.btn_pengyouquan:
                    shareItemsClickHandler.sendEmptyMessage(4);

                    break;
                case R.id.btn_kongjian:
                    shareItemsClickHandler.sendEmptyMessage(2);

                    break;
                case R.id.btn_qq:
                    shareItemsClickHandler.sendEmptyMessage(1);

                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Runs the chosen share from the activity thread's message queue after the popup has closed.
     * The boolean argument is true for QQ friend and WeChat friend and false for Qzone and
     * Moments.
     */
    Handler shareItemsClickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    //QQ好友
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true, 0);
                    break;
                case 2:
                    //QQ空间
                    ThirdUtils.QQShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false, 0);
                    break;
                case 3:
                    //微信好友
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, true, 0);
                    break;
                case 4:
                    //微信朋友圈
                    ThirdUtils.WXShare(GameDetActivity.this, shareTitle, shareMsg, shareUrl, shareIconUrl, false, 0);
                    break;
            }
        }

    };

    /**
     * Does nothing until data has loaded. Games whose sdk_version is not "1" open play_url in a
     * web view after a login check; for "1", the stored download status picks the action.
     */
    private void DownOrOpenGame() {
        if (data == null) return;
        if (!data.getSdk_version().equals("1")) {//不是下载
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                // A URL that is null, empty or the literal text "null" aborts with a toast.
                if (data.getPlay_url() == null || data.getPlay_url().equals("") || data.getPlay_url().equals("null")) {
                    MCUtils.TS("进入游戏失败！游戏链接为空");
                    MCLog.e(TAG, "游戏链接为空");
                    return;
                }
                MCUtils.openWeb(this, data.getPlay_url(), false, true, true, false);
            }
        } else {//下载

            DBGame dbGame = SQLiteDbHelper.getGame(game_id);
            // With no record yet, play_url is resolved to the real file URL by getGameDowmUrl,
            // which also creates the record.
            if (dbGame == null) {
                if (data.getPlay_url() == null || data.getPlay_url().equals("") || data.getPlay_url().equals("null")) {
                    MCLog.e(TAG, "下载链接为空");
                    MCUtils.TS("下载失败！下载链接为空");
                    return;
                }

                getGameDowmUrl(null);
            } else {
                // Keeps the field current so the Aria handlers match this record's URL.
                this.dbGame = dbGame;
                MCLog.e("按钮状态", dbGame.status + "");
                switch (dbGame.status) {
                    case 0://未下载
                    case 1://已经暂停
                    case 5://下载失败
                    case 6:
                        // A failed download (5) fetches a fresh URL first; statuses 0, 1 and 6
                        // restart DownLoadService with the stored url and id.
                        if (dbGame.status == 5) {
                            getGameDowmUrl(dbGame);
                        } else {
                            //下载
                            Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                            intent.putExtra("url", dbGame.url);
                            intent.putExtra("id", dbGame.id);
                            startService(intent);
                        }
                        break;


                    case 2://下载完成（ 文件存在）
                        // Installs the APK from the per-game path that onResume checks.
                        MCUtils.installAPK(FileTools.getInstance().getGamePath(game_id));
                        break;
                    case 3://安装完毕
                        //打开游戏
                        MCUtils.OpenGame(dbGame.packageName);
                        break;
                    // Waiting, preparing and status 4 all fall through to stopping the Aria task
                    // for the stored URL and labelling the bar to continue.
                    case 7://等待
                    case 8://准备

                    case 4:
                        Aria.download(this).load(dbGame.url).stop();
                        gameProgressbarMuch.setText("继续下载");
                        break;


                }
            }


        }
    }

    /**
     * Fetches the real file URL from play_url. A URL whose last four characters are ".apk" (e.g.
     * ending "game.apk") starts DownLoadService and records the game: a new record with status 7
     * (waiting) when none was passed, otherwise the passed record updated with the new URL. Any
     * other ending opens the URL in a browser.
     */
    private void getGameDowmUrl(final DBGame dbGame) {
        OkGo.<McResponse<GameUrlBean>>get(data.getPlay_url())
                .tag(this)
                .execute(new JsonCallback<McResponse<GameUrlBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameUrlBean>> response) {
                        GameUrlBean gameUrlBean = response.body().data;
                        String url = gameUrlBean.getUrl();
                        String substring = url.substring(url.length() - 4, url.length());
                        Log.i(TAG, "链接后缀：" + substring);
                        if (substring.equals(".apk")) {
                            Intent intent = new Intent(GameDetActivity.this, DownLoadService.class);
                            intent.putExtra("url", gameUrlBean.getUrl());
                            intent.putExtra("id", gameUrlBean.getGame_id());
                            startService(intent);
                            if (dbGame == null) {
                                GameDetActivity.this.dbGame = new DBGame();
                                GameDetActivity.this.dbGame.status = 7;
                                GameDetActivity.this.dbGame.icon = GameDetActivity.this.data.getIcon();
                                GameDetActivity.this.dbGame.id = GameDetActivity.this.data.getId();
                                GameDetActivity.this.dbGame.name = GameDetActivity.this.data.getGame_name();
                                GameDetActivity.this.dbGame.url = gameUrlBean.getUrl();
                                SQLiteDbHelper.addGame(GameDetActivity.this.dbGame);
                            } else {
                                dbGame.url = gameUrlBean.getUrl();
                                GameDetActivity.this.dbGame = dbGame;
                                SQLiteDbHelper.addGame(dbGame);
                            }


                        } else {
                            MCUtils.toBrowser(GameDetActivity.this, url);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<GameUrlBean>> response) {
                        // Errors that carry an exception are both logged and shown to the user as
                        // a toast.
                        if (response.getException() != null) {
                            MCLog.e("获取下载地址失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //收藏
    private void gameCollect() {

        // Sends the opposite of the current collect state: "0" sends 1, and any other value sends
        // 0.
        String status = data == null ? "0" : data.getCollect_status();
        OkGo.<McResponse<ArrayList>>post(HttpCom.GAME_Collect)
                .tag(this)
                .params("game_id", game_id)
                .params("status", status.equals("0") ? 1 : 0)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        // The response body is not inspected; a successful response alone flips
                        // the local status, label and icon, matching how getData set them.
                        ArrayList list = response.body().data;
                        if (data.getCollect_status().equals("0")) {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(GameDetActivity.this, "已收藏");
                            data.setCollect_status("1");
                            tvCollect.setText("取消收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collect_s);
                        } else {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(GameDetActivity.this, "已取消收藏");
                            data.setCollect_status("0");
                            tvCollect.setText("收藏");
                            imgCollect.setBackgroundResource(R.mipmap.game_btn_collet_n);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        if (response.getException() != null)
                            MCLog.e("收藏接口失败", MCUtils.getErrorString(response));
                    }
                });
    }


    //横向滚动截图
    private void initHorizontalSorollView(List<String> list) {

        // Each screenshot becomes a fixed 131 x 233 pt rounded image, with the placeholder shown
        // until Glide loads the image or fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.game_bg_position)
                .placeholder(R.mipmap.game_bg_position);
        try {
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FilletImageView fi = new FilletImageView(this);
                fi.setImageDrawable(getResources().getDrawable(R.mipmap.game_bg_position));
                params.height = AdaptScreenUtils.pt2Px(233);
                params.width = AdaptScreenUtils.pt2Px(131);
                // Every image after the first gets a 10 pt left gap, so n images take n*131 +
                // (n-1)*10 pt; e.g. 3 images take 413 pt.
                if (i != 0) {
                    params.leftMargin = AdaptScreenUtils.pt2Px(10);
                }
                fi.setLayoutParams(params);
                fi.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = list.get(i);
                // Entries with a URL are loaded, then added; an empty URL still adds the
                // placeholder image, so the strip keeps one slot per entry.
                if (list.size() > 0 && !TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(MCUtils.con)
                                .load(url)
                                .apply(options)
                                .into(fi);
                        gameInfoImagesLayout.addView(fi);
                    }
                } else {
                    gameInfoImagesLayout.addView(fi);
                }


                fi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        } catch (Exception e) {
            // Any exception ends the loop and is logged; images already added stay in the strip.
            Log.e("空指针了", e.toString());
        }


    }


    /**
     * Opens the share home page. It reuses MCUtils.shareBean when already cached; otherwise it
     * fetches the bean once and caches it for later calls.
     */
    private void getShareUrl() {
        if (MCUtils.shareBean != null) {
            MCUtils.openWeb(this, MCUtils.shareBean.getHome_url(), false, false, false, false);
            return;
        }

        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        ShareBean shareBean = response.body().data;
                        MCUtils.shareBean = shareBean;
                        MCUtils.openWeb(GameDetActivity.this, shareBean.getHome_url(), false, false, false, false);
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        if (response.getException() != null) {

                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

}
