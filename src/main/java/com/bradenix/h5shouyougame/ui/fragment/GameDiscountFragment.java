/*
 * Shows a paged list of discounted games from the server, with pull-to-refresh and load-more.
 * Every fetch goes through getData. It posts the page number linmit and the type value gameType,
 * and on success appends the returned items to the list the adapter shows. Refresh, both bus
 * events and the first lazy load run with linmit at 1, which clears the list before the request;
 * load-more increments it instead. initView must run before any getData, because getData uses the
 * adapter and the bound views.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import com.bradenix.h5shouyougame.adapter.GameDiscountRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.DiscountGameBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameDiscountFragment extends BaseFragment
{
    private static final String TAG = "GameDiscountFragment";
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.SmartRefresh)
    SmartRefreshLayout SmartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;

    private GameDiscountRecyAdapter recyAdapter;
    /**
     * Page number sent as the p parameter. It starts at 1, goes up by one on each load-more, and
     * goes back down by one when that page fails, so it never drops below 1.
     */
    private int linmit = 1;
    /**
     * Sent as sdk_version. initView sets it from MCUtils.gameType, then GameH5 overwrites it with
     * 3 and GameSY with 1.
     */
    private int gameType = 0;
    /**
     * Passed to the adapter at construction, so each change here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<DiscountGameBean> list=new ArrayList<>();

    @Override
    protected int setContentView()
    {
        return R.layout.fm_game_discount;
    }

    @Override
    protected void initView(View mRootView)
    {
        ButterKnife.bind(this, mRootView);
        // Registered here and unregistered in onDestroy, so GameH5 and GameSY receive their tagged
        // posts while the fragment lives.
        BusUtils.register(this);
        // A value of "2" selects 3; anything else selects 1.
        if(MCUtils.gameType.equals("2"))
            gameType=3;
        else
            gameType=1;

        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer=new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);

        SmartRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Page 1 makes getData drop the old items before asking again.
                linmit=1;
                getData();
            }
        });

        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // The next page is appended, not substituted.
                linmit++;
                getData();
            }
        });

        recyAdapter = new GameDiscountRecyAdapter(list, getActivity());
        recyGame.setAdapter(recyAdapter);
    }

    @Override
    protected void lazyLoad()
    {
        getData();
    }

    /**
     * Both bus handlers restart from page 1 with a new type. They run on the main thread because
     * getData touches views.
     */
    @BusUtils.Bus(tag = "GAME_DISCOUNT_H5_DIS", threadMode = BusUtils.ThreadMode.MAIN)
    public void GameH5()
    {
        linmit=1;
        gameType=3;
        getData();
    }

    @BusUtils.Bus(tag = "GAME_DISCOUNT_SY_DIS", threadMode = BusUtils.ThreadMode.MAIN)
    public void GameSY()
    {
        linmit=1;
        gameType=1;
        getData();
    }

    private void getData()
    {
        // Page 1 replaces the content, so old items are cleared and the adapter notified before
        // the request goes out. Later pages keep them.
        if(linmit==1)
        {
            list.clear();
            recyAdapter.notifyDataSetChanged();
        }
        // tag(this) files the request under this fragment in OkGo.
        OkGo.<McResponse<ArrayList<DiscountGameBean>>>post(HttpCom.GAME_DiscountLIST)
                .tag(this)
                .params("sdk_version",""+gameType)
                .params("p",""+linmit)
                .execute(new JsonCallback<McResponse<ArrayList<DiscountGameBean>>>()
                {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<DiscountGameBean>>> response)
                    {
                        // Both finish calls run whichever gesture started the request, so the
                        // header or footer stops spinning either way.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<DiscountGameBean> data = response.body().data;
                        // A null or empty page leaves the list as it is. For example, an empty
                        // first page shows the no-data layout, while an empty page 3 keeps the
                        // earlier items on screen.
                        if(data!=null&&data.size()>0)
                        {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(data);
                            recyAdapter.notifyDataSetChanged();

                        }else
                        {
                            if (list.size()==0)
                            {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<DiscountGameBean>>> response)
                    {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if(response.getException()!=null)
                            MCLog.e(TAG,MCUtils.getErrorString(response));
                        // A failed page is asked for again by the next load-more.
                        if(linmit>1)
                            linmit--;
                        // Same empty-state rule as on success: items already listed stay visible
                        // after a failed page.
                        if (list.size()==0)
                        {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        BusUtils.unregister(this);

    }
}
