/*
 * Shows the points-task list: current shop points plus rows for sign-in, phone binding, first
 * recharge, recharge and inviting friends, each with its reward and a button. Task state is
 * reloaded from the server on every onResume. getData's response sets the row texts and isBinded,
 * which decides where the binding button leads. Clicks reach onViewClicked, which sends logged-out
 * users to LoginActivity for every button except back and shop. Otherwise it opens a web page or
 * another activity, or makes a further request for the share link or user details.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.PointTaskBean;
import com.bradenix.h5shouyougame.bean.ShareBean;
import com.bradenix.h5shouyougame.bean.UserDetBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

import skin.support.content.res.SkinCompatResources;

public class IntegrationTaskActivity extends BaseActivity {

    private String TAG = "IntegrationTaskActivity";
    RelativeLayout btnBack;
    LinearLayout btnZhangdan;
    TextView btnShop;
    TextView tvPoint;
    TextView tvSignMsg;
    TextView tvSignPoint;
    TextView btnSign;
    TextView tvBindingPoint;
    TextView btnBinding;
    TextView tvFristPayPoint;
    TextView btnFristPay;
    TextView tvPayPoint;
    TextView btnPay;
    TextView tvInvitePoint;
    TextView btnInvite;
    RelativeLayout task_hide_one;
    RelativeLayout task_hide_two;

    /**
     * Set only by getData from bind_phone.is_complete. It is false until the first response, so an
     * early tap opens the binding screen.
     */
    private boolean isBinded;
    /**
     * Last share data from getShareUrl; the same object is also stored in MCUtils.shareBean.
     */
    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integration_task);
        // The fields must be bound before the visibility check below uses task_hide_one and
        // task_hide_two.
        ButterKnife.bind(this);
        //注册
        BusUtils.register(this);
        // When MCUtils.isShenhePass() returns false, both extra task rows are removed from the
        // layout with GONE.
        if(!MCUtils.isShenhePass()){
            task_hide_one.setVisibility(View.GONE);
            task_hide_two.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        // Back and shop work without a login. Any other button goes to LoginActivity when no user
        // is stored, and performs nothing else.
        if (view.getId() != R.id.btn_shop && view.getId() != R.id.btn_back) {
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_zhangdan:
                startActivity(new Intent(this, BillActivity.class));
                break;
            case R.id.btn_shop:
                //去商城页面
                Intent intent = new Intent(this, HomeShopActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on this launch only.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.btn_sign:
                //签到
                MCUtils.openWeb(this, HttpCom.USER_SIGN_VIEW, false, true, false,false);
                break;
            case R.id.btn_binding:
                // If the phone is already bound, its number is fetched first so the unbind screen
                // can show it; otherwise binding starts.
                if (isBinded) {
                    getUserInfo();
                } else {
                    //绑定手机号码
                    startActivity(new Intent(this, PhoneBindingActivity.class));
                }
                break;
            case R.id.btn_frist_pay:
                //去充值
                BusUtils.post("GO_HOME");
                finish();
                break;
            case R.id.btn_pay:
                //去充值
                BusUtils.post("GO_HOME");
                finish();
                break;
            case R.id.btn_invite:
                //邀请好友
                getShareUrl();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading here rather than in onCreate refreshes the points and completion states each
        // time the user returns, for example after binding a phone.
        super.onResume();
        //获取任务数据
        getData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        BusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 被手机绑定Activity关闭
     */
    public void colseActivity() {
        // Public so that another screen can close this one; it only calls finish.
        finish();
    }

    /**
     * 获取任务数据
     */
    private void getData() {
        // Tagged with this activity. The success callback reads every nested section of
        // PointTaskBean without null checks, so each one must be present.
        OkGo.<McResponse<PointTaskBean>>post(HttpCom.SHOP_POINT)//
                .tag(this)//
                .execute(new JsonCallback<McResponse<PointTaskBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointTaskBean>> response) {
                        //获取积分等数据
                        PointTaskBean pointTaskBean = response.body().data;

                        tvPoint.setText(pointTaskBean.getUser_point().getShop_point());

                        //签到文案
                        tvSignMsg.setText(pointTaskBean.getSign_in().getRemark());
                        //签到
                        if (pointTaskBean.getSign_in().getIs_complete() == 1) {
                            // A completed task (is_complete == 1) gets the grey cancel background
                            // and 已完成, and otherwise gets the blue outline and an action label.
                            // For sign-in the reward switches fields: topoint once completed and
                            // addpoint before, so addpoint 5 shows +5 beside 去签到.
                            btnSign.setText("已完成");
                            tvSignPoint.setText("+" + pointTaskBean.getSign_in().getTopoint());
                            btnSign.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnSign.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                        } else {
                            btnSign.setText("去签到");
                            tvSignPoint.setText("+" + pointTaskBean.getSign_in().getAddpoint());
                            btnSign.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnSign.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        // The binding reward text is set whatever the state, and is_complete also
                        // updates isBinded for the next tap.
                        tvBindingPoint.setText("+" + pointTaskBean.getBind_phone().getPoint());
                        //绑定手机号码
                        if (pointTaskBean.getBind_phone().getIs_complete() == 1) {
                            isBinded = true;
                            btnBinding.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnBinding.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                            btnBinding.setText("已完成");
                        } else {
                            isBinded = false;
                            btnBinding.setText("去绑定");
                            btnBinding.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnBinding.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        //首次充值
                        tvFristPayPoint.setText("+" + pointTaskBean.getShare_game().getPoint());
                        // The first-recharge row reads its points and completion from share_game.
                        // The recharge text below uses share_article's point, so 10 gives
                        // 每充值1元可获得10积分. The invite row shows only its reward, with no completion
                        // state.
                        if (pointTaskBean.getShare_game().getIs_complete() == 1) {
                            btnFristPay.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnFristPay.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                            btnFristPay.setText("已完成");
                        } else {
                            btnFristPay.setText("开始");
                            btnFristPay.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnFristPay.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        //充值文案
                        tvPayPoint.setText("每充值1" + "元可获得" + pointTaskBean.getShare_article().getPoint() + "积分");
                        //邀请好友
                        tvInvitePoint.setText("+" + pointTaskBean.getInvite_friend().getPoint());
                    }

                    @Override
                    public void onError(Response<McResponse<PointTaskBean>> response) {
                        // Only errors carrying an exception are logged; the views keep their
                        // previous values.
                        if (response.getException() != null) {
                            MCLog.e("获取积分任务失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 获取 url   分享游戏
     */
    private void getShareUrl() {
        // Fetches share data for the invite button. A null payload shows a toast containing TAG
        // and stops. Otherwise the bean is cached in MCUtils.shareBean, and its home_url is opened
        // through MCUtils.openWeb.
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)//
                .tag(this)//
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        shareBean = response.body().data;
                        if (shareBean == null) {
                            ToastUtils.showShortToast(IntegrationTaskActivity.this, TAG + "：获取url为空，跳转失败");
                            return;
                        }
                        //存储一份
                        MCUtils.shareBean = shareBean;
                        MCUtils.openWeb(IntegrationTaskActivity.this, shareBean.getHome_url(), false, false, false,false);
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // Requests the user's details only to read the bound phone, which PhoneUnBindingActivity
        // receives as the phone extra.
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<UserDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserDetBean>> response) {
                        UserDetBean data = response.body().data;
                        Intent intent = new Intent(IntegrationTaskActivity.this, PhoneUnBindingActivity.class);
                        intent.putExtra("phone", data.getPhone());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<UserDetBean>> response) {
                        // Failures are only logged, and the unbind screen is not opened.
                        if (response.getException() != null) {
                            MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
