/*
 * Lists the user's gift entries in a RecyclerView, loading them page by page from the MY_GIFT
 * endpoint with pull-to-refresh and load-more. limit holds the page number: refresh and resume set
 * it to 1, load-more adds one, and getData sends it as the "p" parameter. Each successful page is
 * appended to list, which the adapter shares, and the empty-state layout replaces the refresh
 * layout only while list is empty. Once the activity has been paused, every resume reloads from
 * page 1.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bradenix.h5shouyougame.adapter.MyGiftRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.MyGiftBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class MyGiftActivity extends BaseActivity {

    RecyclerView gameRecy;
    SmartRefreshLayout SmartRefresh;
    private MyGiftRecyAdapter giftRecyAdapter;
    /**
     * 1-based page number of the current request; starting at 1 makes the first getData clear the
     * list and fetch page one.
     */
    private int limit = 1;
    ArrayList<MyGiftBean> list = new ArrayList<>();
    TtitleView layoutTitle;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * False until the first onPause, so the first onResume after onCreate does not load a second
     * time.
     */
    private boolean canGetdata = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_gift);
        ButterKnife.bind(this);
        layoutTitle.setTitle("我的礼包");
        tvNoData.setText("~空空如也~");
        //创建Header
        MaterialHeader header = new MaterialHeader(this);
        ClassicsFooter footer = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                limit++;
                getData();
            }
        });
        giftRecyAdapter = new MyGiftRecyAdapter(list, this);
        gameRecy.setAdapter(giftRecyAdapter);
        getData();
    }


    private void getData() {
        // Page 1 replaces the list: it is cleared before the request, so a failed refresh shows
        // the empty-state view instead of old rows.
        if (limit == 1) {
            list.clear();
            giftRecyAdapter.notifyDataSetChanged();
        }
        // Captured so the error handler can tell whether limit still refers to this request.
        final int page = limit;
        PostRequest<McResponse<ArrayList<MyGiftBean>>> request = OkGo.<McResponse<ArrayList<MyGiftBean>>>post(HttpCom.MY_GIFT)
                .tag(this).
                        params("sdk_version", "1").
                        params("p", limit + "");
        request.execute(new JsonCallback<McResponse<ArrayList<MyGiftBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<MyGiftBean>>> response) {
                // Both finish calls run whichever way the load started, so the spinner that is
                // showing stops.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<MyGiftBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    layoutNodata.setVisibility(View.GONE);
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    giftRecyAdapter.notifyDataSetChanged();
                } else {
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<MyGiftBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Rolls back a failed load-more so the next one asks for the same page: limit 3
                // fails, limit becomes 2, and the next load-more requests 3 again. Page 1 and
                // requests already overtaken by a refresh are left alone.
                if (page > 1 && limit == page) {
                    limit = page - 1;
                }
                if (response.getException() != null) {
                    MCLog.e("获取我的礼包失败", MCUtils.getErrorString(response));
                }
                if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        canGetdata = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 after any pause, so changes made on other screens show up on return.
        if (canGetdata) {
            limit = 1;
            getData();
        }
    }
}
