/*
 * Lists one direction of bill records, income or expense, for one of three record kinds, with
 * pull-to-refresh and page-by-page loading. A caller sets type, initView builds two adapters and
 * registers on the bus, lazyLoad fetches the first page, and bus events change the kind. getData
 * routes to the PTB or point request by kind; both requests share the page counter limit, append
 * results to their own list, step the counter back on failure and toggle the empty layout from the
 * list size.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.BillRecyAdapter;
import com.bradenix.h5shouyougame.adapter.PointRecordRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.PTBRecordBean;
import com.bradenix.h5shouyougame.bean.PointRecordBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 账单明细的一页（收入或支出）。BillActivity 顶部三个按钮发 BILL_PTB / BILL_BIND_PTB / BILL_POINT，
 * 切换显示平台币、绑定平台币或积分的记录，默认平台币。
 */
public class BillFragment extends BaseFragment {
    private static final String TAG = "BillFragment";
    /**
     * Kinds 0 and 1 share ptbList and billRecyAdapter and differ only in the request URL; kind 2
     * has its own list and adapter.
     */
    private static final int KIND_PTB = 0;
    private static final int KIND_BIND_PTB = 1;
    private static final int KIND_POINT = 2;

    RecyclerView recyBill;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * 0 收入，1 支出（BillPagerAdapter 设置）
     */
    private int type;
    /**
     * 当前显示的记录种类
     */
    private int kind = KIND_PTB;
    /**
     * 页码，作为 "p" 发送
     */
    private int limit = 1;
    private ArrayList<PTBRecordBean> ptbList = new ArrayList<>();
    private ArrayList<PointRecordBean> pointList = new ArrayList<>();
    private BillRecyAdapter billRecyAdapter;
    private PointRecordRecyAdapter pointRecordRecyAdapter;

    public BillFragment() {
    }

    /**
     * Must be called before initView: the adapters receive type when they are built and each
     * request maps it to its "type" parameter; left unset it is 0, income.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_bill;
    }

    @Override
    protected void initView(View view) {
        recyBill = view.findViewById(R.id.recy_bill);
        SmartRefresh = view.findViewById(R.id.SmartRefresh);
        tvNoData = view.findViewById(R.id.tv_no_data);
        layoutNodata = view.findViewById(R.id.layout_nodata);
        // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
        // while its view exists.
        BusUtils.register(this);
        tvNoData.setText("暂无记录");
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the loader clear the current list before
                // requesting.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page; after page 2 this sends p=3, which with row 20
                // means records 41 to 60.
                limit++;
                getData();
            }
        });
        // Both adapters are built once over lists that are later only cleared and refilled, so
        // setAdapter can swap them without rebuilding.
        billRecyAdapter = new BillRecyAdapter(ptbList, getActivity(), type);
        pointRecordRecyAdapter = new PointRecordRecyAdapter(pointList, getActivity(), type);
        setAdapter();
    }

    @Override
    protected void lazyLoad() {
        // Fetches the current kind at the current page, which is 1 on first display.
        getData();
    }

    @BusUtils.Bus(tag = "BILL_PTB")
    public void BusPTB() {
        changeKind(KIND_PTB);
    }

    @BusUtils.Bus(tag = "BILL_BIND_PTB")
    public void BusBindPTB() {
        changeKind(KIND_BIND_PTB);
    }

    @BusUtils.Bus(tag = "BILL_POINT")
    public void BusPoint() {
        changeKind(KIND_POINT);
    }

    /**
     * 换记录种类，从第1页重新加载
     */
    private void changeKind(int kind) {
        // In-flight requests tagged with this fragment are cancelled first: PTB and bound-PTB
        // share ptbList, so a late reply for the old kind would otherwise be appended to the new
        // kind's records.
        OkGo.getInstance().cancelTag(this);
        this.kind = kind;
        limit = 1;
        // The adapter is swapped before getData, so the list the loader clears is the one on
        // screen.
        setAdapter();
        getData();
    }

    private void setAdapter() {
        if (kind == KIND_POINT) {
            recyBill.setAdapter(pointRecordRecyAdapter);
        } else {
            recyBill.setAdapter(billRecyAdapter);
        }
    }

    private void getData() {
        if (kind == KIND_POINT) {
            getPointData();
        } else {
            getPTBData();
        }
    }

    /**
     * 平台币 / 绑定平台币记录；type 收入发 "1"，支出发 "2"
     */
    private void getPTBData() {
        // Page 1 empties the list before the request, so a refresh shows nothing until the reply
        // arrives; later pages only append.
        if (limit == 1) {
            ptbList.clear();
            billRecyAdapter.notifyDataSetChanged();
        }
        String url = kind == KIND_BIND_PTB ? HttpCom.USER_BindBalanceRecord : HttpCom.USER_BalanceRecord;
        // Bound-PTB kind picks the bind URL, the others the plain balance URL; type 0 is sent as
        // "1" and any other value as "2", with 20 rows per page.
        OkGo.<McResponse<ArrayList<PTBRecordBean>>>post(url)
                .tag(this)
                .params("type", type == 0 ? "1" : "2")
                .params("p", limit + "")
                .params("row", "20")
                .execute(new JsonCallback<McResponse<ArrayList<PTBRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<PTBRecordBean>>> response) {
                        // Both are finished because the callback cannot tell whether a refresh or
                        // a load-more started the request.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<PTBRecordBean> data = response.body().data;
                        // An empty or null page leaves the list as it is, and limit keeps its
                        // increased value.
                        if (data != null && data.size() > 0) {
                            ptbList.addAll(data);
                            billRecyAdapter.notifyDataSetChanged();
                        }
                        showNoData(ptbList.size() == 0);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<PTBRecordBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // A failed load-more steps the page back so the next try asks for the same
                        // page, e.g. a failed p=4 returns limit to 3; page 1 stays 1.
                        if (limit > 1) {
                            limit--;
                        }
                        // Only failures that carry an exception are logged.
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        showNoData(ptbList.size() == 0);
                    }
                });
    }

    /**
     * 积分记录；type 收入发 "1"，支出发 "2"，支出里包含兑换平台币（show_ptb_log "1"）
     */
    private void getPointData() {
        if (limit == 1) {
            pointList.clear();
            pointRecordRecyAdapter.notifyDataSetChanged();
        }
        // Same page clearing, appending and rollback rules as getPTBData, against the point-record
        // URL.
        OkGo.<McResponse<ArrayList<PointRecordBean>>>post(HttpCom.USER_POINTRecord)
                .tag(this)
                .params("type", type == 0 ? "1" : "2")
                .params("show_ptb_log", "1")
                .params("p", limit + "")
                .params("row", "20")
                .execute(new JsonCallback<McResponse<ArrayList<PointRecordBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<PointRecordBean> data = response.body().data;
                        if (data != null && data.size() > 0) {
                            pointList.addAll(data);
                            pointRecordRecyAdapter.notifyDataSetChanged();
                        }
                        showNoData(pointList.size() == 0);
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if (limit > 1) {
                            limit--;
                        }
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        showNoData(pointList.size() == 0);
                    }
                });
    }

    /**
     * 没有记录时显示空布局。刷新控件保持可见，以便下拉重新加载
     */
    private void showNoData(boolean empty) {
        layoutNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep delivering kind changes to a fragment whose views are
        // gone.
        BusUtils.unregister(this);
    }
}
