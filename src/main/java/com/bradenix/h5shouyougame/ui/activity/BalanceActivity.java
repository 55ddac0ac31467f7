/*
 * Lists the user's bound platform-coin balances page by page. onCreate sets up the pull-to-refresh
 * layout and the adapter over the shared list, then loads page 1. Pulling down resets limit to 1,
 * and loading more increments it. getData clears the list for page 1 and otherwise appends the
 * page returned for parameter "p"; it also writes the total into bing_num. A failed load-more
 * rolls limit back, and the recharge button opens the pay page, or the login screen when no user
 * is stored.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.bradenix.h5shouyougame.adapter.BalanceRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.BalanceBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定平台币
 */
public class BalanceActivity extends BaseActivity {


    @BindView(R.id.game_recy)
    RecyclerView gameRecy;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.layout_title)
    TextView layoutTitle;
    private BalanceRecyAdapter balanceRecyAdapter;
    @BindView(R.id.btn_cz)
    TextView btnCz;
    @BindView(R.id.bing_num)
    TextView bing_num;

    /**
     * Page number sent as "p", starting at 1; onRefresh resets it, onLoadMore raises it, and
     * onError undoes a raise.
     */
    private int limit = 1;
    /**
     * Accumulates every page loaded since the last reset and is shared with the adapter.
     */
    ArrayList<BalanceBean.BinddataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance);
        ButterKnife.bind(this);
        tvNoData.setText("暂无绑币余额");
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(mMaterialHeader);
        SmartRefresh.setRefreshFooter(mClassicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before getData makes the request clear the list and start again from
                // page 1.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request: after pages 1 and 2 this asks for p=3, and if that
                // fails onError sets limit back to 2.
                limit++;
                getData();
            }
        });
        balanceRecyAdapter = new BalanceRecyAdapter(list, this);
        gameRecy.setAdapter(balanceRecyAdapter);
        getData();

    }

    private void getData() {
        // Only a first-page load empties the list, and notifying at once removes the old rows
        // while the request is in flight; load-more appends to the rows already shown.
        if (limit == 1) {
            list.clear();
            balanceRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<BalanceBean>>post(HttpCom.USER_BALANCE).tag(this).params("p", limit).execute(new JsonCallback<McResponse<BalanceBean>>() {
            @Override
            public void onSuccess(Response<McResponse<BalanceBean>> response) {
                // Both finish calls run whichever gesture started the request, so neither the
                // header nor the footer keeps spinning.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                BalanceBean data = response.body().data;
                List<BalanceBean.BinddataBean> binddata = data.getBinddata();
                bing_num.setText(data.bind_total);
                // An empty page after earlier pages leaves the list unchanged; the empty state
                // appears only when nothing has been loaded.
                if (null != binddata && binddata.size() != 0) {
                    list.addAll(binddata);
                    balanceRecyAdapter.setData(list);
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                } else {
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<BalanceBean>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again; limit never goes below 1.
                if (limit > 1) {
                    limit--;
                }
                if (response.getException() != null) {
                    MCLog.e("获取余额失败", MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    @OnClick({R.id.btn_back, R.id.btn_cz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cz:
                // When SQLiteDbHelper.getUser returns null, the login screen opens and the pay
                // page is not shown.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(BalanceActivity.this, LoginActivity.class));
                    return;
                }
                MCUtils.openWeb(BalanceActivity.this, HttpCom.PAY_PAGE, false, true, false, false);
                break;
        }
    }
}
