/*
 * Drives a recharge screen where the user picks a game, an amount and a payment channel, then
 * hands the order to WeChat or Alipay payment. The amount lives in the string field money, set
 * either by one of six preset buttons or by typing into editPay, and compute() turns it into the
 * displayed price using the rate bili. lazyLoad() fetches the rechargeable game list and the
 * enabled payment channels, which decide payType and which channel buttons show. A game chosen in
 * SelectGamePopupWindow arrives as a "PAY_GAME" bus event that sets bean. That is why the bus
 * registration in initView must come before any selection, and onDestroy undoes it.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.PayWayBean;
import com.bradenix.h5shouyougame.bean.PayZheKouBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.third.pay.PayParamBean;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.SelectGamePopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PayDiscountFragment extends BaseFragment {

    @BindView(R.id.btn_10)
    TextView btn10;
    @BindView(R.id.btn_30)
    TextView btn30;
    @BindView(R.id.btn_50)
    TextView btn50;
    @BindView(R.id.btn_100)
    TextView btn100;
    @BindView(R.id.btn_500)
    TextView btn500;
    @BindView(R.id.btn_1000)
    TextView btn1000;
    @BindView(R.id.edit_pay)
    EditText editPay;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.btn_select_game)
    LinearLayout btnSelectGame;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.btn_zfb)
    RelativeLayout btnZfb;
    @BindView(R.id.btn_wx)
    RelativeLayout btnWx;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    /**
     * Current amount as typed or preset; an empty string means no amount is chosen, which Pay()
     * rejects and compute() ignores.
     */
    private String money = "";
    /**
     * Games offered for recharge, filled by getGameList(); it stays empty until that request
     * succeeds, so the game picker refuses to open before then.
     */
    ArrayList<PayZheKouBean> list = new ArrayList<>();
    /**
     * Chosen channel: 0 sends Pay() to WeChat, 3 means no channel is enabled, and any other value,
     * here 1, goes to Alipay.
     */
    private int payType;
    /**
     * Game picked through the bus event; it is null until then, and Pay() stops with a prompt
     * while it is null.
     */
    private PayZheKouBean bean;
    /**
     * Multiplier from entered amount to displayed price; no code in this class reassigns it, so at
     * 1.0 an amount of 50 displays as "50.00".
     */
    private double bili = 1.0;

    private SelectGamePopupWindow selectGamePopupWindow;

    @Override
    protected int setContentView() {
        return R.layout.fm_pay_discount;
    }

    @Override
    protected void initView(View view) {
        // Views must be bound before any of the listeners or backgrounds below touch them.
        ButterKnife.bind(this, view);
        // Registers for the "PAY_GAME" event handled by BusMethod; onDestroy unregisters it.
        BusUtils.register(this);
        // Both channel buttons start hidden and only appear once getPayWay() reports them enabled.
        btnZfb.setVisibility(View.GONE);
        btnWx.setVisibility(View.GONE);

        editPay.setBackgroundResource(R.drawable.pay_btn_bg_no);
        editPay.setText("");
        // Focusing the text field deselects every preset button; losing focus empties the field,
        // and that empty text fires the watcher, which resets money to "" and the price to "0".
        editPay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);

                    btn10.setTextColor(getResources().getColor(R.color.font_hei));
                    btn30.setTextColor(getResources().getColor(R.color.font_hei));
                    btn50.setTextColor(getResources().getColor(R.color.font_hei));
                    btn100.setTextColor(getResources().getColor(R.color.font_hei));
                    btn500.setTextColor(getResources().getColor(R.color.font_hei));
                    btn1000.setTextColor(getResources().getColor(R.color.font_hei));

                    editPay.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                } else {
                    editPay.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    editPay.setText("");
                }
            }
        });
        // Only afterTextChanged is used; it keeps money in step with the typed text.
        editPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                money = s.toString();

                // Empty text shows a price of "0" directly, because compute() skips empty input
                // and would leave the previous price showing.
                if (money.equals("")) {
                    tvYuan.setText("0");
                } else if (!money.equals("") && Double.parseDouble(money) == 0) {
                    editPay.setText("");
                    money = "";
                    tvYuan.setText("0");
                } else {
                    compute();
                }


            }
        });

        // The initial state preselects 100, matching money = "100" below, and highlights the
        // WeChat channel with payType 0.
        btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn100.setBackgroundResource(R.drawable.pay_btn_bg_yes);
        btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);

        btn10.setTextColor(getResources().getColor(R.color.font_hei));
        btn30.setTextColor(getResources().getColor(R.color.font_hei));
        btn50.setTextColor(getResources().getColor(R.color.font_hei));
        btn100.setTextColor(getResources().getColor(R.color.font_lan));
        btn500.setTextColor(getResources().getColor(R.color.font_hei));
        btn1000.setTextColor(getResources().getColor(R.color.font_hei));
        editPay.clearFocus();
        money = "100";

        // With bili at 1.0 this shows "100.00" as the starting price.
        compute();
        payType = 0;
        btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);

    }

    @Override
    protected void lazyLoad() {
        getGameList();
        getPayWay();

    }

    /**
     * Every preset case follows the same steps: highlight one button, clear the field's focus, set
     * money, then recompute the price.
     */
    @OnClick({R.id.btn_10, R.id.btn_30, R.id.btn_50, R.id.btn_100, R.id.btn_500, R.id.btn_1000, R.id.btn_pay,
            R.id.btn_select_game, R.id.btn_wx, R.id.btn_zfb})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_10:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);

                btn10.setTextColor(getResources().getColor(R.color.font_lan));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                // clearFocus must run before money is assigned. If the field had focus, losing it
                // empties the text and the watcher sets money to "", so assigning first would wipe
                // the preset out.
                editPay.clearFocus();
                money = "10";
                compute();
                break;
            case R.id.btn_30:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);

                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_lan));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "30";
                compute();
                break;
            case R.id.btn_50:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);

                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_lan));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "50";
                compute();
                break;
            case R.id.btn_100:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);

                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_lan));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "100";
                compute();
                break;
            case R.id.btn_500:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_yes);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_no);

                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_lan));
                btn1000.setTextColor(getResources().getColor(R.color.font_hei));
                editPay.clearFocus();
                money = "500";
                compute();
                break;
            case R.id.btn_1000:
                btn10.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn30.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn50.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn100.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn500.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btn1000.setBackgroundResource(R.drawable.pay_btn_bg_yes);

                btn10.setTextColor(getResources().getColor(R.color.font_hei));
                btn30.setTextColor(getResources().getColor(R.color.font_hei));
                btn50.setTextColor(getResources().getColor(R.color.font_hei));
                btn100.setTextColor(getResources().getColor(R.color.font_hei));
                btn500.setTextColor(getResources().getColor(R.color.font_hei));
                btn1000.setTextColor(getResources().getColor(R.color.font_lan));
                editPay.clearFocus();
                money = "1000";
                compute();
                break;
            case R.id.btn_select_game:
                // Without a loaded game list the picker is not opened, and the user only gets a
                // toast.
                if (list.size() == 0) {
                    MCUtils.TS("暂无游戏");
                    return;
                }
                // The popup reports the chosen game back through the "PAY_GAME" bus event rather
                // than a return value.
                selectGamePopupWindow = new SelectGamePopupWindow(getActivity(), btnSelectGame, list);
                break;
            case R.id.btn_zfb:
                // Alipay is payType 1; the highlighted background marks it as the active channel.
                payType = 1;
                btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                break;
            case R.id.btn_wx:
                payType = 0;
                btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
                btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
                break;
            case R.id.btn_pay:
                Pay();
                break;
        }
    }

    /**
     * 充值
     */
    private void Pay() {
        // Checks run in order: a game, a non-empty amount, a non-zero amount, then some enabled
        // channel. The first failure shows a toast and stops.
        if (bean == null) {
            MCUtils.TS("请选择游戏");
            return;
        }

        if (money.equals("")) {
            MCUtils.TS("请选择充值金额");
            return;
        }
        if (Double.parseDouble(money) == 0) {
            MCUtils.TS("充值金额不能为0");
            return;
        }

        if (payType == 3) {
            MCUtils.TS("未开启任何支付方式");
            return;
        }

        // Converting through Double gives the price string a decimal part, so "100" is sent as
        // "100.0" and "10.5" as "10.5".
        Double price = Double.valueOf(money);
        PayParamBean paramBean = new PayParamBean();
        // A fixed order code is passed with every recharge from this screen.
        paramBean.code = "3";
        paramBean.price = price + "";
        paramBean.game_id = bean.getId();
        // Only payType 0 goes to WeChat; 1 and any other remaining value go to Alipay, since 3 was
        // rejected above.
        if (payType == 0) {
            ThirdUtils.WXPay(getActivity(), paramBean);
        } else {
            ThirdUtils.AliPay(getActivity(), paramBean);
        }

    }

    //获取游戏列表
    private void getGameList() {
        // Posts with sdk_version "1"; the request is tagged with this fragment so OkGo can cancel
        // it by tag.
        OkGo.<McResponse<ArrayList<PayZheKouBean>>>post(HttpCom.PAY_RechargeGame)
                .tag(this)
                .params("sdk_version", "1", new boolean[0])
                .execute(new JsonCallback<McResponse<ArrayList<PayZheKouBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<PayZheKouBean>>> response) {
                        ArrayList<PayZheKouBean> data = response.body().data;
                        // A null or empty result leaves list as it was; results are appended
                        // rather than replacing earlier entries.
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<PayZheKouBean>>> response) {
                        // Failures that carry no exception are not logged.
                        if (response.getException() != null) {
                            MCLog.e("获取充值游戏失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 换算 实际费用
     */
    private void compute() {
        // Empty money leaves the price text unchanged.
        if (!money.equals("")) {
            double yuan = Double.valueOf(money) * bili;
            // "#.00" prints exactly two decimals and no leading zero for values under 1, so 12.5
            // shows "12.50" and 0.5 shows ".50".
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            tvYuan.setText(decimalFormat.format(yuan));
        }

    }

    /**
     * 获取支付方式是否启用
     */
    private void getPayWay() {
        // Each channel shows only when its flag is "1". WeChat being off makes Alipay the default,
        // and both off sets payType 3 so Pay() refuses.
        OkGo.<McResponse<PayWayBean>>post(HttpCom.PAY_WAY)
                .tag(this)
                .execute(new JsonCallback<McResponse<PayWayBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PayWayBean>> response) {
                        PayWayBean data = response.body().data;
                        if (data.getAlipay().equals("1")) {
                            btnZfb.setVisibility(View.VISIBLE);
                        } else {
                            btnZfb.setVisibility(View.GONE);
                        }
                        if (data.getWeixin().equals("1")) {
                            btnWx.setVisibility(View.VISIBLE);
                        } else {
                            btnWx.setVisibility(View.GONE);
                            // Example: alipay "1" and weixin "0" shows only Alipay and selects it
                            // with payType 1.
                            payType = 1;
                            btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                            btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                        }
                        // This runs after the WeChat branch, so payType 3 overrides the 1 set
                        // there when Alipay is also off.
                        if (!data.getWeixin().equals("1") && !data.getAlipay().equals("1")) {
                            payType = 3;
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<PayWayBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取支付方式失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 选择了游戏（SelectGamePopupWindow 发出）
     */
    @BusUtils.Bus(tag = "PAY_GAME", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod(PayZheKouBean bean) {
        // Stores the game for Pay() and shows its name; it is delivered on the main thread, so
        // updating the view here is allowed.
        this.bean = bean;
        tvGameName.setText(bean.getGame_name());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering to this destroyed
        // fragment.
        BusUtils.unregister(this);

    }
}
