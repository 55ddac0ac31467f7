/*
 * Shows a paged list of order records from the server, with pull-to-refresh and load-more.
 * onCreate binds the views, sets up the refresh layout and adapter, then calls getData for the
 * first page. Both gestures change the shared page counter limit before calling getData, which
 * sends it as the p parameter. Successful pages are appended to list, the same ArrayList the
 * adapter reads.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.bradenix.h5shouyougame.adapter.ShopOrderRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.PointRecordBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class ShopOrderActivity extends BaseActivity {
    TtitleView layoutTitle;
    RecyclerView recyShop;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;

    private ShopOrderRecyAdapter shopOrderRecyAdapter;
    /**
     * Current page number. A refresh resets it to 1, and load-more raises it before the request
     * goes out.
     */
    private int limit = 1;
    /**
     * Shared with the adapter by reference, so change it in place and follow each change with
     * notifyDataSetChanged; never reassign it.
     */
    ArrayList<PointRecordBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_order);
        // Fills the view fields above, so it must run before any of them is used below.
        ButterKnife.bind(this);

        layoutTitle.setTitle("商品订单");

        tvNoData.setText("~ 暂无商品订单 ~");

        // 下拉刷新的header与footer
        MaterialHeader header = new MaterialHeader(this);
        ClassicsFooter footer = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);

        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // onError lowers this again. For example, on page 3 a failed load-more goes to 4
                // and back to 3, so the next pull asks for page 4 again.
                limit += 1;
                getData();
            }
        });

        // The adapter must exist before the first getData, because getData notifies it when limit
        // is 1.
        shopOrderRecyAdapter = new ShopOrderRecyAdapter(list, this);
        recyShop.setAdapter(shopOrderRecyAdapter);

        getData();

    }

    private void getData() {
        // Page 1 means a fresh load, so the old rows are cleared before sending, not when the
        // response arrives.
        if (limit == 1) {
            list.clear();
            shopOrderRecyAdapter.notifyDataSetChanged();
        }
        // Tagging the request with the activity lets it be cancelled by that tag.
        PostRequest post = OkGo.<McResponse<ArrayList<PointRecordBean>>>post(HttpCom.USER_POINTRecord)
                .tag(this)
                .params("type","3")
                .params("show_ptb_log","2")
                .params("p", "" + limit)
                .params("row", "20");

        post.execute(new JsonCallback<McResponse<ArrayList<PointRecordBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                // Both finish calls run no matter which gesture started the request, so whichever
                // indicator is showing stops.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<PointRecordBean> data = response.body().data;

                // A non-empty page is appended after the existing rows. An empty page adds nothing
                // and shows the no-data layout only if nothing was loaded before.
                if ((null!=data)&&(data.size()>0)) {
                    list.addAll(data);
                    shopOrderRecyAdapter.notifyDataSetChanged();
                    layoutNodata.setVisibility(View.GONE);
                }else if (list.size()==0){
                    layoutNodata.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response<McResponse<ArrayList<PointRecordBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // limit never drops below 1, so a failed refresh stays on page 1.
                if (limit > 1) {
                    limit -= 1;
                }
                //请求错误的数据显示
                if (response.getException() != null) {
                    MCLog.e("获取订单列表", MCUtils.getErrorString(response));
                }
                if (list.size()==0){
                    layoutNodata.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
