/*
 * Shows a paged list of rebate records with pull-to-refresh, load-more, a no-data panel and a back
 * button that finishes the activity. onCreate binds the views, installs the header and footer,
 * builds the adapter over listData and makes the first request. Both swipe listeners change the
 * page counter limit and call getData. getData empties listData when limit is 1, posts the page
 * number, and appends the returned rows. The header and footer are closed by the listeners' timed
 * finish calls, not by the request callbacks.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.MyRebateAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.MyRebateBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class MyRebateActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.layout_title)
    TextView layoutTitle;
    @BindView(R.id.game_recy)
    RecyclerView gameRecy;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    /**
     * Reads listData directly; it is created once in onCreate before the first getData call.
     */
    private MyRebateAdapter myRebateAdapter;
    /**
     * Page number sent as p, starting at 1; the value 1 also makes getData drop the rows it holds.
     */
    private int limit = 1;
    /**
     * Shared with myRebateAdapter as the same instance, so rows are appended in place and never
     * reassigned.
     */
    private ArrayList<MyRebateBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_rebate);
        // Must follow setContentView so the bound fields, and the back button's click handler, are
        // attached.
        ButterKnife.bind(this);
        tvNoData.setText("暂无返利记录");
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(mMaterialHeader);
        SmartRefresh.setRefreshFooter(mClassicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page, requests it again and closes the header after 2000 ms.
                limit = 1;
                getData();
                SmartRefresh.finishRefresh(2000);
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page, requests it and closes the footer after 2000 ms.
                limit++;
                getData();
                SmartRefresh.finishLoadMore(2000);
            }
        });
        // The adapter must exist before getData runs, since page 1 calls notifyDataSetChanged on
        // it.
        myRebateAdapter = new MyRebateAdapter(listData, this);
        gameRecy.setAdapter(myRebateAdapter);
        // First load runs with limit still 1.
        getData();
    }

    /**
     * Reached through the back button's click listener set by the view binding.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * On page 1 the old rows are cleared and the adapter is refreshed before posting, so a refresh
     * replaces rows instead of adding to them.
     */
    private void getData() {
        if (limit == 1) {
            listData.clear();
            myRebateAdapter.notifyDataSetChanged();
        }
        // limit goes out as an int parameter; tag(this) lets OkGo cancel the request by this
        // activity.
        OkGo.<McResponse<ArrayList<MyRebateBean>>>post(HttpCom.MY_REBATE)
                .tag(this)
                .params("p", limit)
                .execute(new JsonCallback<McResponse<ArrayList<MyRebateBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyRebateBean>>> response) {
                        ArrayList<MyRebateBean> data = response.body().data;
                        // A non-empty page is appended after any rows already held, then the list
                        // is shown and the no-data panel is hidden.
                        if (data != null && data.size() != 0) {
                            listData.addAll(data);
                            myRebateAdapter.notifyDataSetChanged();
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page shows the no-data panel only when nothing is held.
                            if (listData.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyRebateBean>>> response) {
                        // Undoes load-more's increment so the failed page is requested again. A
                        // failure at page 3 leaves limit at 2, and the next load-more asks for 3.
                        if (limit > 1) {
                            limit--;
                        }
                        // The no-data panel is shown only when an exception is present and no rows
                        // are held. An error response without an exception leaves the views as
                        // they are.
                        if (response.getException() != null) {
                            MCLog.e("获取我的返利失败", MCUtils.getErrorString(response));
                            if (listData.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
