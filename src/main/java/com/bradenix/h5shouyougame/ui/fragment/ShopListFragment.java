/*
 * Shows a two-column grid of shop items fetched page by page from HttpCom.SHOP_LIST, with
 * pull-to-refresh and load-more. initView wires the refresh layout, the grid and the adapter.
 * lazyLoad and both refresh gestures all lead to getData, which posts the page number held in
 * limit and the category held in type. getData clears or appends to the list given to the adapter
 * and then notifies it. type is read on each fetch and stays 0 unless setType is called first.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.ShopRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.ShopBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.HomeShopGridDividerItemDecoration;

import java.util.ArrayList;

public class ShopListFragment extends BaseFragment {

    private static final String TAG = "ShopListFragment";
    RecyclerView recyShop;
    SmartRefreshLayout SmartRefresh;
    RelativeLayout layoutNodata;
    TextView tvNoData;
    /**
     * Page number sent as "p". A refresh sets it back to 1 and each load more adds one.
     */
    private int limit = 1;
    private ShopRecyAdapter newsRecyAdapter;
    private int type;
    /**
     * Given to the adapter in initView; getData clears and appends to it, then calls
     * notifyDataSetChanged.
     */
    ArrayList<ShopBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_shop_list;
    }

    @Override
    protected void initView(View view) {
        // Fills the four view fields, so it has to run before any of them is used below.
        ButterKnife.bind(this, view);
        tvNoData.setText("暂无商品");
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        // Going back to page 1 makes getData clear the list before fetching.
        SmartRefresh.setOnRefreshListener(refreshLayout -> {
            limit = 1;
            getData();
        });
        SmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            limit = limit + 1;
            getData();
        });

        recyShop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // 8pt gaps converted to pixels, with the divider drawn in R.color.xian.
        recyShop.addItemDecoration(new HomeShopGridDividerItemDecoration(getActivity(), AdaptScreenUtils.pt2Px(8), AdaptScreenUtils.pt2Px(8), false, true, getResources().getColor(R.color.xian)));

        newsRecyAdapter = new ShopRecyAdapter(list, getActivity());
        recyShop.setAdapter(newsRecyAdapter);
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        // Page 1 drops the old items first, so a refresh never mixes old and new results.
        if (limit == 1) {
            list.clear();
            newsRecyAdapter.notifyDataSetChanged();
        }
        PostRequest<McResponse<ArrayList<ShopBean>>> request = OkGo.post(HttpCom.SHOP_LIST);
        request.tag(this);
        request.params("p", "" + limit, new boolean[0]);
        request.params("type", "" + type, new boolean[0]);
        request.execute(new JsonCallback<McResponse<ArrayList<ShopBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<ShopBean>>> response) {
                // Stops whichever indicator, refresh or load more, is running.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<ShopBean> data = response.body().data;
                // A non-empty page is appended and hides the empty view. An empty page shows the
                // empty view only if nothing is loaded, so earlier items stay on screen.
                if (data != null && data.size() > 0) {
                    list.addAll(data);
                    newsRecyAdapter.notifyDataSetChanged();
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
            public void onError(Response<McResponse<ArrayList<ShopBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Undoes the load-more increment. For example, a failed page 3 leaves limit at 2,
                // so the next load more asks for page 3 again.
                if (limit > 1) {
                    limit = limit - 1;
                }
                // The empty view appears only when an exception is attached and nothing is listed
                // yet.
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Takes effect on the next getData; it does not start a fetch itself.
     */
    public void setType(int type) {
        this.type = type;
    }
}
