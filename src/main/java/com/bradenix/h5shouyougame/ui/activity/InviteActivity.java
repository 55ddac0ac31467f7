/*
 * Shows the user's invitation reward and invite count, plus a paged list of invitation records
 * with pull-to-refresh and load-more. getShareUrl() fetches the share data once, fills the two
 * counters and publishes the result in the static MCUtils.shareBean, which the invite button here
 * and InviteFriendActivity read. getData() requests the page numbered by limit and appends it to
 * list, which the adapter displays directly. The views must be bound and the adapter created
 * before the first getData() call, because a first-page request notifies the adapter.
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.InviteFriendRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.ShareBean;
import com.bradenix.h5shouyougame.bean.ShareListBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class InviteActivity extends BaseActivity {
    RelativeLayout btnBack;
    TextView btnInvite;
    TextView tvMoney;
    TextView tvInviteNum;
    RecyclerView recyInvite;
    SmartRefreshLayout SmartRefresh;
    private ShareBean data;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    private String TAG = "InviteActivity";
    /**
     * Page number sent as parameter p. A value of 1 means the list is being rebuilt from the
     * start.
     */
    private int limit = 1;
    /**
     * The adapter shares this list, so adding to it or clearing it changes what is shown once the
     * adapter is notified.
     */
    ArrayList<ShareListBean> list = new ArrayList<>();
    private InviteFriendRecyAdapter inviteFriendRecyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invite);
        // Fills the view fields; any use of them before this line would find null.
        ButterKnife.bind(this);
        tvNoData.setText("暂无邀请记录");
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(mMaterialHeader);
        SmartRefresh.setRefreshFooter(mClassicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes getData() clear the list before the
                // request.
                limit = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more advances the page before requesting, e.g. from 2 to 3. onError steps
                // it back if the request fails.
                limit++;
                getData();
            }
        });
        inviteFriendRecyAdapter = new InviteFriendRecyAdapter(list, this);
        recyInvite.setAdapter(inviteFriendRecyAdapter);
        // Both requests start back to back and complete independently. Their callbacks touch
        // different views, so they may arrive in either order.
        getShareUrl();
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_invite:
                // getShareUrl() sets shareBean on success. Until some request has set it, a tap
                // logs an error and does nothing.
                if (MCUtils.shareBean == null) {
                    MCLog.e(TAG, "页面跳转失败：shareBean is null !");
                    return;
                }
                MCUtils.openWeb(this, MCUtils.shareBean.getHome_url(), false, false, false, false);
                break;
        }
    }

    private void getShareUrl() {
        // The request is tagged with this activity so OkGo can cancel it by tag.
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        data = response.body().data;
                        MCUtils.shareBean = data;
                        // The reward is turned into text by concatenation so that setText receives
                        // a CharSequence.
                        tvMoney.setText(data.getAward_coin() + "");
                        tvInviteNum.setText("邀请人数：" + data.getInvite_num() + "人");
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void getData() {
        // A refresh empties the backing list right away, and the adapter is notified at once.
        if (limit == 1) {
            list.clear();
            inviteFriendRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<ShareListBean>>>post(HttpCom.SHARE_LIST)
                .tag(this)
                .params("p", limit + "")
                .execute(new JsonCallback<McResponse<ArrayList<ShareListBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<ShareListBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<ShareListBean> data = response.body().data;
                        // A non-empty page hides the empty state and is appended. An empty page
                        // keeps the rows already loaded, so running past the last page on load
                        // more leaves the list unchanged.
                        if (data != null && data.size() > 0) {
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(data);
                            inviteFriendRecyAdapter.notifyDataSetChanged();
                        } else {
                            // The empty state appears only when nothing has been loaded at all,
                            // e.g. a first page that returns no rows.
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<ShareListBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Undoes the load-more increment so the failed page is asked for again
                        // next time. A failed page 3 returns limit to 2, and limit never drops
                        // below 1.
                        if (limit > 1) {
                            limit--;
                        }
                        // On failure, the empty-state layout is shown only when an exception is
                        // attached and the list holds no rows.
                        if (response.getException() != null) {
                            MCLog.e("获取邀请记录失败", MCUtils.getErrorString(response));
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
