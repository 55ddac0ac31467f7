/*
 * Shows a paged, expandable list of game gift packs, fetched from the server by page number and
 * game type and appended to one list that the adapter reads directly. initView wires the views,
 * pull-to-refresh and load-more. Refresh resets the page counter to 1 and load-more increments it,
 * and both then call getData. getData empties the list only for page 1 and posts the request, and
 * its callback appends results or shows the empty layout. The title bar's type switch and a
 * delayed check in onResume also reset to page 1 and reload, the latter when the login state
 * changes or another page has set MCUtils.otherPagerReceived.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.bradenix.h5shouyougame.adapter.HomeGiftAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.HomeGiftBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.interfaces.SyOrH5BtnInterface;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.BtnTtitleView;

import java.util.ArrayList;

public class HomeGiftFragment extends BaseFragment implements SyOrH5BtnInterface {


    private static final String TAG = "HomeGiftFragment";

    /**
     * These view fields are filled by the binding class when ButterKnife.bind runs in initView;
     * they are null before that and after unbind.
     */
    BtnTtitleView titleView;
    ExpandableListView evHomeGiftList;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;

    /**
     * Page number sent as "p": 1 means a fresh load that clears the list, each load-more adds one,
     * and a failed load-more steps it back.
     */
    private int limit = 1;
    /**
     * Sent as "sdk_version"; it is "1" after the title switch picks the first option and "3"
     * otherwise, including at start.
     */
    private String gameType;
    private HomeGiftAdapter homeGiftAdapter;
    /**
     * Shared with the adapter by reference, so changes here show only after notifyDataSetChanged;
     * each bean also carries its group's expanded flag.
     */
    ArrayList<HomeGiftBean> list = new ArrayList<>();
    /**
     * Login state seen at the last check, compared in onResume so a login or logout triggers a
     * reload.
     */
    private boolean isLogin = false;


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG, "保存数据");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            int ttt = savedInstanceState.getInt("aaa");
            MCLog.e(TAG, "恢复数据" + ttt);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_gift;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every view field used below is null until this call
        // assigns it.
        ButterKnife.bind(this, view);

        titleView.setActivity(getActivity());
        titleView.setBackHide();
        // The search entry stays visible only when MCUtils.isShenhePass() returns true.
        if (!MCUtils.isShenhePass()) {
            titleView.setSearchHide();
        }

        // Routes the title bar's type switch to SyOrH5BtnSwitch.
        titleView.setListener(this);
        titleView.setTitle("游戏礼包");

        tvNoData.setText("暂无礼包");

        // Both branches start on the H5 list ("3")
        if (MCUtils.gameType.equals("2")) {
            gameType = "3";
        } else {
            gameType = "3";
        }

        MaterialHeader header = new MaterialHeader(getActivity());
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so getData clears the old entries before the
                // reply arrives.
                limit = 1;
                getData();
            }
        });

        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page; if it fails, onError decrements the counter so
                // the next attempt repeats the same page.
                limit++;
                getData();
            }
        });

        // The adapter gets this same list instance, which is why getData changes list in place
        // rather than replacing it.
        homeGiftAdapter = new HomeGiftAdapter(getActivity(), list);
        evHomeGiftList.setAdapter(homeGiftAdapter);
        evHomeGiftList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The flag is stored on the bean so the adapter can draw the group's state;
                // groupPosition indexes list directly.
                list.get(groupPosition).isGroupExpand = true;
                homeGiftAdapter.notifyDataSetChanged();
            }
        });
        evHomeGiftList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                list.get(groupPosition).isGroupExpand = false;
                homeGiftAdapter.notifyDataSetChanged();
            }
        });

        // Records the login state at view creation so onResume can detect a later change.
        if (SQLiteDbHelper.getUser() != null) {
            isLogin = true;
        }
    }


    @Override
    protected void lazyLoad() {
        // Loads with the current page and type, which on first use are 1 and "3".
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();

        // After one second, reloads from page 1 in at most one case, checked in this order: the
        // user logged in since the last check, another page set MCUtils.otherPagerReceived
        // (cleared here), or the user logged out. Example: logging in elsewhere and returning
        // leaves isLogin false with a user present, so the first branch sets it true and reloads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isLogin && SQLiteDbHelper.getUser() != null) {
                    isLogin = true;
                    limit = 1;
                    getData();
                } else if (MCUtils.otherPagerReceived) {
                    MCUtils.otherPagerReceived = false;
                    limit = 1;
                    getData();
                } else if (isLogin && SQLiteDbHelper.getUser() == null) {
                    isLogin = false;
                    limit = 1;
                    getData();
                }
            }
        }, 1000);

    }


    @Override
    public void SyOrH5BtnSwitch(boolean isSy) {
        // Either choice resets to page 1, so the list for the new type replaces the old one
        // instead of being appended to it.
        if (isSy) {
            gameType = "1";
            limit = 1;
            getData();
        } else {
            gameType = "3";
            limit = 1;
            getData();
        }
    }


    private void getData() {
        // Page 1 empties the list and refreshes the adapter at once, so a reload never mixes old
        // and new entries.
        if (limit == 1) {
            list.clear();
            homeGiftAdapter.notifyDataSetChanged();
        }

        // The tag marks the request with this fragment, which lets OkGo cancel it by that tag.
        OkGo.<McResponse<ArrayList<HomeGiftBean>>>post(HttpCom.GAME_GIFT)
                .tag(this)
                .params("sdk_version", gameType)
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<HomeGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        // Both finish calls run on every reply, so whichever of refresh or
                        // load-more started the request stops its indicator.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<HomeGiftBean> data = response.body().data;
                        // A non-empty page is appended. An empty or missing page shows the no-data
                        // layout only when nothing is listed, so an empty page 3 after 20 loaded
                        // items leaves those 20 on screen.
                        if (data != null && data.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);

                            list.addAll(data);
                            homeGiftAdapter.notifyDataSetChanged();
                        } else {
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<HomeGiftBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Undoes the load-more increment so the failed page is requested again;
                        // page 1 stays at 1.
                        if (limit > 1) {
                            limit--;
                        }

                        if (response.getException() != null) {
                            MCLog.e("获取礼包列表失败", MCUtils.getErrorString(response));
                        }
                        // The no-data layout replaces the list only when nothing was loaded before
                        // the failure.
                        if (list.size() == 0) {
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
