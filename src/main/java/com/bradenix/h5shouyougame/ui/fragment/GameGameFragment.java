/*
 * Shows one of several paged game lists, picked by the type given through setType: 2 loads
 * discount games, 3 loads rebate games, and any other type loads the general game list filtered by
 * recommendation status or category. initView binds the views, registers for bus events, wires
 * pull-down to reload page 1 and pull-up to fetch the next page, and attaches the adapter for that
 * type. getData posts the request for the type and appends replies to the matching list. A
 * generation counter, raised on each page-1 load, drops replies from earlier loads. Two bus events
 * switch sdk_version and reload from page 1.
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
import com.bradenix.h5shouyougame.bean.DiscountGameBean;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.bean.GameTypeBean;
import com.bradenix.h5shouyougame.bean.RebateGameBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameGameFragment extends BaseFragment {
    RecyclerView gameRecy;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;

    private static final String TAG = "GameGameFragment";
    private int type; //2：折扣 3：返利
    /**
     * Page number sent as "p"; load-more raises it before requesting, and a failed reply lowers it
     * again, never below 1.
     */
    private int limit = 1;
    /**
     * Counts page-1 loads; each request captures it so that replies from before a refresh can be
     * told apart.
     */
    private int loadGeneration;
    private GameDiscountRecyAdapter recyAdapter;
    /**
     * Sent as sdk_version for every type; the bus handlers switch it between "3" and "1".
     */
    private String gameType;
    /**
     * Each list backs one adapter, and only the list matching type is filled and cleared.
     */
    ArrayList<GameBean> list = new ArrayList<>();
    ArrayList<DiscountGameBean> disList = new ArrayList<>();
    ArrayList<RebateGameBean> rebateList = new ArrayList<>();
    private GameFanLiRecyAdapter FanLirecyAdapter;
    private GamehotRecyAdapter HotrecyAdapter;
    private GameDiscountRecyAdapter DiscountrecyAdapter;
    private GameGameRecyAdapter JingpinrecyAdapter;

    /**
     * Category list from setNameType; index type - 7 supplies the game_type_id for types 7 and
     * above.
     */
    private ArrayList<GameTypeBean> gameTypeBeans;

    @Override
    protected int setContentView() {
        return R.layout.fm_game_hot;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key",2);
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
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        tvNoData.setText("暂无游戏");

        // Either value of MCUtils.gameType leaves gameType at "3"; only GameTypeSY sets "1".
        if (MCUtils.gameType.equals("2")){
            gameType = "3";
        }else {
            gameType = "3";
        }

        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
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
                // The counter goes up before the request is sent, and a failed load steps it
                // back.
                limit++;
                getData();
            }
        });
        // The adapter is fixed here from type, so setType must already have run. getData notifies
        // the adapter picked for the current type, so type has to keep the value it had here.
        if (type == 2){
            DiscountrecyAdapter = new GameDiscountRecyAdapter(disList, getActivity());
            gameRecy.setAdapter(DiscountrecyAdapter);
        }else if (type == 3){
            FanLirecyAdapter = new GameFanLiRecyAdapter(rebateList, getActivity());
            gameRecy.setAdapter(FanLirecyAdapter);
        }else {
            JingpinrecyAdapter = new GameGameRecyAdapter(list, getActivity());
            gameRecy.setAdapter(JingpinrecyAdapter);
        }
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * Must be called before initView, because the adapter and every later request are chosen from
     * this value.
     */
    public void setType(int type){
        this.type = type;
    }

    private void getData(){
        // A page-1 load starts a new generation; replies to earlier requests are then dropped.
        if (limit == 1){
            loadGeneration++;
        }
        // Example: page 2 of generation 1 is in flight when a pull-down refresh makes the
        // generation 2. The page-2 reply sees 1 != 2 and is dropped, while load-more replies
        // within generation 2 still apply.
        final int generation = loadGeneration;
        if (type == 2){ //折扣游戏
            // Page 1 empties the list and refreshes the adapter before sending, so the reply's
            // rows replace the old ones rather than follow them.
            if (limit == 1){
                disList.clear();
                DiscountrecyAdapter.notifyDataSetChanged();
            }
            final PostRequest<McResponse<ArrayList<DiscountGameBean>>> request1 = OkGo.<McResponse<ArrayList<DiscountGameBean>>>post(HttpCom.GAME_DiscountLIST).tag(this);
            request1.params("sdk_version",gameType);
            request1.params("p",""+limit);
            request1.execute(new JsonCallback<McResponse<ArrayList<DiscountGameBean>>>() {
                @Override
                public void onSuccess(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                    // Stale replies return before finishing the refresh and load-more animations;
                    // the reply of the current generation finishes them.
                    if (generation != loadGeneration) return;
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();
                    ArrayList<DiscountGameBean> data = response.body().data;
                    // An empty or null page keeps what is already shown; the no-data view appears
                    // only while the list is empty.
                    if (data != null && data.size() > 0){
                        layoutNodata.setVisibility(View.GONE);
                        SmartRefresh.setVisibility(View.VISIBLE);
                        disList.addAll(data);
                        DiscountrecyAdapter.notifyDataSetChanged();
                    }else {
                        if (disList.size() == 0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Response<McResponse<ArrayList<DiscountGameBean>>> response) {
                    if (generation != loadGeneration) return;
                    // Undoes load-more's increment so that a retry asks for the same page; page 1
                    // stays 1.
                    if (limit > 1) limit--;
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();
                    // Only failures that carry an exception log and may show the no-data view.
                    if (response.getException()!=null){
                        MCLog.e("获取折扣游戏失败",MCUtils.getErrorString(response));
                        if (disList.size() == 0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }else if (type == 3){ //返利游戏
            if (limit == 1){
                rebateList.clear();
                FanLirecyAdapter.notifyDataSetChanged();
            }
            PostRequest<McResponse<ArrayList<RebateGameBean>>> request = OkGo.<McResponse<ArrayList<RebateGameBean>>>post(HttpCom.GAME_RebateLIST).tag(this);
            request.params("sdk_version",gameType);
            request.params("p",""+limit);
            request.execute(new JsonCallback<McResponse<ArrayList<RebateGameBean>>>() {
                @Override
                public void onSuccess(Response<McResponse<ArrayList<RebateGameBean>>> response) {
                    if (generation != loadGeneration) return;
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();
                    ArrayList<RebateGameBean> data = response.body().data;
                    if (data != null && data.size() > 0){
                        layoutNodata.setVisibility(View.GONE);
                        SmartRefresh.setVisibility(View.VISIBLE);
                        rebateList.addAll(data);
                        FanLirecyAdapter.notifyDataSetChanged();
                    }else {
                        if (rebateList.size() == 0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Response<McResponse<ArrayList<RebateGameBean>>> response) {
                    if (generation != loadGeneration) return;
                    if (limit > 1) limit--;
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();
                    if (response.getException()!=null){
                        MCLog.e("获取返利游戏失败",MCUtils.getErrorString(response));
                        if (rebateList.size() == 0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }else {
            if (limit == 1){
                list.clear();
                JingpinrecyAdapter.notifyDataSetChanged();
            }
            Log.e(TAG, "发送的sdk_version = " + gameType );
            PostRequest<McResponse<ArrayList<GameBean>>> request = OkGo.<McResponse<ArrayList<GameBean>>>post(HttpCom.GAME_LIST);
            // Each listed type adds one filter: 0 sends game_type_id 0, 1 sends rec_status 0, 4
            // sends 2, 5 sends 3 and 6 sends 1.
            switch (type){
                case 0:
                    request.params("game_type_id","0");
                    break;
                case 1:
                    request.params("rec_status","0");
                    break;
                case 4:
                    request.params("rec_status","2");
                    break;
                case 5:
                    request.params("rec_status","3");
                    break;
                case 6:
                    request.params("rec_status","1");
                    break;
                // Example: type 9 reads gameTypeBeans index 2, so setNameType must have supplied
                // at least type - 6 entries, here 3.
                default:
                    // types from 7 on map to the game categories set by setNameType
                    request.params("game_type_id",gameTypeBeans.get(type - 7).getId());
                    break;
            }
            request.params("sdk_version",gameType);
            request.params("p",""+limit);
            // The general list asks for 20 games per page; the discount and rebate requests send
            // no page size.
            request.params("limit","20");
            request.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
                @Override
                public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                    if (generation != loadGeneration) return;
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();
                    ArrayList<GameBean> data = response.body().data;
                    if (data != null && data.size() > 0){
                        layoutNodata.setVisibility(View.GONE);
                        SmartRefresh.setVisibility(View.VISIBLE);
                        // For the types that reach this branch, list is the one backing
                        // JingpinrecyAdapter.
                        list.addAll(data);
                        if (type == 2){
                            DiscountrecyAdapter.notifyDataSetChanged();
                        }else if (type == 3){
                            FanLirecyAdapter.notifyDataSetChanged();
                        }else {
                            JingpinrecyAdapter.notifyDataSetChanged();
                        }
                    }else {
                        if (list.size() == 0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Response<McResponse<ArrayList<GameBean>>> response) {
                    if (generation != loadGeneration) return;
                    if (limit > 1) limit--;
                    SmartRefresh.finishRefresh();
                    SmartRefresh.finishLoadMore();
                    if (response.getException()!=null){
                        MCLog.e(TAG,MCUtils.getErrorString(response));
                        if (list.size() == 0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @BusUtils.Bus(tag = "GAME_TYPE_H5", threadMode = BusUtils.ThreadMode.MAIN)
    public void GameTypeH5(){
        // Switching sdk_version restarts at page 1, so getData begins a new generation, clears the
        // current type's list and discards replies still in flight.
        gameType = "3";
        limit = 1;
        Log.e(TAG, "收到的sdk_version = 3" );
        getData();
    }

    @BusUtils.Bus(tag = "GAME_TYPE_SY", threadMode = BusUtils.ThreadMode.MAIN)
    public void GameTypeSY(){
        gameType = "1";
        limit = 1;
        Log.e(TAG, "收到的sdk_version = 1" );
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView, so the bus stops calling GameTypeH5 and GameTypeSY on
        // this fragment.
        BusUtils.unregister(this);
    }

    /**
     * Must run before any getData for type 7 or above, since the default branch of that request
     * indexes this list.
     */
    public void setNameType(ArrayList<GameTypeBean> typeBeans){
        gameTypeBeans = typeBeans;
    }
}
