/*
 * Shows the user's collected games page by page from MY_Collect, with pull-to-refresh, load-more
 * and a manage mode for deleting selected entries. refresh, load-more, getData and Delete share
 * the page counter limit and the list: page 1 clears the list before its request, and later pages
 * append. The bus events MY_COLLECT_MANGER and MY_COLLECT_CANCEL turn manage mode on and off.
 * Clicks on select-all and delete reach onViewClicked through the view binding. A successful
 * delete reloads from page 1. Bus registration in initView is undone in onDestroy.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.GameCollectRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.MyCollectBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.util.ArrayList;

public class GameCollectFragment extends BaseFragment {

    RecyclerView recyMsg;
    SmartRefreshLayout SmartRefresh;
    TextView tvNoData;
    RelativeLayout layoutNodata;
    ImageView imgGou;
    LinearLayout btnSelectAll;
    RelativeLayout btnDelete;
    /**
     * Page number sent as "p". It starts at 1; refresh sets it to 1 and load-more adds one.
     */
    private int limit=1;
    private GameCollectRecyAdapter gameCollectRecyAdapter;
    /**
     * Items shown by gameCollectRecyAdapter; getData clears it on page 1 and appends every
     * non-empty page.
     */
    ArrayList<MyCollectBean> list=new ArrayList<>();
    /**
     * Select-all toggle state. Each select-all click flips it and passes it to the adapter; it
     * starts false, so the first click selects.
     */
    boolean isSelectAll=false;

    @Override
    protected int setContentView() {
        return R.layout.fm_game_collect;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        SmartRefresh.setRefreshHeader(materialHeader);
        SmartRefresh.setRefreshFooter(classicsFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes getData clear the list before fetching.
                limit=1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                limit++;
                getData();
            }
        });
        gameCollectRecyAdapter=new GameCollectRecyAdapter(list,getActivity());
        recyMsg.setAdapter(gameCollectRecyAdapter);
    }
    private void getData(){
        // Page 1 is a fresh load, so old items are dropped and the adapter is told before the
        // request goes out.
        if (limit==1){
            list.clear();
            gameCollectRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<MyCollectBean>>>post(HttpCom.MY_Collect)
                .tag(this)
                .params("sdk_version","1")
                .params("p",limit+"")
                .execute(new JsonCallback<McResponse<ArrayList<MyCollectBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyCollectBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<MyCollectBean> list1 = response.body().data;
                        // An empty or null page shows the empty state only when the whole list is
                        // empty, so an empty later page keeps earlier items.
                        if (null!=list1&&list1.size()>0){
                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);
                            list.addAll(list1);
                            gameCollectRecyAdapter.notifyDataSetChanged();
                        }else if (list.size()==0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyCollectBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        if (response.getException()!=null){
                            MCLog.e("获取我的收藏失败", MCUtils.getErrorString(response));
                        }
                        // This undoes the load-more increment, so the next load-more asks for the
                        // same page again. For example, a failed page 4 sets limit back to 3.
                        if (limit>1){
                            limit--;
                        }
                        if (list.size()==0){
                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }
    @Override
    protected void lazyLoad() {
        getData();
    }
    @BusUtils.Bus(tag = "MY_COLLECT_MANGER", threadMode = BusUtils.ThreadMode.MAIN)
    public void Show(){
        // Entering manage mode shows the delete button and turns off both gestures, so no refresh
        // can clear the list while items are being selected.
        btnDelete.setVisibility(View.VISIBLE);
        SmartRefresh.setEnableRefresh(false);
        SmartRefresh.setEnableLoadMore(false);
        gameCollectRecyAdapter.Show(true);
    }

    @BusUtils.Bus(tag = "MY_COLLECT_CANCEL", threadMode = BusUtils.ThreadMode.MAIN)
    public void Hind(){
        // Leaving manage mode hides the delete button, turns the gestures back on and tells the
        // adapter to stop showing selection.
        btnDelete.setVisibility(View.GONE);
        SmartRefresh.setEnableRefresh(true);
        SmartRefresh.setEnableLoadMore(true);
        gameCollectRecyAdapter.Show(false);
    }
    /**
     * Called by the binding's listeners for both btn_select_all and btn_delete; the view id picks
     * the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // Flips the toggle and swaps imgGou's background to match, then pushes the new
                // state to the adapter.
                if (isSelectAll){
                    isSelectAll=false;
                    imgGou.setBackgroundResource(R.mipmap.adress_btn_choose_n);
                }else {
                    isSelectAll=true;
                    imgGou.setBackgroundResource(R.mipmap.allchaoose_btn_choose_s);
                }
                gameCollectRecyAdapter.isSelectAll(isSelectAll);
                break;
            case R.id.btn_delete:
                Delete();
                break;
        }
    }
    private void Delete(){
        // The adapter's selection is sent as game_id; an empty string means nothing is selected,
        // so no request or bus post happens.
        String delete = gameCollectRecyAdapter.getDelete();
        if (delete.equals("")){
            return;
        }
        // Posted before the request, so subscribers get BTN_DELETE whether or not the deletion
        // then succeeds.
        BusUtils.post("BTN_DELETE");
        OkGo.<McResponse<ArrayList>>post(HttpCom.CANCEL_COLLECT)
                .tag(this)
                .params("game_id",delete)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ToastUtils.showShortToast(getActivity(),"删除成功");
                        ArrayList data = response.body().data;
                        // Reloading from page 1 clears the list and fetches the first page again,
                        // so removed games disappear.
                        limit=1;
                        getData();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // A failure only logs; the list, the selection and limit stay as they
                        // were.
                        if (response.getException()!=null){
                            MCLog.e("删除收藏失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with BusUtils.register in initView.
        BusUtils.unregister(this);
    }
}
