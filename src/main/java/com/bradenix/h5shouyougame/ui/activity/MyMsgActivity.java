/*
 * Shows a paged list of messages from the server, with pull-to-refresh, load-more and a no-data
 * panel. onCreate binds the views, installs the header and footer, and wires both swipe listeners
 * to getData before making the first request. The page counter limit is shared state: refresh sets
 * it to 1, load-more increments it, and getData clears the list whenever it is 1 before posting
 * type 1 and the page number. Each response appends rows to the list the adapter reads. A failed
 * load-more steps limit back so that the same page is requested again.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.bradenix.h5shouyougame.adapter.MsgRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.MyMsgBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class MyMsgActivity extends BaseActivity{

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.recy_msg)
    RecyclerView recyMsg;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    /**
     * Built once over the same list instance, so rows added to list appear after
     * notifyDataSetChanged without replacing the adapter.
     */
    private MsgRecyAdapter msgRecyAdapter;
    /**
     * Page number sent as parameter p, starting at 1; the value 1 also tells getData to drop the
     * rows it holds.
     */
    private int limit = 1;
    /**
     * Backing rows for msgRecyAdapter, changed in place and never reassigned, because the adapter
     * keeps this exact instance.
     */
    ArrayList<MyMsgBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_msg);
        // Must follow setContentView so the bound fields are found; every line below uses them.
        ButterKnife.bind(this);
        layoutTitle.setTitle("信息中心");
        tvNoData.setText("暂无信息");
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(mMaterialHeader);
        SmartRefresh.setRefreshFooter(mClassicsFooter);
        // Pull-to-refresh restarts from page 1, so getData empties the list before the new first
        // page arrives.
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                limit = 1;
                getData();
            }
        });
        // Load-more asks for the next page; after pages 1 and 2 have loaded, limit becomes 3.
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                limit++;
                getData();
            }
        });
        msgRecyAdapter = new MsgRecyAdapter(list, this);
        recyMsg.setAdapter(msgRecyAdapter);
        // First load runs with limit still 1.
        getData();
    }

    /**
     * Posts to the message endpoint; tag(this) labels the request with this activity so OkGo can
     * cancel it by that tag.
     */
    private void getData() {
        // Clearing before the request keeps a refresh from appending page 1 onto stale rows.
        if(limit == 1) {
            list.clear();
            msgRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<MyMsgBean>>>post(HttpCom.MY_MSG)
                .tag(this)
                .params("type","1")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<MyMsgBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        // Both finish calls run because the same callback serves refresh and
                        // load-more, and only one of them is active.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<MyMsgBean> data = response.body().data;
                        if(data != null && data.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(data);
                            msgRecyAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page, such as page 3 of a two-page list, keeps the
                            // shown rows; the panel appears only when nothing has loaded.
                            if(list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyMsgBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Undoes load-more's increment so the failed page is asked for next time;
                        // a failure at page 3 leaves limit at 2.
                        if(limit > 1) {
                            limit--;
                        }
                        if(response.getException() != null) {
                            MCLog.e("我的消息失败", MCUtils.getErrorString(response));
                        }
                        // The no-data panel replaces the list only when no rows are held, whether
                        // or not an exception was logged.
                        if(list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
