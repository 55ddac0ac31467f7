/*
 * Shows a paged list of games from the GAME_LIST endpoint in a RecyclerView, with load-more paging
 * and an empty-state panel that has a retry button. initView binds the views, wires the refresh,
 * load-more and retry handlers, and attaches a GameGameRecyAdapter backed by the shared list.
 * lazyLoad and every handler funnel into getData, which posts the category id, sdk_version, page
 * number and a page size of 20. Its callbacks either append results to list or show the
 * empty-state panel. When type is non-zero, setType and setNameType must both be called before a
 * fetch, because the category id is read from gameTypeBeans.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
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
import com.bradenix.h5shouyougame.adapter.GameDiscountRecyAdapter;
import com.bradenix.h5shouyougame.adapter.GameFanLiRecyAdapter;
import com.bradenix.h5shouyougame.adapter.GameGameRecyAdapter;
import com.bradenix.h5shouyougame.adapter.GamehotRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.bean.GameTypeBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameMyGameFragment extends BaseFragment {

    private static final String TAG = "GameGameFragment";
    /**
     * View fields are filled by ButterKnife.bind in initView; they are null before that and after
     * unbind.
     */
    RecyclerView gameRecy;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    TextView bt_no_data;

    private GameDiscountRecyAdapter recyAdapter;
    private GameGameRecyAdapter JingpinrecyAdapter;
    private GamehotRecyAdapter HotrecyAdapter;//热门游戏
    private GameDiscountRecyAdapter DiscountrecyAdapter;//优惠平台
    private GameFanLiRecyAdapter FanLirecyAdapter;//返利平台
    private ArrayList<GameTypeBean> gameTypeBeans;//游戏类型

    /**
     * One-based page number sent as the p parameter: reset to 1 to start over, incremented by
     * load-more, and rolled back on failure.
     */
    private int limit = 1;

    /**
     * Category selector: 0 sends game_type_id "0", and any other value n picks entry n-1 of
     * gameTypeBeans.
     */
    private int type;
    /**
     * Backing list shared with JingpinrecyAdapter; it is changed in place and the adapter is then
     * notified, so it must stay the same list object.
     */
    ArrayList<GameBean> list = new ArrayList<>();
    /**
     * Set only by the one-argument constructor and read only by the log line in getData.
     */
    private String gameType;

    public GameMyGameFragment() {
    }

    public GameMyGameFragment(String gameType) {
        this.gameType = gameType;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_game_hot;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key", 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.getInt("key");
        }
    }

    @Override
    protected void initView(View view) {
        // Must run first, since it fills gameRecy, SmartRefresh and the other view fields used
        // below.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy.
        BusUtils.register(this);
        tvNoData.setText("暂无游戏");
        limit = 1;

        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());

        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        // The pull gesture is switched off, but the refresh listener below still restarts from
        // page 1 if a refresh happens.
        SmartRefresh.setEnableRefresh(false);

        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page; getData then appends rather than clears, because
                // limit is no longer 1.
                limit++;
                getData();
            }
        });

        JingpinrecyAdapter = new GameGameRecyAdapter(list, getActivity());
        gameRecy.setAdapter(JingpinrecyAdapter);
        // The retry button is always shown, and a click reloads from page 1.
        bt_no_data.setVisibility(View.VISIBLE);
        bt_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limit = 1;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    public void setType(int type) {
        this.type = type;
    }

    private void getData() {
        // Page 1 means a fresh load: old rows are cleared and the view redrawn before the request,
        // so a failed reload leaves the list empty.
        if (limit == 1) {
            list.clear();
            JingpinrecyAdapter.notifyDataSetChanged();
        }

        Log.e(TAG, "发送的sdk_version = " + gameType);
        PostRequest post = OkGo.post(HttpCom.GAME_LIST);
        if (type != 0) {
            // With type 3, the id of gameTypeBeans.get(2) is sent, so gameTypeBeans must hold at
            // least type entries.
            post.params("game_type_id", gameTypeBeans.get(type - 1).getId());
        } else {
            post.params("game_type_id", "0");
        }
        // sdk_version comes from HomeHomeFragment's static gameType, not from this fragment's own
        // gameType field.
        post.params("sdk_version", HomeHomeFragment.gameType);
        // p is the page number, while the server's limit parameter is the fixed page size of 20
        // rows.
        post.params("p", limit + "");
        post.params("limit", "20");
        post.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                // Both finish calls run on every response, so whichever indicator is active stops.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameBean> data = response.body().data;
                // A non-empty page is appended; an empty page keeps the existing rows and shows
                // the empty-state panel only when nothing has been loaded yet.
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    JingpinrecyAdapter.notifyDataSetChanged();
                } else {
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Undoes the load-more increment so the failed page is asked for again: after page
                // 3 fails, limit returns to 2 and the next load-more requests 3.
                if (limit > 1) {
                    limit--;
                }
                // The empty-state panel appears only when the error carries an exception and no
                // rows are loaded.
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Supplies the category list that setType indexes into; it is needed before any fetch with a
     * non-zero type.
     */
    public void setNameType(ArrayList<GameTypeBean> gameTypeBeans) {
        this.gameTypeBeans = gameTypeBeans;
    }
}
