/*
 * Lists upcoming game servers from HttpCom.GAME_SERVER in pages of 20, with pull-to-refresh and
 * load-more. initView binds the views, registers with BusUtils, picks sdk_version from
 * MCUtils.gameType and records whether a user is stored. getData then fills the list the adapter
 * shows. Two bus events switch sdk_version and reload from page 1. onResume reloads when a stored
 * user appears or disappears. The bus registration made in initView is released in onDestroy.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.SoonOpenServerRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.GameServerBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class SoonOpenServerFragment extends BaseFragment {
    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * Page number sent as "p", starting at 1. A refresh resets it and load more adds one.
     */
    private int limit = 1;
    private SoonOpenServerRecyAdapter soonOpenServerRecyAdapter;
    ArrayList<GameServerBean> list = new ArrayList<>();
    /**
     * Whether SQLiteDbHelper held a user at the last check; onResume compares this with the
     * current state.
     */
    private boolean isLogin = false;
    /**
     * Sent as sdk_version. It is set in initView and replaced by the bus handlers.
     */
    private String gameType;
    @Override
    protected int setContentView() {
        return R.layout.fm_openserver;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        // "2" maps to "3"; every other value maps to "1".
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "1";
        }
        tvNoData.setText("暂无开服信息");
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(refreshLayout -> {
            limit = 1;
            getData();
        });
        SmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            limit = limit + 1;
            getData();
        });

        soonOpenServerRecyAdapter = new SoonOpenServerRecyAdapter(list, getActivity());
        recyGame.setAdapter(soonOpenServerRecyAdapter);
        // Records the starting login state, so onResume reloads only after a real change.
        if (SQLiteDbHelper.getUser() != null) {
            isLogin = true;
        }
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        // Page 1 empties the list first, so a refresh or a mode switch replaces items instead of
        // appending them.
        if (limit == 1) {
            list.clear();
            soonOpenServerRecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<ArrayList<GameServerBean>>> request = OkGo.post(HttpCom.GAME_SERVER);
        request.tag(this);
        // type is fixed at "1". For example, page 2 in mode "3" sends sdk_version=3, p=2, row=20.
        request.params("type", "1", new boolean[0]);
        request.params("sdk_version", gameType, new boolean[0]);
        request.params("p", "" + limit, new boolean[0]);
        request.params("row", "20", new boolean[0]);
        request.execute(new JsonCallback<McResponse<ArrayList<GameServerBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameServerBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameServerBean> data = response.body().data;
                // Non-empty pages are appended and show the list. An empty page shows the empty
                // view only when nothing is loaded.
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    soonOpenServerRecyAdapter.notifyDataSetChanged();
                } else {
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameServerBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // A failed page is requested again on the next load more.
                if (limit > 1) {
                    limit = limit - 1;
                }
                // Unlike a success with no data, an error never changes the empty view.
                if (response.getException() != null)
                    MCLog.e("LazyLoadFragment", MCUtils.getErrorString(response));
            }
        });
    }

    /**
     * Runs on the main thread for this tag. It switches sdk_version to "3" and restarts from page
     * 1, clearing current items.
     */
    @BusUtils.Bus(tag = "SOON_OPEN_SERVER_H5", threadMode = BusUtils.ThreadMode.MAIN)
    public void OpenServerH5(){
        gameType = "3";
        limit = 1;
        getData();
    }

    /**
     * Same as OpenServerH5, but it selects sdk_version "1".
     */
    @BusUtils.Bus(tag = "SOON_OPEN_SERVER_SY", threadMode = BusUtils.ThreadMode.MAIN)
    public void OpenServerSY(){
        gameType = "1";
        limit = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload from the first page when the login state has changed
        if (!isLogin && SQLiteDbHelper.getUser() != null) {
            isLogin = true;
            limit = 1;
            getData();
        } else if (isLogin && SQLiteDbHelper.getUser() == null) {
            isLogin = false;
            limit = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so bus events stop reaching this fragment once it is
        // destroyed.
        BusUtils.unregister(this);
    }
}
