/*
 * Lists the user's expired or used coupons page by page, with pull to refresh and load more. Both
 * gestures only change the page number and call getData. getData clears the shared list when
 * asking for page 1 and posts the page to the server. The callback appends any coupons it gets and
 * notifies the adapter, which holds that same list. When the list is still empty, the callback
 * hides the refresh layout and shows the no-data layout.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.pager.FullCouponIncalidAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.FullCouponBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

/**
 * 已过期/已使用的代金券
 */
public class FullCouponIncalidFragment extends BaseFragment {
    private static final String TAG = "FullCouponIncalidFragment";
    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * 页码，作为 "p" 发送
     */
    private int linmit = 1;
    private FullCouponIncalidAdapter couponAdapter;
    /**
     * The adapter is given this same list object, so filling or clearing it here followed by
     * notifyDataSetChanged is how rows change.
     */
    private ArrayList<FullCouponBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_full_coupon;
    }

    @Override
    protected void initView(View view) {
        recyGame = view.findViewById(R.id.recy_game);
        SmartRefresh = view.findViewById(R.id.SmartRefresh);
        tvNoData = view.findViewById(R.id.tv_no_data);
        layoutNodata = view.findViewById(R.id.layout_nodata);
        tvNoData.setText("~暂无过期代金券~");
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        // Both finishRefresh and finishLoadMore are called in each callback, so one callback
        // serves either gesture.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                linmit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                linmit++;
                getData();
            }
        });
        // The adapter is built after the list exists and before any request, since getData calls
        // notifyDataSetChanged on it.
        couponAdapter = new FullCouponIncalidAdapter(list, getActivity());
        recyGame.setAdapter(couponAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        // Page 1 starts a fresh list, so refreshing never doubles rows; later pages only append.
        if (linmit == 1) {
            list.clear();
            couponAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<FullCouponBean>>>post(HttpCom.INCALID_COUPON)
                .tag(this)
                .params("p", linmit + "")
                .execute(new JsonCallback<McResponse<ArrayList<FullCouponBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<FullCouponBean> list1 = response.body().data;
                        // A null or empty page adds nothing; the no-data layout is shown only when
                        // nothing at all has been loaded.
                        if (list1 != null && list1.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(list1);
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        // Example: load more moves the page from 2 to 3, and page 3 fails; the
                        // page drops back to 2, so the next load more asks for 3 again. Page 1 is
                        // never lowered.
                        if (linmit > 1) {
                            linmit--;
                        }
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
