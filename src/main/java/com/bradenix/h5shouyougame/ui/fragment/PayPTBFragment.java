/*
 * Runs a top-up screen where the user picks one of six preset amounts or types one, picks a
 * payment channel, and presses pay to start an order. initView wires the text box listeners and
 * sets the default state of the 100 preset with the btnWx channel. lazyLoad calls getPayWay, whose
 * reply decides which channel buttons are shown and may change payType. onViewClicked is reached
 * through the Butter Knife listeners and updates the highlights, money and payType; its pay case
 * calls Pay(), which checks those two fields and hands a PayParamBean to ThirdUtils. The focus
 * listener, the text watcher and the preset clicks all write money, so the order of those calls
 * decides the final amount.
 */
package com.bradenix.h5shouyougame.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseFragment;
import com.bradenix.h5shouyougame.bean.PayWayBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.third.pay.PayParamBean;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

/**
 * Lets the user pick a preset amount or type one, choose btnWx or btnZfb, and hand the order to
 * ThirdUtils. money holds the amount as text, with "" meaning none chosen. payType is 0 for WXPay,
 * 1 for AliPay, and 3 when no channel is shown.
 */
public class PayPTBFragment extends BaseFragment {


    /**
     * These views are assigned by the generated binding from the layout, and its unbind sets them
     * back to null, so they can only be used between bind and unbind.
     */
    TextView btn10;
    TextView btn30;
    TextView btn50;
    TextView btn100;
    TextView btn500;
    TextView btn1000;
    EditText editPay;
    RelativeLayout btnZfb;
    RelativeLayout btnWx;
    TextView btnPay;

    /**
     * Presets, the focus listener and the text watcher all write this field, and whichever runs
     * last wins.
     */
    private String money = "";
    /**
     * The field default is 0, and initView sets 0 again; getPayWay and the channel taps change it
     * later.
     */
    private int payType;

    @Override
    protected int setContentView() {
        // The binding looks up every id it needs in this layout and throws if one is missing.
        return R.layout.fm_pay_fanli;
    }

    @Override
    protected void lazyLoad() {
        // Channel visibility comes only from this request, and until it answers both channel
        // buttons stay hidden from initView.
        getPayWay();
    }

    @Override
    protected void initView(View v) {
        // Must run first, because every view field used below is null until this call fills it.
        ButterKnife.bind(this, v);
        // Both channels start hidden so neither can be tapped before getPayWay reports which ones
        // are enabled, although payType is still set to 0 further down.
        btnZfb.setVisibility(View.GONE);
        btnWx.setVisibility(View.GONE);
        // Gaining focus un-highlights every preset and clears money. Losing focus clears the text, and the text
        // watcher then resets money to "".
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
                    money = editPay.getText().toString();
                } else {
                    editPay.setBackgroundResource(R.drawable.pay_btn_bg_no);
                    editPay.setText("");
                }
            }
        });
        //监听输入框变动
        editPay.addTextChangedListener(new TextWatcher() {
            // Runs on every edit and mirrors the box into money. A value that parses to 0, such as
            // "0" or "00", is wiped. The nested setText("") re-enters this method with "", and the
            // empty check stops it before parsing.
            @Override
            public void afterTextChanged(Editable s) {
                money = s.toString();
                if (!money.equals("") && Double.parseDouble(money) == 0) {
                    editPay.setText("");
                    money = "";
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Default state before any tap: the 100 preset is highlighted in font_lan, the other
        // presets are plain, and the btnWx channel is marked.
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
        // Runs before money is set below, because losing focus empties the box and the watcher
        // would then reset money to "".
        editPay.clearFocus();
        money = "100";
        // Channel 0 is marked even though both channel buttons are hidden, and getPayWay's reply
        // may switch it to 1 or 3.
        payType = 0;
        btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
        btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
    }

    /**
     * One click handler serves all nine bound clickable views and dispatches by view id; any other
     * id falls through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each preset case highlights only its own button, takes focus away from the box, and
            // stores its amount as text, so btn_10 leaves money as "10".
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
                // Must come before money is assigned: if the box had focus, losing it clears the
                // box and the watcher sets money to "", which would wipe the preset.
                editPay.clearFocus();
                money = "10";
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
                break;

            // Channel taps change only payType and the two backgrounds, and the amount is kept; a
            // tap can only reach a button that getPayWay made visible.
            case R.id.btn_zfb:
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

    //支付
    private void Pay() {
        // The checks run in order: an amount must be set, it must not be 0, and a channel must be
        // enabled; each failure shows a toast and returns before any payment starts.
        if (money.equals("")) {
            MCUtils.TS("请选择充值金额");
            return;
        }
        long m = Long.parseLong(money);
        if (m == 0) {
            MCUtils.TS("充值金额不能为0");
            return;
        }

        // Only getPayWay() sets payType 3, when no channel is shown.
        if (payType == 3) {
            MCUtils.TS("未开启任何支付方式");
            return;
        }

        PayParamBean params = new PayParamBean();
        params.code = "2";
        // price is m turned back into text, so leading zeros drop: typed "0100" gives m = 100 and
        // price "100".
        params.price = m + "";

        // Any payType other than 0 goes to AliPay, and after the checks above that can only be 1.
        if (payType == 0) {
            ThirdUtils.WXPay(getActivity(), params);
        } else {
            ThirdUtils.AliPay(getActivity(), params);
        }

    }

    /**
     * Posts to HttpCom.PAY_WAY, and from the reply shows or hides each channel button and may move
     * payType.
     */
    private void getPayWay() {
        String url = HttpCom.PAY_WAY;
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<McResponse<PayWayBean>>post(url)
                .tag(this)
                .execute(new JsonCallback<McResponse<PayWayBean>>() {

                    @Override
                    public void onSuccess(Response<McResponse<PayWayBean>> response) {
                        PayWayBean bean = response.body().data;
                        // A flag of exactly "1" enables a channel, and any other string hides it.
                        if (bean.getAlipay().equals("1")) {
                            btnZfb.setVisibility(View.VISIBLE);
                        } else {
                            btnZfb.setVisibility(View.GONE);
                        }

                        // Worked cases: weixin "1" keeps payType unless it is 3, which becomes 0;
                        // weixin "0" with alipay "1" gives 1; both not "1" gives 1 here and then 3
                        // below.
                        if (bean.getWeixin().equals("1")) {
                            btnWx.setVisibility(View.VISIBLE);
                            if (payType == 3) {
                                payType = 0;
                                btnZfb.setBackgroundResource(R.drawable.pay_btn_bg_no);
                                btnWx.setBackgroundResource(R.drawable.pay_type_bg_yes);
                            }
                        } else {
                            btnWx.setVisibility(View.GONE);
                            payType = 1;
                            btnZfb.setBackgroundResource(R.drawable.pay_type_bg_yes);
                            btnWx.setBackgroundResource(R.drawable.pay_btn_bg_no);
                        }

                        // This check runs after the branches above so that it overrides the 1 set
                        // when btnWx is hidden.
                        if (!bean.getWeixin().equals("1") && !bean.getAlipay().equals("1")) {
                            payType = 3;
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<PayWayBean>> response) {
                        // Only failures carrying an exception are logged. The buttons stay as they
                        // were; with neither shown, payType becomes 3 so Pay() stops.
                        if (response.getException() != null) {
                            MCLog.e("获取支付方式失败", MCUtils.getErrorString(response));
                        }
                        if (btnWx.getVisibility() != View.VISIBLE && btnZfb.getVisibility() != View.VISIBLE) {
                            payType = 3;
                        }
                    }

                });
    }
}
