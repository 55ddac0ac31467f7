/*
 * Shows the confirmation page for exchanging a shop item for points and submits the exchange. The
 * item and quantity come from the launching intent. The total is the item's integer price times
 * the quantity. Whichever address panel is visible records whether a delivery address exists. That
 * panel is set first from the item's consignee and later from a BACK_CONFIRM bus event. The
 * activity registers with BusUtils in onCreate and unregisters in onDestroy so it only receives
 * that event while alive.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.AddressBean;
import com.bradenix.h5shouyougame.bean.ShopDetBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ConfirmOrderActivity extends BaseActivity {

    TtitleView layoutTitle;
    TextView btnAddAddress;
    RelativeLayout layoutNoAddress;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    RelativeLayout layoutHaveAddress;
    NiceImageView imgIcon;
    TextView tvShopName;
    TextView tvPoint;
    TextView tvDet;
    TextView tvNum;
    TextView tvShopPoint;
    TextView btnExchange;

    /**
     * This is the item passed under the "shopBean" extra. onCreate reads it without a null check,
     * so callers must supply it.
     */
    private ShopDetBean data;
    /**
     * This is the quantity from the "num" extra, defaulting to 1 when the extra is absent.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_confirm_order);
        ButterKnife.bind(this);
        BusUtils.register(this);
        layoutTitle.setTitle("确认订单");
        data = (ShopDetBean) getIntent().getSerializableExtra("shopBean");
        num = getIntent().getIntExtra("num", 1);

        // A null or empty consignee shows the "add address" panel. Any other value fills the name,
        // phone and address from the item.
        if (data.getConsignee() == null || data.getConsignee().equals("")) {
            layoutNoAddress.setVisibility(View.VISIBLE);
            layoutHaveAddress.setVisibility(View.GONE);
        } else {
            layoutNoAddress.setVisibility(View.GONE);
            layoutHaveAddress.setVisibility(View.VISIBLE);
            tvName.setText(data.getConsignee());
            tvPhone.setText(data.getConsignee_phone());
            // The region and the detailed address are joined directly, with no separator between
            // them.
            tvAddress.setText(data.getConsignee_address() + data.getDetailed_address());
        }
        // 商品详情
        Glide.with(MCUtils.con).load(data.getDetail_cover()).apply(GlideUtils.getInstance().getApply()).into(imgIcon);
        tvShopName.setText(data.getShort_name());
        tvPoint.setText("积分：" + data.getPrice());
        tvDet.setText(data.getGood_info());
        tvNum.setText("x" + num);
        // The price must be an integer string. For example, price "50" with num 3 shows 150 on the
        // points total.
        int n = Integer.parseInt(data.getPrice());
        n = n * num;
        tvShopPoint.setText(n + "");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                // The isConfirm flag tells the address editor that it was opened from this page.
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("isConfirm", true);
                startActivity(intent);
                break;
            case R.id.btn_exchange:
                // The visible no-address panel serves as the "no address yet" flag, so the
                // exchange is blocked until an address is shown.
                if (layoutNoAddress.getVisibility() == View.VISIBLE) {
                    MCUtils.TS("未添加收货地址");
                    return;
                }
                // The loading dialog is dismissed in both the success and the error callback.
                MCUtils.ShowLoadDialog(this);
                // The request sends the item id and the quantity as a string to the exchange
                // endpoint.
                OkGo.<McResponse<String>>post(HttpCom.SHOP_ECHAGN).tag(this)
                        .params("good_id", data.getId())
                        .params("num", num + "")
                        .execute(new JsonCallback<McResponse<String>>() {
                            @Override
                            public void onSuccess(Response<McResponse<String>> response) {
                                String token = response.body().data;
                                MCUtils.DissLoadDialog();
                                // Two events are posted before the page closes, so their
                                // subscribers can react to the finished exchange.
                                BusUtils.post("Physical_Exchange");
                                BusUtils.post("MYFRAGMENT_CLEAR");
                                finish();
                            }

                            @Override
                            public void onError(Response<McResponse<String>> response) {
                                MCUtils.DissLoadDialog();
                                // An error message is logged and shown only when the response
                                // carries an exception.
                                if (response.getException() != null) {
                                    MCLog.e("商品兑换失败", MCUtils.getErrorString(response));
                                    MCUtils.TS(MCUtils.getErrorString(response));
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Handles an address delivered by the BACK_CONFIRM event. Showing the filled panel is what lets
     * the exchange check pass.
     */
    @BusUtils.Bus(tag = "BACK_CONFIRM")
    public void BusMethod(AddressBean addressBean) {
        layoutNoAddress.setVisibility(View.GONE);
        layoutHaveAddress.setVisibility(View.VISIBLE);
        tvName.setText(addressBean.getConsignee());
        tvPhone.setText(addressBean.getConsignee_phone());
        tvAddress.setText(addressBean.getConsignee_address() + addressBean.getDetailed_address());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops BACK_CONFIRM from reaching a destroyed activity and its
        // released views.
        BusUtils.unregister(this);
    }
}
