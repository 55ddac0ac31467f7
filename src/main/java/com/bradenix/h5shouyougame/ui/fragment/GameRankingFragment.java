/*
 * Shows a paged game ranking: the first three games fill a fixed podium of three slots, and the
 * whole accumulated list is handed to a RecyclerView adapter. getData posts the ranking request
 * using the ranking kind from setType, the page number in limit and the SDK kind in game_type,
 * then appends the reply to the shared list. The initial lazy load, a pull to refresh and the two
 * bus events all restart at page 1, while load-more moves on to the next page. setData and the
 * three slot methods fill the podium only for page 1 replies, and each slot's button and label
 * lead to the detail screen, the login screen or the game's play URL.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.GameRankingRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.GameDetActivity;
import com.bradenix.h5shouyougame.ui.activity.LoginActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;

public class GameRankingFragment extends BaseFragment {

    private static final String TAG = "GameRankingFragment";

    /**
     * Each podium slot has five views, and the slot methods and setData show or hide all five
     * together so a slot is never half drawn.
     */
    @BindView(R.id.img_hg_one)
    ImageView imgHgOne;
    @BindView(R.id.img_icon_one)
    NiceImageView imgIconOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.btn_down_one)
    TextView btnDownOne;
    @BindView(R.id.img_hg_two)
    ImageView imgHgTwo;
    @BindView(R.id.img_icon_two)
    NiceImageView imgIconTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.btn_down_two)
    TextView btnDownTwo;
    @BindView(R.id.img_hg_three)
    ImageView imgHgThree;
    @BindView(R.id.img_icon_three)
    NiceImageView imgIconThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;
    @BindView(R.id.btn_down_three)
    TextView btnDownThree;

    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    /**
     * Tapping a slot's label always opens the detail screen for the game in that slot, whatever
     * its sdk_version.
     */
    @BindView(R.id.layout_one)
    TextView layoutOne;
    @BindView(R.id.layout_twe)
    TextView layoutTwe;
    @BindView(R.id.layout_three)
    TextView layoutThree;


    /**
     * Page number sent as "p". It starts at 1, is reset to 1 by refresh and the bus events, and is
     * increased by load-more. A value of 1 also tells getData to clear the list and tells setData
     * to redraw the podium.
     */
    private int limit = 1;
    /**
     * Ranking kind set by setType and read on every request, so it must be set before the first
     * load to take effect on it.
     */
    private int type;
    /**
     * Value sent as sdk_version: 3 or 1, picked in initView from MCUtils.gameType and later
     * switched by the bus events.
     */
    private int game_type;
    private GameRankingRecyAdapter gameRankingRecyAdapter;
    /**
     * The same list object is given to the adapter, so pages appended here are what the adapter
     * shows once notified.
     */
    ArrayList<GameBean> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        // Binding must come first because every line below touches a bound view.
        ButterKnife.bind(this, view);
        // Registration lets RankingH5 and RankingSY receive bus events; onDestroy undoes it.
        BusUtils.register(this);
        tvNoData.setText("暂无游戏");
        // Only a gameType of "2" selects 3; any other value, including an unexpected one, selects
        // 1.
        if (MCUtils.gameType.equals("2")) {
            game_type = 3;
        } else {
            game_type = 1;
        }
        imgIconOne.isCircle(true);
        imgIconTwo.isCircle(true);
        imgIconThree.isCircle(true);
        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes getData clear the list before the new first page
                // arrives.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only advances the page; if the request fails, onError lowers limit
                // again so the same page is asked for next time.
                limit = limit + 1;
                getData();
            }
        });

        // The adapter is created before any request, because getData calls notifyDataSetChanged on
        // it.
        gameRankingRecyAdapter = new GameRankingRecyAdapter(list, getActivity());
        recyGame.setAdapter(gameRankingRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        // getData uses the adapter and bound views, so this relies on initView having already run.
        getData();
    }

    /**
     * Only stores the value; nothing reloads, so a change shows on the next request.
     */
    public void setType(int position) {
        this.type = position;
    }

    /**
     * Runs on the main thread because it touches views through getData; switches to SDK kind 3 and
     * reloads from page 1.
     */
    @BusUtils.Bus(tag = "RANKING_H5", threadMode = BusUtils.ThreadMode.MAIN)
    public void RankingH5() {
        game_type = 3;
        limit = 1;
        getData();
    }

    /**
     * Same as RankingH5 but switches to SDK kind 1.
     */
    @BusUtils.Bus(tag = "RANKING_SY", threadMode = BusUtils.ThreadMode.MAIN)
    public void RankingSY() {
        game_type = 1;
        limit = 1;
        getData();
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_game_ranking;
    }

    /**
     * Builds one POST for the current type, page and SDK kind. For example, type 1, limit 2 and
     * game_type 3 send recommend=2, p=2 and sdk_version=3.
     */
    private void getData() {
        PostRequest request = OkGo.post(HttpCom.GAME_Ranking);

        // Type 0 maps to "0" and type 1 to "2"; every other type, including negative values, maps
        // to "3".
        if (type == 0) {
            request.params("recommend", "0", new boolean[0]);
        } else if (type == 1) {
            request.params("recommend", "2", new boolean[0]);
        } else {
            request.params("recommend", "3", new boolean[0]);
        }
        // The page number is sent as a string, made by concatenating limit with an empty string.
        request.params("p", limit + "", new boolean[0]);
        request.params("sdk_version", game_type, new boolean[0]);


        // On page 1 the old rows are removed and the adapter told before the request goes out, so
        // stale rows are not shown while it runs.
        if (limit == 1) {
            list.clear();
            gameRankingRecyAdapter.notifyDataSetChanged();
        }

        // Records which page this request asked for. The error handler compares it with limit,
        // which a refresh or another load-more may have changed in the meantime.
        final int page = limit;
        request.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                // Both the refresh and the load-more indicators are stopped, since either gesture
                // may have started this request.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameBean> data = response.body().data;
                // A non-empty page is appended to what is already held and the list is shown; an
                // empty or missing page appends nothing.
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    // The whole accumulated list is passed, but setData only acts when limit is 1,
                    // so later pages leave the podium as it is.
                    setData(list);
                    // The adapter is only notified here when more than three games are held; with
                    // three or fewer, the adapter gets no change notice from this reply.
                    if (list.size() > 3) {
                        gameRankingRecyAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The empty view replaces the list only when nothing at all is held; an empty
                    // later page keeps the rows already loaded.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                // A failed later page is requested again by the next load-more.
                if (page > 1 && limit == page) {
                    limit = page - 1;
                }
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Only errors that carry an exception are logged.
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                }
                // As on success, the empty view appears only if no games are held, so a failed
                // later page keeps the loaded rows visible.
                if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * With three or more games, slots one to three are filled from the first three entries. With
     * two or one, the unused slots are made invisible, so they keep their space in the layout.
     */
    private void setData(ArrayList<GameBean> list) {
        if (limit == 1) {
            if (list.size() >= 3) {
                setOneLayout(list.get(0));
                setTweLayout(list.get(1));
                setThreeLayout(list.get(2));
            } else if (list.size() == 2) {
                setOneLayout(list.get(0));
                setTweLayout(list.get(1));

                // The third slot's five views are hidden so a previous load's third game does not
                // stay on screen.
                imgHgThree.setVisibility(View.INVISIBLE);
                imgIconThree.setVisibility(View.INVISIBLE);
                imgThree.setVisibility(View.INVISIBLE);
                tvNameThree.setVisibility(View.INVISIBLE);
                btnDownThree.setVisibility(View.INVISIBLE);
            } else if (list.size() == 1) {
                setOneLayout(list.get(0));

                imgHgTwo.setVisibility(View.INVISIBLE);
                imgIconTwo.setVisibility(View.INVISIBLE);
                imgTwo.setVisibility(View.INVISIBLE);
                tvNameTwo.setVisibility(View.INVISIBLE);
                btnDownTwo.setVisibility(View.INVISIBLE);
                imgHgThree.setVisibility(View.INVISIBLE);
                imgIconThree.setVisibility(View.INVISIBLE);
                imgThree.setVisibility(View.INVISIBLE);
                tvNameThree.setVisibility(View.INVISIBLE);
                btnDownThree.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows slot one and fills it from the given game; setTweLayout and setThreeLayout repeat
     * these steps for slots two and three.
     */
    private void setOneLayout(GameBean gameBean) {
        imgHgOne.setVisibility(View.VISIBLE);
        imgIconOne.setVisibility(View.VISIBLE);
        imgOne.setVisibility(View.VISIBLE);
        tvNameOne.setVisibility(View.VISIBLE);
        btnDownOne.setVisibility(View.VISIBLE);

        // The icon is loaded with the shared context MCUtils.con instead of the fragment, using
        // the options from GlideUtils.
        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconOne);

        tvNameOne.setText(gameBean.getGame_name());

        // For sdk_version "1", xia_status 0 selects the grey drawable and grey text, and any other
        // value selects the normal drawable and colour. For "3" only the label changes; other
        // values leave the button text and style as they were.
        if (gameBean.getSdk_version().equals("1")) {
            btnDownOne.setText("下载游戏");
            if (gameBean.getXia_status() == 0) {

                btnDownOne.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_hui_bg));
                btnDownOne.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_999999));
            } else {
                btnDownOne.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_bg));
                btnDownOne.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_lan));
            }
        }
        if (gameBean.getSdk_version().equals("3")) {
            btnDownOne.setText("开始游戏");
        }

        // Setting a new listener replaces the one from the previous load, so the button always
        // acts on the game currently in the slot.
        btnDownOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean.getSdk_version().equals("1")) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", gameBean.getId());
                    getActivity().startActivity(intent);
                }
                if (gameBean.getSdk_version().equals("3")) {
                    // H5 games need a logged-in user; without one, the login screen opens and the
                    // game does not start.
                    if (SQLiteDbHelper.getUser() == null) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // A missing URL, an empty one or the literal text "null" is only logged;
                        // otherwise the URL opens in the app's web screen.
                        if (gameBean.getPlay_url() == null || gameBean.getPlay_url().equals("") || gameBean.getPlay_url().equals("null")) {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        } else {
                            MCUtils.openWeb(getActivity(), gameBean.getPlay_url(), false, true, true, false);
                        }
                    }
                }

            }
        });

        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Same steps as setOneLayout, applied to slot two's views and label.
     */
    private void setTweLayout(GameBean gameBean) {
        imgHgTwo.setVisibility(View.VISIBLE);
        imgIconTwo.setVisibility(View.VISIBLE);
        imgTwo.setVisibility(View.VISIBLE);
        tvNameTwo.setVisibility(View.VISIBLE);
        btnDownTwo.setVisibility(View.VISIBLE);

        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconTwo);

        tvNameTwo.setText(gameBean.getGame_name());

        if (gameBean.getSdk_version().equals("1")) {
            btnDownTwo.setText("下载游戏");
            if (gameBean.getXia_status() == 0) {

                btnDownTwo.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_hui_bg));
                btnDownTwo.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_999999));
            } else {
                btnDownTwo.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_bg));
                btnDownTwo.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_lan));
            }
        }
        if (gameBean.getSdk_version().equals("3")) {
            btnDownTwo.setText("开始游戏");
        }
        btnDownTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean.getSdk_version().equals("1")) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", gameBean.getId());
                    getActivity().startActivity(intent);
                }
                if (gameBean.getSdk_version().equals("3")) {
                    if (SQLiteDbHelper.getUser() == null) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (gameBean.getPlay_url() == null || gameBean.getPlay_url().equals("") || gameBean.getPlay_url().equals("null")) {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        } else {
                            MCUtils.openWeb(getActivity(), gameBean.getPlay_url(), false, true, true, false);
                        }
                    }
                }

            }
        });

        layoutTwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Same steps as setOneLayout, applied to slot three's views and label.
     */
    private void setThreeLayout(GameBean gameBean) {
        imgHgThree.setVisibility(View.VISIBLE);
        imgIconThree.setVisibility(View.VISIBLE);
        imgThree.setVisibility(View.VISIBLE);
        tvNameThree.setVisibility(View.VISIBLE);
        btnDownThree.setVisibility(View.VISIBLE);

        Glide.with(MCUtils.con).load(gameBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIconThree);

        tvNameThree.setText(gameBean.getGame_name());

        if (gameBean.getSdk_version().equals("1")) {
            btnDownThree.setText("下载游戏");
            if (gameBean.getXia_status() == 0) {
                btnDownThree.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_hui_bg));
                btnDownThree.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_999999));
            } else {
                btnDownThree.setBackground(SkinCompatResources.getDrawable(getActivity(), R.drawable.ranking_down_btn_bg));
                btnDownThree.setTextColor(SkinCompatResources.getColor(getActivity(), R.color.font_lan));
            }
        }
        if (gameBean.getSdk_version().equals("3")) {
            btnDownThree.setText("开始游戏");
        }
        btnDownThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameBean.getSdk_version().equals("1")) {
                    Intent intent = new Intent(getActivity(), GameDetActivity.class);
                    intent.putExtra("game_id", gameBean.getId());
                    getActivity().startActivity(intent);
                }
                if (gameBean.getSdk_version().equals("3")) {
                    if (SQLiteDbHelper.getUser() == null) {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (gameBean.getPlay_url() == null || gameBean.getPlay_url().equals("") || gameBean.getPlay_url().equals("null")) {
                            MCLog.e("H5游戏链接", "游戏链接为空");
                        } else {
                            MCUtils.openWeb(getActivity(), gameBean.getPlay_url(), false, true, true, false);
                        }
                    }
                }

            }
        });

        layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GameDetActivity.class);
                intent.putExtra("game_id", gameBean.getId());
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Unregisters from the bus so events sent after the fragment is gone are not delivered to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }


}
