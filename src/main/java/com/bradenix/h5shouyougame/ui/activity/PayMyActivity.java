/*
 * Shows a top-up screen where the user picks an amount, optionally a game, and WeChat or Alipay,
 * and then starts the payment. onCreate fires three requests: the pay methods, the app config and
 * the game list. The config builds the amount grid, the game-selection area and the note text, and
 * it is stored in BaseApplication.appconfigBean, which Pay, setDiscount and getPayWay read from
 * there. The current selection lives in the fields money, index, bean and payType. The chosen game
 * and payment success arrive as BusUtils events, so the register call in onCreate is paired with
 * the unregister call in onDestroy.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.adapter.PayMyNoteAdapter;
import com.bradenix.h5shouyougame.adapter.payMyMoneyAdapter;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.bean.AppconfigBean;
import com.bradenix.h5shouyougame.bean.GameBean;
import com.bradenix.h5shouyougame.bean.GetBindCoinBean;
import com.bradenix.h5shouyougame.bean.PayWayBean;
import com.bradenix.h5shouyougame.bean.PayZheKouBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.third.pay.PayParamBean;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.bradenix.h5shouyougame.ui.view.SelectGamePopupWindow;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayMyActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TtitleView title_view;
    @BindView(R.id.chongzhi_tip)
    TextView chongzhi_tip;
    @BindView(R.id.pay_my_history)
    TextView pay_my_history;
    @BindView(R.id.chongzhi_money)
    RecyclerView chongzhi_money;

    @BindView(R.id.chongzhi_game)
    TextView chongzhi_game;
    @BindView(R.id.paymy_choosegame_layout)
    LinearLayout paymy_choosegame_layout;//选择游戏的整个区域
    @BindView(R.id.paymy_choosegame_title)
    TextView paymy_choosegame_title;//选择游戏的标题
    //支付宝
    @BindView(R.id.chongzhi_zhifubao)
    RelativeLayout chongzhi_zhifubao;
    @BindView(R.id.chongzhi_zhifubao_check)
    CheckBox chongzhi_zhifubao_check;
    //微信
    @BindView(R.id.chongzhi_wechat)
    RelativeLayout chongzhi_wechat;
    @BindView(R.id.chongzhi_wechat_check)
    CheckBox chongzhi_wechat_check;
    @BindView(R.id.chongzhi_bt)
    TextView chongzhi_bt;
    @BindView(R.id.recycle_paymy_note1)
    RecyclerView recycle_paymy_note1;
    @BindView(R.id.recycle_paymy_note2)
    TextView recycle_paymy_note2;
    @BindView(R.id.pay_my_wenhao)
    TextView pay_my_wenhao;
    @BindView(R.id.chongzhi_title_note)
    TextView chongzhi_title_note;


    /**
     * Selected amount as a string; Pay parses it with Integer.parseInt and setDiscount with
     * Double.valueOf, so it must hold a whole number. It starts as "0", which Pay rejects until
     * initConfig picks a default.
     */
    private String money = "0";
    /**
     * Games offered in the selection popup, filled by getGameList; while it is empty, tapping the
     * game field only shows a toast.
     */
    ArrayList<PayZheKouBean> list = new ArrayList<>();

    private List<String> pay_amount_list;//通过接口返回的充值金额列表

    /**
     * 0 sends Pay to WeChat, 1 or any other value except 3 sends it to Alipay, and 3, set by
     * getPayWay when neither method is enabled, blocks payment.
     */
    private int payType = 1;//支付方式
    private SelectGamePopupWindow selectGamePopupWindow;
    /**
     * Grid position of the checked amount, used to uncheck the old radio button when another
     * amount is tapped.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_my);
        ButterKnife.bind(this);
        // Registered before any request, so the PAY_GAME and payment-success bus methods below can
        // be called.
        BusUtils.register(this);
        // initData must run before initConfig, because initConfig's callbacks fall back to the
        // built-in amount list.
        initData();
        initView();

        // The three requests run asynchronously, and their callbacks can arrive in any order.
        getPayWay();//获取支付方式
        initConfig();
        getGameList();
    }

    /**
     * Built-in amounts, used as they are when the config request fails or returns no data, and
     * kept when the config has no amount list.
     */
    private void initData() {
        pay_amount_list = new ArrayList<>();
        pay_amount_list.add("10");
        pay_amount_list.add("30");
        pay_amount_list.add("50");
        pay_amount_list.add("100");
        pay_amount_list.add("500");
        pay_amount_list.add("1000");
        pay_amount_list.add("3000");
        pay_amount_list.add("5000");
        pay_amount_list.add("10000");
    }

    /**
     * Game picked in the popup; null until one is chosen, and setDiscount needs it.
     */
    private PayZheKouBean bean;

    private void initView() {
        title_view.setTitle("账户充值");
        chongzhi_tip.setText(Html.fromHtml("每次充值额外赠送随机绑定币  <font color= \"#fd5003\"> (最高为充值金额的10倍) </font>此福利永久有效"));
    }


    @OnClick({R.id.chongzhi_bt, R.id.chongzhi_wechat, R.id.chongzhi_zhifubao, R.id.pay_my_history, R.id.chongzhi_game, R.id.pay_my_wenhao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chongzhi_bt://充值
                Pay();
                break;
            case R.id.chongzhi_game://选项游戏
                if (list.size() == 0) {
                    MCUtils.TS("暂无游戏");
                    return;
                }
                // The popup reports the chosen game through the PAY_GAME bus event, which
                // BusMethod handles; BusMethod also dismisses the popup.
                selectGamePopupWindow = new SelectGamePopupWindow(PayMyActivity.this, view, list);
                break;
            case R.id.chongzhi_wechat://选择微信
                // The two check boxes are kept mutually exclusive by hand, in step with payType.
                chongzhi_zhifubao_check.setChecked(false);
                chongzhi_wechat_check.setChecked(true);
                payType = 0;
                break;
            case R.id.chongzhi_zhifubao://选择支付宝
                chongzhi_zhifubao_check.setChecked(true);
                chongzhi_wechat_check.setChecked(false);
                payType = 1;
                break;
            case R.id.pay_my_history://充值历史
                startActivity(new Intent(this, ChongzhiHistoryActivity.class));
                break;
            case R.id.pay_my_wenhao://充值遇到问题
                new TongyongDialog(PayMyActivity.this, R.style.MyDialogStyle, "即将离开" + AppUtils.getAppName() + "\n前往QQ", "取消", "确定", true,
                        new TongyongDialog.TongyongBtnClick() {
                            @Override
                            public void onButtonClick() {
                                MCUtils.contactQQ(PayMyActivity.this, MCUtils.QQ);
                            }
                        }).show();

                break;
        }
    }


    /**
     * Checks in order: a game is chosen when the config requires one, the amount is non-empty and
     * non-zero, and some pay method is enabled; the first failed check shows a toast and stops.
     * Example: with money "30" and payType 0, the request carries price "30.0" and goes to WXPay2.
     */
    private void Pay() {
        // A game is required only when the shared config exists and its pay_game_select.open flag
        // is "1".
        if (BaseApplication.appconfigBean != null && BaseApplication.appconfigBean.pay_game_select.open.equals("1")) {
            if (bean == null) {
                MCUtils.TS("请选择游戏");
                return;
            }
        }
        if (money.equals("")) {
            MCUtils.TS("请选择充值金额");
            return;
        }
        if (Integer.parseInt(money) == 0) {
            MCUtils.TS("充值金额不能为0");
            return;
        }
        if (payType == 3) {
            MCUtils.TS("未开启任何支付方式");
            return;
        }
        Double price = Double.valueOf(money);
        PayParamBean paramBean = new PayParamBean();
        paramBean.code = "2";
        // Concatenating the Double gives a decimal form, so "30" becomes "30.0".
        paramBean.price = price + "";

        // Without a selected game, the request carries no game_id.
        if (bean != null) {
            String id = bean.getId();
            paramBean.game_id = id;
        }
        if (payType == 0) {
            ThirdUtils.WXPay2(this, paramBean);
        } else {
            ThirdUtils.AliPay2(this, paramBean);
        }
    }

    /**
     * 选择了游戏
     */
    @BusUtils.Bus(tag = "PAY_GAME", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod(PayZheKouBean bean) {
        // Stores the game so that later amount taps recompute the discount text;
        // selectGamePopupWindow was set when the popup opened.
        PayMyActivity.this.bean = bean;
        chongzhi_game.setText(bean.getGame_name());
        setDiscount();
        selectGamePopupWindow.dismiss();
    }

    /**
     * 微信支付成功
     */
    @BusUtils.Bus(tag = "PAY_WX_SUCCESS", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusPAYWXMethod() {
        // Both success events share one handler; the order number held in ThirdUtils decides how
        // detailed the message is.
        PaySuccess();
    }

    /**
     * 支付宝支付成功
     */
    @BusUtils.Bus(tag = "PAY_ZFB_SUCCESS", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusPAYZFBMethod() {
        PaySuccess();
    }

    /**
     * With no order number, shows a generic success message; otherwise it looks up the order and
     * shows the amount, game, pay way and time. A request error falls back to the generic text.
     */
    private void PaySuccess() {
        if (StringUtils.isTrimEmpty(ThirdUtils.order_id)) {
            showPop("充值成功，可在充值记录中查看");
            return;
        } else {//通过支付成功时返回的订单号来查询充值金额
            PostRequest postRequest = OkGo.post(HttpCom.GET_BINGCOIN);
            postRequest.params("pay_order_number", ThirdUtils.order_id);
            postRequest.execute(new JsonCallback<McResponse<GetBindCoinBean>>() {
                @Override
                public void onSuccess(Response<McResponse<GetBindCoinBean>> response) {
                    // Empty data ends here, and no dialog is shown.
                    if (ObjectUtils.isEmpty(response.body().data)) {
                        return;
                    }
                    GetBindCoinBean bean = response.body().data;
                    String pay_way = "支付宝支付";
                    // A pay_way of "3" is labelled WeChat; any other value is labelled Alipay.
                    if (bean.pay_way.equals("3")) {
                        pay_way = "微信支付";
                    }
                    // The parts are joined with '&' into one string for the dialog; create_time is
                    // in seconds, so multiplying by 1000 gives the milliseconds that millis2String
                    // expects.
                    showPop("成功充值<font color=\"#fd5003\">" + bean.pay_amount + "</font>元平台币，可在充值记录中查看&" +
                            bean.game_name + "&" + pay_way + "&" +
                            TimeUtils.millis2String(Long.valueOf(bean.create_time) * 1000, "yyyy-MM-dd HH:mm"));
                }

                @Override
                public void onError(Response<McResponse<GetBindCoinBean>> response) {
                    showPop("充值成功，可在充值记录中查看");
                }
            });
        }
    }

    /**
     * The button callback opens the top-up history screen.
     */
    private void showPop(String content) {
        new TongyongDialog(PayMyActivity.this, R.style.MyDialogStyle, content, "知道了", "查看", true,
                new TongyongDialog.TongyongBtnClick() {
                    @Override
                    public void onButtonClick() {
                        Intent intent = new Intent(PayMyActivity.this, ChongzhiHistoryActivity.class);
                        startActivity(intent);
                    }
                }).show();
    }

    public void initConfig() {
        HttpParams params = new HttpParams();
        params.put("app_name", getResources().getString(R.string.appScheme));
        params.put("app_version", AppUtils.getAppVersionName());
        params.put("app_channel", getString(R.string.umeng_channel_value));
        params.put("os_type", 1);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(HttpCom.APP_CONFIG).tag(this)).params(params);
        postRequest.execute(new JsonCallback<McResponse<AppconfigBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AppconfigBean>> response) {
                // A non-empty config replaces the shared one; Pay, setDiscount and
                // getPayWay read it from there.
                AppconfigBean appconfigBean = response.body().data;
                if (ObjectUtils.isEmpty(appconfigBean)) {
                    // An empty config keeps the built-in list and selects its first amount, "10".
                    money = pay_amount_list.get(0);
                    setMoneyAdapter();//设置金额
                    return;
                } else {
                    BaseApplication.appconfigBean = appconfigBean;
                    // A server list replaces the built-in one only when it is non-empty.
                    if (!ObjectUtils.isEmpty(appconfigBean.pay_amount_list)) {
                        if (appconfigBean.pay_amount_list.size() > 0) {
                            pay_amount_list = appconfigBean.pay_amount_list;
                        }
                    }

                    if (!StringUtils.isTrimEmpty(appconfigBean.pay_amount_default)) {
                        // The default is used only if the list contains it. Example: with the list
                        // [10, 30, 100], a default of "100" selects "100", while "200" falls back
                        // to "10".
                        if(pay_amount_list.contains(appconfigBean.pay_amount_default)){
                            money=appconfigBean.pay_amount_default;
                        }else{
                            money=pay_amount_list.get(0);
                        }
                    } else {
                        money = pay_amount_list.get(0);
                    }
                    // The grid is built here, from the server list or the built-in one.
                    setMoneyAdapter();//设置金额

                    // The game area is shown only when the flag is "1" and is never hidden here,
                    // so otherwise its visibility comes from the layout.
                    if (appconfigBean.pay_game_select.open.equals("1")) {
                        paymy_choosegame_layout.setVisibility(View.VISIBLE);
                    }
                    PayMyNoteAdapter payNoteAdapter = new PayMyNoteAdapter(appconfigBean.pay_game_select.notes);
                    recycle_paymy_note1.setLayoutManager(new LinearLayoutManager(PayMyActivity.this));
                    recycle_paymy_note1.setAdapter(payNoteAdapter);

                    paymy_choosegame_title.setText(Html.fromHtml(appconfigBean.pay_game_select.title));//充值选择游戏的标题

                    // Until a game is picked, the note shows temp_default; setDiscount later
                    // replaces it with the filled-in temp.
                    recycle_paymy_note2.setText(Html.fromHtml(appconfigBean.pay_game_select.temp_default));//默认折扣数据
                }
            }

            @Override
            public void onError(Response<McResponse<AppconfigBean>> response) {
                // A failed request still builds the grid from the built-in list, with its first
                // amount selected.
                money = pay_amount_list.get(0);
                setMoneyAdapter();//设置金额
                if (response.getException() != null) {
                    MCLog.e("www", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Rebuilds the three-column grid with money as the preselected item and sets index to that
     * item's position.
     */
    public void setMoneyAdapter() {
        chongzhi_money.setLayoutManager(new GridLayoutManager(PayMyActivity.this, 3));
        index = pay_amount_list.indexOf(money);
        payMyMoneyAdapter adapter = new payMyMoneyAdapter(R.layout.adapter_paymy_paymoney, pay_amount_list, money);
        chongzhi_money.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {//充值金额的点击事件
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Unchecks the previously checked button before moving the selection; tapping the
                // already-checked item skips this.
                if (position != index) {
                    RadioButton radioButton = (RadioButton) adapter.getViewByPosition(index, R.id.adapter_paymy_rb);
                    radioButton.setChecked(false);
                }
                index = position;
                money = (String) adapter.getItem(position);


                // The discount note is recomputed only once a game has been chosen.
                if (ObjectUtils.isEmpty(bean)) {
                    return;
                } else {
                    setDiscount();
                }
            }
        });
    }

    /**
     * 设置底部充值绑定币折扣
     */
    public void setDiscount() {
        // Needs both the shared config and a chosen game. It computes ceil(amount / discount × 10)
        // and puts the result in place of [amount] in the config template. Example: amount 30 and
        // discount 7 give 42.857…, whose ceiling 43 is shown as "43.0".
        String temp = BaseApplication.appconfigBean.pay_game_select.temp;
        double monent = Double.valueOf(money.trim());
        double disccount = Double.valueOf(bean.getDiscount().trim());
        double jiSuanDis = Math.ceil(monent / disccount * 10);
        BigDecimal big = new BigDecimal(jiSuanDis);
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP; after the ceiling the value is already
        // whole, so scale 2 changes nothing numeric.
        BigDecimal big1 = big.setScale(2, 4);
        double xx = big1.doubleValue();

        String replace = temp.replace("[amount]", xx + "");
        recycle_paymy_note2.setText(Html.fromHtml(replace));
    }


    /**
     * Requests up to 9999 games with the hasBindMoney flag and appends each one as a PayZheKouBean
     * carrying its name, id and discount; the empty onError leaves the list unchanged.
     */
    public void getGameList() {
        PostRequest postRequest = OkGo.post(HttpCom.GAME_LIST);
        postRequest.params("game_type_id", "0");
        postRequest.params("sdk_version", 0);
        postRequest.params("limit", "9999");
        postRequest.params("hasBindMoney", "1");
        postRequest.execute(new JsonCallback<McResponse<ArrayList<GameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<GameBean>>> response) {
                if (ObjectUtils.isEmpty(response.body().data)) {
                    return;
                } else {
                    List<GameBean> gameBeans = response.body().data;
                    if (gameBeans.size() > 0) {
                        for (int i = 0; i < gameBeans.size(); i++) {
                            PayZheKouBean bean = new PayZheKouBean();
                            bean.setGame_name(gameBeans.get(i).getGame_name());
                            bean.setId(gameBeans.get(i).getId());
                            bean.setDiscount(gameBeans.get(i).getDiscount());
                            // Appends without clearing, so each call adds to the existing list.
                            list.add(bean);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<GameBean>>> response) {

            }
        });
    }

    /**
     * Shows each method row only when its flag is "1", then picks the default from the shared
     * config: "weixin" or "alipay", case-insensitive, and Alipay when the config or its default is
     * missing.
     */
    private void getPayWay() {
        PostRequest postRequest = ((PostRequest) OkGo.post(HttpCom.PAY_WAY).tag(this));
        postRequest.execute(new JsonCallback<McResponse<PayWayBean>>() {
            @Override
            public void onSuccess(Response<McResponse<PayWayBean>> response) {
                PayWayBean data = response.body().data;
                if (data.getAlipay().equals("1")) {
                    chongzhi_zhifubao.setVisibility(View.VISIBLE);
                } else {
                    chongzhi_zhifubao.setVisibility(View.GONE);
                }
                if (data.getWeixin().equals("1")) {
                    chongzhi_wechat.setVisibility(View.VISIBLE);
                } else {
                    chongzhi_wechat.setVisibility(View.GONE);
                }

                //调用默认方式
                if (!ObjectUtils.isEmpty(BaseApplication.appconfigBean)) {
                    if (!StringUtils.isTrimEmpty(BaseApplication.appconfigBean.pay_way_default)) {
                        // Any other non-empty value leaves payType and the check boxes as they
                        // were.
                        if (BaseApplication.appconfigBean.pay_way_default.toLowerCase().equals("weixin")) {
                                payType = 0;
                            chongzhi_zhifubao_check.setChecked(false);
                            chongzhi_wechat_check.setChecked(true);
                        } else if (BaseApplication.appconfigBean.pay_way_default.toLowerCase().equals("alipay")) {
                            payType = 1;
                            chongzhi_zhifubao_check.setChecked(true);
                            chongzhi_wechat_check.setChecked(false);
                        }
                    } else {
                        payType = 1;
                        chongzhi_zhifubao_check.setChecked(true);
                        chongzhi_wechat_check.setChecked(false);
                    }
                } else {
                    payType = 1;
                    chongzhi_zhifubao_check.setChecked(true);
                    chongzhi_wechat_check.setChecked(false);
                }

                // Overrides the choice above when neither method is enabled, so Pay refuses with a
                // toast.
                if (!data.getWeixin().equals("1") && !data.getAlipay().equals("1"))
                    payType = 3;
            }

            @Override
            public void onError(Response<McResponse<PayWayBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("获取支付方式失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        BusUtils.unregister(this);
    }

}
