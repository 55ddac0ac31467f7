/*
 * Shows one paged list of news items fetched from HttpCom.NEWS_LIST, with pull-to-refresh and
 * load-more. setType must run before initView, because the mapped type decides which layout
 * manager and adapter initView builds and which fetch method getData calls. Type 4 gets a
 * two-column staggered grid with GonglveAdapter, type 3 gets NewsRecyAdapter over the shared list,
 * and types 2 and 1 get a vertical list with Gonglve2Adapter. Every fetch shares the fields limit
 * (the page number) and gameType (sent as sdk_version). Refresh resets limit to 1, load-more
 * increments it, and a failed load rolls it back. The bus events NEWS_H5 and NEWS_SY switch
 * gameType and reload from page 1.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.bradenix.h5shouyougame.adapter.Gonglve2Adapter;
import com.bradenix.h5shouyougame.adapter.GonglveAdapter;
import com.bradenix.h5shouyougame.adapter.NewsRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.NewsBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.NewsDetActivity;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment {
    /**
     * Log tag used when a request fails.
     */
    private static final String TAG = "NewsFragment";
    /**
     * Bound by NewsFragment_ViewBinding. SmartRefresh wraps the list, and layoutNodata is shown in
     * its place when there is nothing to show.
     */
    RecyclerView recyNews;
    SmartRefreshLayout SmartRefresh;
    RelativeLayout layoutNodata;
    TextView tvNoData;

    private NewsRecyAdapter newsRecyAdapter;
    private Gonglve2Adapter gonglve2Adapter;
    private GonglveAdapter gonglveAdapter;
    /**
     * Internal type after the mapping in setType. It stays 0 if setType is never called with a
     * value from 0 to 3.
     */
    private int type;
    /**
     * Page number sent as the p parameter. Counting starts at 1.
     */
    private int limit = 1;
    /**
     * Sent as sdk_version. initView sets it to "3", and the bus handlers switch it between "3" and
     * "1".
     */
    private String gameType;
    /**
     * Backing list of NewsRecyAdapter for type 3. The fetches for the other types only read its
     * size.
     */
    ArrayList<NewsBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fm_news;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
        // Both branches assign "3", so the starting sdk_version is "3" whatever MCUtils.gameType
        // holds. Only the bus handlers change it afterwards.
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "3";
        }
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so the fetch replaces the items instead of
                // appending to them.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. If the request fails, onError
                // decrements it, so the next load-more asks for the same page again.
                limit++;
                getData();
            }
        });
        // Only type 4 reaches this block; setType produces it from 0.
        if (type == 4) {
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the grid from moving items between columns on its own. The
            // scroll listener below reassigns spans by hand instead.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            // With no item animator, reassigning spans does not animate items across columns.
            recyNews.setItemAnimator(null);
            recyNews.setLayoutManager(layoutManager);
            recyNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    int[] into = new int[2];
                    // into receives the first completely visible position in each of the two
                    // columns.
                    layoutManager.findFirstCompletelyVisibleItemPositions(into);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops with position 1 fully visible in either column
                        // (near the top of the list), span assignments are cleared. The grid then
                        // recomputes which column each item goes in.
                        if (into[0] == 1 || into[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            });
            gonglveAdapter = new GonglveAdapter(getActivity());
            recyNews.setAdapter(gonglveAdapter);
            gonglveAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The item is read from the adapter's own data rather than from the fragment's
                    // list. The detail screen receives the item's id, and its belong_game value as
                    // the title.
                    final NewsBean newsBean = (NewsBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewsDetActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    intent.putExtra("title", newsBean.getBelong_game());
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "gonglve_item");
                }
            });
        }
        // Type 3 uses NewsRecyAdapter over the fragment's own list, which getDataMethod1 fills in
        // place.
        if (type == 3) {
            newsRecyAdapter = new NewsRecyAdapter(list, getActivity());
            recyNews.setAdapter(newsRecyAdapter);
        } else if (type == 2 || type == 1) {
            recyNews.setLayoutManager(new LinearLayoutManager(getActivity()));
            gonglve2Adapter = new Gonglve2Adapter(getActivity());
            recyNews.setAdapter(gonglve2Adapter);
            gonglve2Adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    final NewsBean newsBean = (NewsBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewsDetActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    intent.putExtra("title", newsBean.getBelong_game());
                    startActivity(intent);
                    MobclickAgent.onEvent(getActivity(), "gonglve_item");
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    /**
     * Routes to the fetch that matches the adapter built in initView: type 4 goes to
     * getDataMethod2, type 3 to getDataMethod1, and every other value to getDataMethod3.
     */
    private void getData() {
        if (type == 4) {
            getDataMethod2();
        } else if (type == 3) {
            getDataMethod1();
        } else {
            getDataMethod3();
        }
    }

    /**
     * Fetches one page for the grid. Page 1 replaces the GonglveAdapter data through setList, and
     * later pages are appended through addData.
     */
    private void getDataMethod2() {
        if (limit == 1) list.clear();
        OkGo.<McResponse<ArrayList<NewsBean>>>post(HttpCom.NEWS_LIST)
                .tag(this)
                .params("sdk_version", gameType)
                .params("category", type + "")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<NewsBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<NewsBean>>> response) {
                        // Both the refresh and the load-more indicators are stopped, whichever of
                        // them started the request.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<NewsBean> datas = response.body().data;
                        // A non-empty page hides the no-data view. For example, a refresh (limit
                        // 1) returning 10 items sets the adapter to those 10, and a load-more
                        // (limit 2) returning 10 more brings it to 20. An empty or missing page
                        // shows the no-data view only on page 1 with an empty list.
                        if (datas != null && datas.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            if (limit == 1) {
                                gonglveAdapter.setList(datas);
                            } else {
                                gonglveAdapter.addData(datas);
                            }
                            gonglveAdapter.notifyDataSetChanged();
                        } else {
                            if (list.size() == 0 && limit == 1) {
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
                        if (list.size() == 0 && limit == 1) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                        // Rolls back the load-more increment, while page 1 stays at 1. For
                        // example, if page 3 fails, limit returns to 2 and the next load-more
                        // requests page 3 again.
                        if (limit > 1) limit--;
                    }
                });
    }

    /**
     * Same flow as getDataMethod2, but it feeds Gonglve2Adapter for types 1 and 2.
     */
    private void getDataMethod3() {
        if (limit == 1) list.clear();
        OkGo.<McResponse<ArrayList<NewsBean>>>post(HttpCom.NEWS_LIST)
                .tag(this)
                .params("sdk_version", gameType)
                .params("category", type + "")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<NewsBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<NewsBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<NewsBean> datas = response.body().data;
                        if (datas != null && datas.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            if (limit == 1) gonglve2Adapter.setList(datas);
                            else gonglve2Adapter.addData(datas);
                            gonglve2Adapter.notifyDataSetChanged();
                        } else {
                            if (list.size() == 0 && limit == 1) {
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
                        if (list.size() == 0 && limit == 1) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                        if (limit > 1) limit--;
                    }
                });
    }

    /**
     * Unlike the other two fetches, this one keeps its rows in the fragment's list. Page 1 clears
     * the list and notifies the adapter at once, so the old rows disappear before the response
     * arrives. Each non-empty page is then appended with addAll.
     */
    private void getDataMethod1() {
        if (limit == 1) {
            list.clear();
            newsRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<NewsBean>>>post(HttpCom.NEWS_LIST)
                .tag(this)
                .params("sdk_version", gameType)
                .params("category", type + "")
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<NewsBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<NewsBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<NewsBean> datas = response.body().data;
                        if (datas != null && datas.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(datas);
                            newsRecyAdapter.notifyDataSetChanged();
                        } else {
                            // Here the no-data view depends only on the list being empty, so an
                            // empty later page keeps the rows already shown.
                            if (list.size() == 0) {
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
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                        // Same page rollback as in the other two fetches.
                        if (limit > 1) limit--;
                    }
                });
    }

    /**
     * Maps the external index to the internal type: 0 becomes 4 (grid), 1 becomes 3, 2 stays 2,
     * and 3 becomes 1. Any other value leaves type unchanged. initView reads type only once to
     * build the list, so this must be called before it.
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
            default:
                break;
        }
    }

    /**
     * Runs on the main thread when NEWS_H5 is posted, which News2Fragment does from its title
     * switch. It sets sdk_version to "3" and reloads page 1, which replaces the items shown.
     */
    @BusUtils.Bus(tag = "NEWS_H5", threadMode = BusUtils.ThreadMode.MAIN)
    public void NewsH5() {
        gameType = "3";
        limit = 1;
        getData();
    }

    /**
     * Same as NewsH5, but for the NEWS_SY tag and with sdk_version "1".
     */
    @BusUtils.Bus(tag = "NEWS_SY", threadMode = BusUtils.ThreadMode.MAIN)
    public void NewsSY() {
        gameType = "1";
        limit = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so a destroyed fragment stops receiving reload
        // events.
        BusUtils.unregister(this);
    }
}
