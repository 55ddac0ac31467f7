/*
 * Shows a paged payment history list with pull-to-refresh and load-more, choosing one of three
 * endpoints by type. initView binds the views, hooks the refresh header and footer to getData and
 * attaches an adapter over the shared list; lazyLoad triggers the first fetch. Page 1 clears the
 * list before the request, later pages append to it. The empty-state layout is shown only when the
 * list ends up with no rows, and a failed load-more steps the page number back.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.ChongzhiHistoryAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.ChongzhiHistoryBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class PayHistoryFragment extends BaseFragment {


    RecyclerView recyHistory;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;


    /**
     * Current page number, starting at 1; refresh resets it and load-more increments it before
     * each request.
     */
    private int limit = 1;
    private ChongzhiHistoryAdapter shopOrderRecyAdapter;
    /**
     * Shared with the adapter, which is given this same instance, so changes here must be followed
     * by notifyDataSetChanged.
     */
    ArrayList<ChongzhiHistoryBean> list = new ArrayList<>();

    /**
     * 0, 1 or 2 selects the endpoint in getData; the adapter receives it once in initView, while
     * getData reads it on every request.
     */
    private int type = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_chongzhi_history;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this,rootView);
        // Sets the message shown in the empty-state layout.
        tvNoData.setText("~ 暂无充值记录,快去充值吧 ~");
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which also makes getData clear the old
                // rows.
                PayHistoryFragment.this.limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError undoes it if the page fails.
                PayHistoryFragment.this.limit++;
                getData();
            }
        });
        shopOrderRecyAdapter = new ChongzhiHistoryAdapter(list,type);
        recyHistory.setAdapter(shopOrderRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Runs the first load; getData uses the adapter, so initView has to have run first.
        getData();
    }

    public void setType(int type){
        this.type = type;
    }

    private void getData() {
        // Clearing before the request empties the list on screen while page 1 loads.
        if (limit == 1) {
            list.clear();
            shopOrderRecyAdapter.notifyDataSetChanged();
        }
        String url = "";
        if(type == 0){
            url = HttpCom.CHONGZHI_HISTORY;
        }else if(type == 1){
            url = HttpCom.CHONGZHI_userSpend;
        }else if(type == 2){
            url = HttpCom.CHONGZHI_userBind;
        }

        // tag(this) labels the request with this fragment; each call asks for 30 rows of page
        // limit.
        OkGo.<McResponse<ArrayList<ChongzhiHistoryBean>>>post(url)
                .tag(this)
                .params("page", limit+"")
                .params("size", "30")
                .execute(new JsonCallback<McResponse<ArrayList<ChongzhiHistoryBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<ChongzhiHistoryBean>>> response) {
                        // Both finish calls are made on success and on error, so whichever gesture
                        // started the load stops its spinner.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<ChongzhiHistoryBean> shopOrderBeen = response.body().data;

                        // Non-empty pages are appended and hide the empty state; an empty or null
                        // page leaves existing rows in place.
                        if (shopOrderBeen != null && shopOrderBeen.size() > 0) {
                            list.addAll(shopOrderBeen);
                            shopOrderRecyAdapter.notifyDataSetChanged();
                            layoutNodata.setVisibility(View.GONE);
                        } else {
                            // Only a list that is still empty, such as a first page with no data,
                            // shows the empty state.
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<ChongzhiHistoryBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Example: loading page 3 fails, limit goes back to 2, so the next
                        // load-more asks for page 3 again; page 1 is never decremented.
                        if (PayHistoryFragment.this.limit > 1) {
                            PayHistoryFragment.this.limit--;
                        }
                        if (response.getException() != null) {
                            MCLog.e("获取订单列表", MCUtils.getErrorString(response));
                        }
                        // Keeps the empty state off when earlier pages are still shown.
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }
}
