/*
 * Shows the user's shipping address screen. onCreate binds the views and attaches an adapter over
 * the shared addressBeans list. onResume refetches from the server each time the screen comes back
 * to the front, so an address added in AddressEditActivity appears on return. getData posts to the
 * address endpoint and shows either the list or the empty-state layout with the add button,
 * depending on whether the response carries an address. The response holds at most one
 * AddressBean, so the list has zero or one entry.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.AddressRecyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.AddressBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.recy_address)
    RecyclerView recyAddress;
    private AddressRecyAdapter addressRecyAdapter;
    /**
     * Backing list shared with the adapter by reference; getData clears and refills this same
     * instance.
     */
    ArrayList<AddressBean> addressBeans = new ArrayList<>();
    @BindView(R.id.layout_nodata)
    RelativeLayout layoutNodata;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_addreas_list);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        layoutTitle.setTitle("收货地址");
        addressRecyAdapter = new AddressRecyAdapter(addressBeans, this);
        recyAddress.setAdapter(addressRecyAdapter);

    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        startActivity(new Intent(AddressListActivity.this, AddressEditActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate also reloads the data after returning from the
        // edit screen.
        getData();
    }

    public void getData() {
        // Cleared before each request so a reload replaces the old entry instead of adding a
        // second copy.
        addressBeans.clear();
        OkGo.<McResponse<AddressBean>>post(HttpCom.USER_ADDRESS_LIST).tag(this).execute(new JsonCallback<McResponse<AddressBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AddressBean>> response) {
                AddressBean data = response.body().data;
                if (null != data) {
                    addressBeans.add(data);
                    addressRecyAdapter.setData(addressBeans);
                    layoutNodata.setVisibility(View.GONE);
                    recyAddress.setVisibility(View.VISIBLE);
                    // While an address exists the add button is hidden, so adding is offered only
                    // when the list is empty.
                    btnAddAddress.setVisibility(View.GONE);
                } else {
                    layoutNodata.setVisibility(View.VISIBLE);
                    recyAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<McResponse<AddressBean>> response) {
                // Visibility changes only when an exception is attached; otherwise the views keep
                // their current state.
                if (response.getException() != null) {
                    MCLog.e("获取地址列表失败", MCUtils.getErrorString(response));
                    layoutNodata.setVisibility(View.VISIBLE);
                    recyAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
