/*
 * Shows a paged list of game servers fetched from the GAME_SERVER endpoint, with pull-to-refresh
 * and load-more. initView binds the views, registers with BusUtils, picks the sdk_version value,
 * wires the refresh listeners and attaches an adapter over the shared list. lazyLoad triggers the
 * first fetch. getData posts type, sdk_version, page p and 20 rows, then appends each page to that
 * list. The page counter limit is shared: refresh and both bus events reset it to 1, and load-more
 * increments it.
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
import com.bradenix.h5shouyougame.adapter.OpenServerRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.GameServerBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class OpenServerFragment extends BaseFragment {
    private static final String TAG = "OpenServerFragment";
    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    private int type;
    private String gameType;
    /**
     * Page number sent as p. It starts at 1 and is reset to 1 by refresh and by the bus events.
     * Load-more increments it, and a failed later page rolls it back.
     */
    private int limit = 1;
    /**
     * Backing list of the adapter. getData appends each page to it and clears it only when loading
     * page 1.
     */
    ArrayList<GameServerBean> list=new ArrayList<>();
    private OpenServerRecyAdapter openServerRecyAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_openserver;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        BusUtils.register(this);
        tvNoData.setText("暂无开服信息");
        // Chooses sdk_version from the global MCUtils.gameType: "2" maps to "3" and anything else
        // to "1". The bus handlers later override this value.
        if (MCUtils.gameType.equals("2")){
            gameType="3";
        }else {
            gameType="1";
        }
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit=1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                limit++;
                getData();
            }
        });
        // The adapter receives type as a string when it is created, so only a setType call made
        // before initView reaches it. The request, by contrast, reads type afresh on every call.
        openServerRecyAdapter = new OpenServerRecyAdapter(list,getActivity(),type+"");
        recyGame.setAdapter(openServerRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        // Page 1 replaces the whole list, so the list is emptied and the adapter notified before
        // the request goes out.
        if (limit==1){
            list.clear();
            openServerRecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<ArrayList<GameServerBean>>> postRequest = OkGo.post(HttpCom.GAME_SERVER);
        postRequest.tag(this);
        postRequest.params("type",""+type);
        postRequest.params("sdk_version", gameType);
        postRequest.params("p", ""+limit);
        postRequest.params("row","20");
        postRequest.execute(new JsonCallback<McResponse<ArrayList<GameServerBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameServerBean>>> response) {
                // Both finish calls run, so the indicator stops whichever gesture started the
                // load.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<GameServerBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    openServerRecyAdapter.notifyDataSetChanged();
                } else {
                    // An empty page after earlier pages leaves the list as it is. The empty-state
                    // view appears only when nothing has been loaded at all.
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
                // A failed load-more undoes its increment so the next attempt asks for the same
                // page. For example, failing on page 3 sets limit back to 2, and the next
                // load-more requests 3 again. Page 1 stays at 1.
                if (limit > 1) {
                    limit--;
                }
                if (response.getException()!=null){
                    MCLog.e(TAG,MCUtils.getErrorString(response));
                }
            }
        });
    }

    // Maps the tab position to the server list type sent to the API
    public void setType(int position) {
        switch (position){
            case 0:
                type=2;
                break;
            case 1:
                type=1;
                break;
            case 2:
                type=0;
                break;
        }
    }

    @BusUtils.Bus(tag = "OPEN_SERVER_H5", threadMode = BusUtils.ThreadMode.MAIN)
    public void OpenServerH5() {
        gameType="3";
        limit=1;
        getData();
    }

    @BusUtils.Bus(tag = "OPEN_SERVER_SY", threadMode = BusUtils.ThreadMode.MAIN)
    public void OpenServerSY() {
        gameType="1";
        limit=1;
        getData();
    }

    @Override
    public  void onDestroy() {
        // Pairs the register call in initView, so tagged bus events stop reaching this fragment
        // after it is destroyed.
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
