/*
 * Shows a paged list of rebate games in a RecyclerView inside a pull-to-refresh layout. initView
 * binds the views, registers for bus events, picks the starting sdk_version, wires pull-down to
 * reload page 1 and pull-up to fetch the next page, and attaches the adapter. It must run before
 * getData, which notifies that adapter. getData clears the list for page 1, posts the page request
 * and appends the results, while a sequence counter lets only the newest request's reply change
 * the list or the page counter. Two bus events switch sdk_version and reload from page 1.
 */
package com.bradenix.h5shouyougame.ui.fragment;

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
import com.bradenix.h5shouyougame.adapter.GameFanLiRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.RebateGameBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameFanLiFragment extends BaseFragment {
    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;

    private static final String TAG = "GameFanLiFragment";
    private ArrayList<RebateGameBean> list = new ArrayList<>();
    /**
     * Page number sent as the "p" parameter; 1 means a fresh load that replaces the list, and
     * higher values append to it.
     */
    private int linmit = 1;
    private GameFanLiRecyAdapter recyAdapter;
    /**
     * Sent as sdk_version; initView and the two bus handlers set it to 3 or 1.
     */
    private int gameType = 0;
    /**
     * Raised by every getData call; a reply is applied only while its captured value still equals
     * this.
     */
    private int requestSeq = 0;
    @Override
    protected int setContentView() {
        return R.layout.fm_game_fanli;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        tvNoData.setText("~暂无返利游戏~");
        // A global gameType of "2" selects sdk_version 3, and any other value selects 1.
        if (MCUtils.gameType.equals("2")){
            gameType = 3;
        }else {
            gameType = 1;
        }

        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                linmit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter goes up before the request is sent, and onError steps it back if
                // this load fails.
                linmit++;
                getData();
            }
        });
        recyAdapter = new GameFanLiRecyAdapter(list, getActivity());
        recyGame.setAdapter(recyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    @BusUtils.Bus(tag = "GAME_DISCOUNT_H5_FL", threadMode = BusUtils.ThreadMode.MAIN)
    public void GameH5(){
        // Restarting at page 1 makes getData clear the list before it loads the other sdk_version.
        linmit = 1;
        gameType = 3;
        getData();
    }

    @BusUtils.Bus(tag = "GAME_DISCOUNT_SY_FL", threadMode = BusUtils.ThreadMode.MAIN)
    public void GameSY(){
        linmit = 1;
        gameType = 1;
        getData();
    }

    private void getData(){
        // Clearing before the request drops the old rows at once, so onSuccess's addAll rebuilds
        // the list from page 1 instead of appending to it.
        if (linmit == 1){
            list.clear();
            recyAdapter.notifyDataSetChanged();
        }
        final int seq = ++requestSeq;
        PostRequest<McResponse<ArrayList<RebateGameBean>>> request = OkGo.<McResponse<ArrayList<RebateGameBean>>>post(HttpCom.GAME_RebateLIST).tag(this);
        request.params("sdk_version",""+gameType);
        request.params("p",""+linmit);
        request.execute(new JsonCallback<McResponse<ArrayList<RebateGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<RebateGameBean>>> response) {
                // A reply whose request was superseded by a later getData is ignored. For example,
                // if seq 5 was a load-more and a refresh made requestSeq 6, page 1 can't be
                // followed by the older page.
                if (seq != requestSeq) return;
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<RebateGameBean> data = response.body().data;
                // An empty or null page leaves the existing rows in place; the no-data view
                // appears only when nothing has been loaded at all.
                if (data != null && data.size() > 0){
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    recyAdapter.notifyDataSetChanged();
                }else {
                    if (list.size() == 0){
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<RebateGameBean>>> response) {
                if (seq != requestSeq) return;
                // A failed page 3 returns the counter to 2, so the next pull asks for 3 again;
                // page 1 is never lowered to 0.
                if (linmit > 1) linmit--;
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Only failures that carry an exception are logged, but the empty-view check below
                // runs either way.
                if (response.getException()!=null){
                    MCLog.e(TAG,MCUtils.getErrorString(response));
                }
                if (list.size() == 0){
                    layoutNodata.setVisibility(View.VISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops invoking GameH5 and GameSY on
        // this fragment.
        BusUtils.unregister(this);
    }
}
