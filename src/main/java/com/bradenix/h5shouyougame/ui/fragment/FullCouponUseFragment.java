/*
 * Shows a paged, pull-to-refresh list of coupons from the CAN_USE_COUPON endpoint, and swaps in an
 * empty-state layout when nothing has loaded. The page counter linmit is shared state: refresh and
 * the bus event reset it to 1, load-more adds one, getData sends it as "p", and a failed request
 * steps it back. getData clears the list on page 1, and the success callback appends each page.
 * initView must run before getData, because getData uses the adapter it creates. Bus registration
 * in initView is undone in onDestroyView.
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.FullCouponAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.FullCouponBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class FullCouponUseFragment extends BaseFragment {
    private static final String TAG="FullCouponReceiveFragment";
    RecyclerView recyGame;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * Current page number, starting at 1.
     */
    private int linmit=1;
    private FullCouponAdapter couponAdapter;
    /**
     * Passed unchanged to FullCouponAdapter in initView.
     */
    private int CouponType=2;
    /**
     * Items shown by couponAdapter; each change to it is followed by notifyDataSetChanged.
     */
    private ArrayList<FullCouponBean> list=new ArrayList<>();
    @Override
    protected int setContentView() {
        return R.layout.fm_full_coupon;
    }

    @Override
    protected void initView(View view) {
        // ButterKnife fills recyGame, SmartRefresh, tvNoData and layoutNodata here, and every line
        // below uses them.
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        tvNoData.setText("~暂无可使用代金券~");
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes getData clear the list, so refresh replaces the items
                // rather than appending to them.
                linmit=1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After two load-mores from a fresh list, linmit is 3 and the request asks for
                // page "3".
                linmit++;
                getData();
            }
        });
        couponAdapter=new FullCouponAdapter(list,getActivity(),CouponType);
        recyGame.setAdapter(couponAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * Reloads from page 1, so the list is cleared first.
     */
    @BusUtils.Bus(tag = "RECEVICE_COUPON_SUCCESS", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod(){
        linmit=1;
        getData();
    }

    private void getData(){
        // Page 1 is a fresh load, so old items are dropped before the request goes out; any other
        // page appends.
        if (linmit==1){
            list.clear();
            couponAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<FullCouponBean>>>post(HttpCom.CAN_USE_COUPON)
                .tag(this)
                .params("p",linmit+"")
                .execute(new JsonCallback<McResponse<ArrayList<FullCouponBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                        // Both indicators are finished whichever gesture started the load, since
                        // the callback cannot tell them apart.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<FullCouponBean> list1 = response.body().data;
                        // An empty or null page shows the empty state only if nothing is loaded at
                        // all. For example, page 3 returning no items after 20 are shown leaves
                        // those 20 visible.
                        if (list1!=null&&list1.size()>0){
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(list1);
                            couponAdapter.notifyDataSetChanged();
                        }else {
                            if (list.size()==0){
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<FullCouponBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if (response.getException()!=null){
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        // This undoes the load-more increment, so the next load-more asks for the
                        // same page again. For example, if page 3 fails, linmit goes back to 2 and
                        // the next load-more asks for 3 again. On page 1 it stays at 1.
                        if (linmit>1){
                            linmit--;
                        }
                        if (list.size()==0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with BusUtils.register in initView, so no bus event reaches this fragment after
        // its views are gone.
        BusUtils.unregister(this);
    }
}
