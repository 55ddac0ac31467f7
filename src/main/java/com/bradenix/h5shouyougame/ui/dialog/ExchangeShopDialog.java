/*
 * Shows a bottom-anchored dialog for one shop item. onCreate starts a detail request keyed by the
 * item id, and its success callback fills the bound views and stores the price, the available
 * points and the item data. The quantity buttons and the exchange button then read those values.
 * The good type splits two flows: type "1" is a points item, whose exchange opens the order
 * confirmation screen with the item and quantity. Any other type is posted straight to the
 * exchange endpoint, and the returned code is then shown in ExchangeVirtualDialog. The view is
 * inflated before onCreateView, which only binds and returns it, so the constructor or onCreate
 * must set both the view and the type first.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.ShopDetBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.activity.ConfirmOrderActivity;
import com.bradenix.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;

import skin.support.content.res.SkinCompatResources;

/**
 * 兑换商品弹框
 */

public class ExchangeShopDialog extends DialogFragment {
    /**
     * Each bound field below is assigned by ButterKnife.bind in onCreateView from the view held in
     * inflate, so all of them are null before that call.
     */
    @BindView(R.id.img_shop)
    NiceImageView imgShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_available_point)
    TextView tvAvailablePoint;
    @BindView(R.id.btn_jian)
    TextView btnJian;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.btn_jia)
    TextView btnJia;
    /**
     * Visible only for type "1" items; hidden for every other type in onCreateView.
     */
    @BindView(R.id.layout_have_jifen)
    LinearLayout layoutHaveJifen;
    /**
     * Its text switches between the short-of-points and short-of-stock messages as the quantity
     * changes, and a click opens IntegrationTaskActivity.
     */
    @BindView(R.id.btn_point_short)
    TextView btnPointShort;
    @BindView(R.id.tv_con)
    TextView tvCon;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_zhuyi)
    TextView tvZhuyi;
    @BindView(R.id.btn_over)
    View btnOver;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    /**
     * Hidden when the views are bound, then shown whenever the current quantity costs more points
     * than are available or exceeds the stock.
     */
    @BindView(R.id.layout_point_no)
    RelativeLayout layoutPointNo;
    /**
     * This view is inflated once, in the constructor (or in onCreate when the dialog is re-created),
     * and onCreateView returns the same view each time instead of inflating a new one.
     */
    private View inflate;
    /**
     * Serves as the context for inflation, skin colors and starting activities; it comes from the
     * constructor, or from getActivity in onCreate after re-creation.
     */
    private Activity fragmentActivity;
    int num = 1;//兑换数量
    int price = 0;//兑换消耗积分
    int shopPoint = 0;//可用积分
    /**
     * Null until the detail request succeeds; the plus button and the points exchange both return
     * early while it is null.
     */
    private ShopDetBean data;
    /**
     * id is sent as gift_id to load details and as good_id to exchange; type "1" marks a points
     * item.
     */
    private String id, type;

    /**
     * The fragment manager re-creates the dialog through this constructor after the activity is
     * restored; onCreate then takes the goods back from the arguments.
     */
    public ExchangeShopDialog() {
    }

    /**
     * Keeps the id and type both in fields and in the arguments bundle, under the same keys that
     * onCreate reads, because only the arguments survive re-creation.
     */
    public ExchangeShopDialog(Activity context, String id, String good_type) {
        this.fragmentActivity = context;
        inflate = LinearLayout.inflate(fragmentActivity, R.layout.dialog_exchange, null);
        this.id = id;
        type = good_type;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("good_type", good_type);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null view means the empty constructor was used, so the context, view, id and type are
        // all rebuilt from the attached activity and the arguments.
        if (inflate == null) {
            fragmentActivity = getActivity();
            inflate = LinearLayout.inflate(fragmentActivity, R.layout.dialog_exchange, null);
            id = getArguments().getString("id");
            type = getArguments().getString("good_type");
        }
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogStyle);
        // Runs once per fragment creation, before the views are bound; the callback writes into
        // the views that onCreateView binds.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onStart, so each time the dialog resumes this full width and
        // WRAP_CONTENT height replace the full-screen height set in onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        // The window is first sized to the whole display; the attributes below then anchor it to
        // the bottom.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, dm.heightPixels);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height depends on whether the window flags equal exactly 66816: that value gives the
        // display height in pixels, and any other value gives MATCH_PARENT.
        if (window.getAttributes().flags != 66816) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.height = dm.heightPixels;
        }
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the view that was inflated earlier rather than using inflater, so every call
        // returns that same instance.
        ButterKnife.bind(this, inflate);
        // The warning row starts hidden; the detail callback and the quantity buttons decide later
        // whether to show it.
        layoutPointNo.setVisibility(View.GONE);
        // type.equals throws if type is null, so the constructor or onCreate must have set it
        // before this point.
        if (type.equals("1")) {
            tvMsgTitle.setText("兑换说明");
            //积分
            layoutHaveJifen.setVisibility(View.VISIBLE);
        } else {
            tvMsgTitle.setText("使用说明");
            //激活码
            layoutHaveJifen.setVisibility(View.GONE);
        }
        return inflate;
    }

    @OnClick({R.id.btn_over, R.id.btn_point_short, R.id.btn_jia, R.id.btn_jian, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_over:
                dismiss();
                break;
            case R.id.btn_point_short:
                fragmentActivity.startActivity(new Intent(fragmentActivity, IntegrationTaskActivity.class));
                dismiss();
                break;
            case R.id.btn_jia:
                // The quantity cannot grow before the details arrive, because the price and stock
                // are still unknown.
                if (data == null) {
                    return;
                }
                // Nothing caps num; the checks below only disable exchange and choose the message.
                // Example: with price 100 and 250 points, going from 2 to 3 gives 300 > 250, so
                // exchange is disabled.
                num++;
                if (price * num > shopPoint) {
                    layoutPointNo.setVisibility(View.VISIBLE);
                    btnExchange.setEnabled(false);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.xian));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_999999));
                    btnPointShort.setText("您的积分不足，快去任务赚取吧 >");
                }
                // This runs after the points check, so when both limits are exceeded the stock
                // message wins because it is set last; getNumber must parse as an integer, or
                // Integer.valueOf throws NumberFormatException.
                if (num > Integer.valueOf(data.getNumber())) {
                    layoutPointNo.setVisibility(View.VISIBLE);
                    btnExchange.setEnabled(false);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.xian));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_999999));
                    btnPointShort.setText("库存不足 >");
                }
                tvBuyNum.setText(num + "");
                break;
            case R.id.btn_jian:
                // Keeps the quantity at least 1. num can only pass 1 after the plus button ran
                // with data loaded, so data is non-null beyond this check.
                if (num == 1) {
                    return;
                }
                num--;
                // Re-enables whenever the quantity is within stock, and the points check next may
                // disable it again. Example: price 100, 250 points, stock 5, going from 3 to 2: 2
                // <= 5 enables, and 200 > 250 is false, so it stays enabled.
                if (num <= Integer.valueOf(data.getNumber())) {
                    layoutPointNo.setVisibility(View.GONE);
                    btnExchange.setEnabled(true);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_lan));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.white));
                    btnPointShort.setText("库存不足 >");
                }
                if (price * num > shopPoint) {
                    layoutPointNo.setVisibility(View.VISIBLE);
                    btnExchange.setEnabled(false);
                    btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.xian));
                    btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_999999));
                    btnPointShort.setText("您的积分不足，快去任务赚取吧 >");
                }
                tvBuyNum.setText(num + "");
                break;
            case R.id.btn_exchange:
                Exchange();
                break;
        }
    }

    /**
     * Posts the item id and, on success, fills the views and stores the price and points. The
     * request is tagged with this dialog, so OkGo can cancel it by that tag.
     */
    private void getData() {
        OkGo.<McResponse<ShopDetBean>>post(HttpCom.SHOP_DET)
                .tag(this)
                .params("gift_id", id)
                .execute(new JsonCallback<McResponse<ShopDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShopDetBean>> response) {
                        // Stored first, because the plus button and the points exchange both check
                        // data before they act.
                        data = response.body().data;
                        Glide.with(MCUtils.con)
                                .load(data.getDetail_cover())
                                .apply(GlideUtils.getInstance().getApply())
                                .into(imgShop);
                        tvShopName.setText(data.getGood_name());
                        tvPoint.setText("兑换积分：" + data.getPrice());
                        tvStock.setText("商品库存：" + data.getNumber());
                        tvAvailablePoint.setText("可用积分：" + data.getShop_point());
                        // Integer.parseInt throws NumberFormatException on non-numeric price or
                        // points text.
                        price = Integer.parseInt(data.getPrice());
                        shopPoint = Integer.parseInt(data.getShop_point());
                        // Only one unit is compared, because num is still 1 when the details first
                        // arrive. Example: price 100 with 80 points disables the exchange button
                        // and shows the warning row.
                        if (price > shopPoint) {
                            layoutPointNo.setVisibility(View.VISIBLE);
                            btnExchange.setEnabled(false);
                            btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.xian));
                            btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_999999));
                        } else {
                            layoutPointNo.setVisibility(View.GONE);
                            btnExchange.setEnabled(true);
                            btnExchange.setBackgroundColor(SkinCompatResources.getColor(fragmentActivity, R.color.font_lan));
                            btnExchange.setTextColor(SkinCompatResources.getColor(fragmentActivity, R.color.white));
                        }
                        tvCon.setText(data.getGood_info());
                        tvZhuyi.setText(data.getSHOP_DISCLAIMER());
                        // Points items show the shop instructions, and every other type shows the
                        // item's usage text.
                        if (type.equals("1")) {
                            tvShuoming.setText(data.getSHOP_INSTRUCTIONS());
                        } else {
                            tvShuoming.setText(data.getGood_usage());
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ShopDetBean>> response) {
                        // Only responses that carry an exception are logged and shown as a toast.
                        if (response.getException() != null) {
                            MCLog.e("商品详情失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Called only from the exchange button. For points items it returns without any feedback when
     * the details have not loaded or one unit costs more than the balance.
     */
    private void Exchange() {

        // For points items, the method returns without feedback when the details have not loaded
        // or one unit costs more than the balance.
        if (type.equals("1")) {
            //积分商品
            if (data == null || price > shopPoint)
                return;
            // Passes the whole item and the chosen quantity under the keys "shopBean" and "num",
            // then closes this dialog.
            Intent intent = new Intent(fragmentActivity, ConfirmOrderActivity.class);
            intent.putExtra("shopBean", data);
            intent.putExtra("num", num);
            fragmentActivity.startActivity(intent);
            dismiss();
        } else {
            //虚拟
            MCUtils.ShowLoadDialog(fragmentActivity);
            // This path checks neither data nor points; it sends the id and the quantity as text
            // and leaves the outcome to the server.
            OkGo.<McResponse<String>>post(HttpCom.SHOP_ECHAGN)
                    .tag(this)
                    .params("good_id", id)
                    .params("num", num + "")
                    .execute(new JsonCallback<McResponse<String>>() {
                        @Override
                        public void onSuccess(Response<McResponse<String>> response) {
                            // Two bus events are posted before the loading dialog closes. The
                            // returned string is then shown as the code in ExchangeVirtualDialog,
                            // and this dialog is not dismissed here.
                            BusUtils.post("Virtual_Exchange");
                            BusUtils.post("MYFRAGMENT_CLEAR");
                            MCUtils.DissLoadDialog();
                            String code = response.body().data;
                            new ExchangeVirtualDialog(fragmentActivity, R.style.MyDialogStyle, code).show();
                        }

                        @Override
                        public void onError(Response<McResponse<String>> response) {
                            // The loading dialog closes before the exception check, so it never
                            // stays up after a failed request.
                            MCUtils.DissLoadDialog();
                            if (response.getException() != null) {
                                MCLog.e("商品兑换失败", MCUtils.getErrorString(response));
                                MCUtils.TS(MCUtils.getErrorString(response));
                            }
                        }
                    });
        }

    }

}
