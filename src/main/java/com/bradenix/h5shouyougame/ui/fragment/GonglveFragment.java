/*
 * Shows a two-column staggered list of news items fetched page by page from the news-list
 * endpoint. Pull-to-refresh resets to page 1 and load-more moves to the next page. initView wires
 * the title bar, refresh header and footer, layout manager and adapter, and lazyLoad makes the
 * first getData call. getData posts sdk_version, category and page, and its callbacks replace or
 * append adapter data, toggle the empty placeholder, and roll the page counter back when a later
 * page fails. The title bar's switch callback and setType change the parameters the next getData
 * sends.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.GonglveAdapter;
import com.bradenix.h5shouyougame.adapter.NewsRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.NewsBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.NewsDetActivity;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;

import java.util.ArrayList;

public class GonglveFragment extends BaseFragment implements SyOrH5BtnInterface {
    private static final String TAG = "NewsFragment";
    BtnTtitleView titleView;
    private String gameType;
    /**
     * Sent as "category"; setType overwrites it, and the new value is used by the next getData.
     */
    private int type = 4;
    RecyclerView recyNews;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    /**
     * Page number sent as "p", starting at 1: refresh resets it, load-more raises it, and onError
     * lowers it again after a failed later page.
     */
    private int limit = 1;
    /**
     * getData clears this on page 1, and the empty-state branch of onSuccess needs its size to be
     * 0.
     */
    ArrayList<NewsBean> list = new ArrayList<>();

    private GonglveAdapter mainAdapter;

    private NewsRecyAdapter newsRecyAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fm_gonglve;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // fragment's life.
        BusUtils.register(this);
        titleView.setActivity(getActivity());
        titleView.setBackHide();
        // The search entry stays visible only when MCUtils.isShenhePass() returns true.
        if (!MCUtils.isShenhePass()) {
            titleView.setSearchHide();
        }
        titleView.setListener(this);
        titleView.setTitle("游戏礼包");
        tvNoData.setText("~空空如也~");
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "3";
        }

        MaterialHeader mMaterialHeader = new MaterialHeader(getActivity());
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(mMaterialHeader);
        SmartRefresh.setRefreshFooter(mClassicsFooter);

        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getData clear the list and onSuccess replace the
                // adapter data instead of appending.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; onSuccess appends it because that page is
                // above 1.
                limit = limit + 1;
                getData();
            }
        });

        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the columns are not re-balanced automatically; the scroll
        // listener below calls invalidateSpanAssignments instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, the full rebind after notifyDataSetChanged shows no change
        // animations.
        recyNews.setItemAnimator(null);

        recyNews.setLayoutManager(layoutManager);
        recyNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Two slots match the span count of 2, since one position is written per column.
                int[] firstVisibleItem = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItem);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only when scrolling stops with item 1 fully visible at the top of either
                    // column are span assignments redone, which realigns the columns near the top.
                    if (firstVisibleItem[0] == 1 || firstVisibleItem[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        mainAdapter = new GonglveAdapter(getActivity());
        recyNews.setAdapter(mainAdapter);

        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked item's id and belong_game value are passed to the detail screen as
                // "id" and "title".
                NewsBean newsBean = (NewsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewsDetActivity.class);
                intent.putExtra("id", newsBean.getId());
                intent.putExtra("title", newsBean.getBelong_game());
                startActivity(intent);

                // One analytics event is sent per item click.
                MobclickAgent.onEvent(getActivity(), "gonglve_item");

            }
        });
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    private void getData() {
        if (limit == 1) {
            list.clear();
        }
        // The page is captured so the callbacks judge the page this request asked for, even if
        // limit changes while it is in flight.
        final int page = limit;

        // tag(this) ties the request to this fragment, so OkGo can cancel it by tag.
        OkGo.<McResponse<ArrayList<NewsBean>>>post(HttpCom.NEWS_LIST)
                .tag(this)
                .params("sdk_version", gameType)
                .params("category", type + "")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<NewsBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<NewsBean>>> response) {
                        // Both are finished because the same callback serves refresh and
                        // load-more.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();

                        ArrayList<NewsBean> data = response.body().data;

                        if (data != null && data.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);

                            // Page 1 replaces the contents and later pages append. For example, a
                            // refresh sets 10 items, and page 2 then adds its items after them.
                            if (page == 1) {
                                mainAdapter.setList(data);
                            } else {
                                mainAdapter.addData(data);
                            }
                            mainAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page leaves the current items shown. Only an empty
                            // first page swaps the list for the placeholder.
                            if (list.size() == 0 && page == 1) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<NewsBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                        }
                        // If page 3 fails while limit is still 3, limit returns to 2, so the next
                        // load-more asks for page 3 again. If limit has already moved because of a
                        // refresh or another load, it is left alone.
                        if (page > 1 && limit == page) {
                            limit = page - 1;
                        }

                        // The placeholder shows only when page 1 failed and the adapter holds no
                        // items.
                        if (mainAdapter.getData().isEmpty() && page == 1) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Maps index 0, 1, 2, 3 to category 4, 3, 2, 1. Other values leave type unchanged, and no
     * request is started here.
     */
    public void setType(int type) {
        switch (type) {
            case 0:
                this.type = 4;
                break;
            case 1:
                this.type = 3;
                break;
            case 2:
                this.type = 2;
                break;
            case 3:
                this.type = 1;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        //切换游戏资讯
        if (isSy) {
            //切换到手游界面
            gameType = "1";
            limit = 1;
            getData();
        } else {
            gameType = "3";
            limit = 1;
            getData();
        }
    }

}
