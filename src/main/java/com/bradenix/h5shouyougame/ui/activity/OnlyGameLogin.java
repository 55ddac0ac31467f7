/*
 * Entry screen for the exclusive game: it shows the game's cover as its background, and its one
 * button either opens the game at once when a user is already stored or starts a login first. With
 * login_mode "2" the login is WeChat. The WeChat result comes back as a "Login_wx_ok" bus event,
 * is exchanged with the server for a user, stored, and then the game opens. In any other mode
 * LoginActivity is started with an "onlygame" flag and this screen closes. The screen stays
 * registered on BusUtils from onCreate until onDestroy, which is what lets the WeChat callback
 * reach it.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.bean.ThirdLoginBean;
import com.bradenix.h5shouyougame.bean.UserInfo;
import com.bradenix.h5shouyougame.db.DBUser;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;

public class OnlyGameLogin extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlygamelogin);
        ImageView bg = findViewById(R.id.login_bg);
        BusUtils.register(this);
        //背景图
        Glide.with(MCUtils.con).load(BaseApplication.appconfigBean.exclusive_game.cover)
                .apply(GlideUtils.getInstance().getApply()).into(bg);
        Button button = findViewById(R.id.login_btn);
        // Login mode "2" uses an image-only button; any other mode gets a shaped background with
        // text.
        if (BaseApplication.appconfigBean.login_mode.equals("2")) {
            button.setBackgroundResource(R.mipmap.login_btn_bg);
            button.setText("");
        } else {
            button.setBackgroundResource(R.drawable.shape_onlylogin_btn);
            button.setText("进入游戏");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地是否登录，根据登陆方式判断
                if (BaseApplication.appconfigBean.login_mode.equals("2")) {
                    // With no stored user, WeChat authorization starts and the screen stays open
                    // to receive the Login_wx_ok event.
                    if (SQLiteDbHelper.getUser() == null) {
                        ToastUtils.showShort("Wechat");
                        ThirdUtils.WXLogin();
                    } else {
                        GoOnlyGame();
                        finish();
                    }
                } else {
                    // After LoginActivity is started with onlygame set to 1, the stored login user
                    // is cleared and this screen finishes, so the flow continues in LoginActivity.
                    if (SQLiteDbHelper.getUser() == null) {
                        Intent intent = new Intent(OnlyGameLogin.this, LoginActivity.class);
                        intent.putExtra("onlygame",1);
                        startActivity(intent);

                        SQLiteDbHelper.deleteLoginUser();
                        finish();

                    } else {
                        GoOnlyGame();
                        finish();
                    }
                }

            }
        });
    }

    //微信授权通过回调
    @BusUtils.Bus(tag = "Login_wx_ok", threadMode = BusUtils.ThreadMode.MAIN)
    public void WXLoginOk(ThirdLoginBean bean) {
        //通知服务器微信授权通过了
        MCUtils.ShowLoadDialog(this);
        // Sends the WeChat access token and openid to the server, which answers with the app's
        // UserInfo.
        OkGo.<McResponse<UserInfo>>post(HttpCom.USER_ThirdWXLogin).tag(this).params("access_token", bean.token)
                .params("openid", bean.id).execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                //登录成功，存储用户
                UserInfo info = response.body().data;
                // The returned token, user id and account are saved as the local user, so later
                // SQLiteDbHelper.getUser() calls find it and the button path skips login.
                DBUser user = new DBUser();
                user.token = info.getToken();
                user.id=info.getUser_id();
                user.account = info.getAccount();
                SQLiteDbHelper.addUser(OnlyGameLogin.this, user);
                //发布通知
                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();
                // The bonus event is posted only when bind_amount is non-empty and not "0". For
                // example, "0" or "" posts nothing, while "5" posts SHOW_REGISTERBIND with "5".
                if (!StringUtils.isEmpty(response.body().bind_amount) && !response.body().bind_amount.equals("0")) {
                    Log.d("TAG_WWW", response.body().bind_amount + "开始");
                    BusUtils.post("SHOW_REGISTERBIND", response.body().bind_amount);
                }
                GoOnlyGame();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                // The loading dialog is dismissed on failure too. The error is only logged, and
                // the screen stays open for another try.
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("微信登录失败", MCUtils.getErrorString(response));
                }
            }
        });

    }

    public void GoOnlyGame() {
        // The game URL joins the server base URL, the gameurl string resource and the exclusive
        // game id, in that order. The screen then finishes.
        MCUtils.openWeb(OnlyGameLogin.this, HttpCom.URL + getResources().getString(R.string.gameurl) + BaseApplication.appconfigBean.exclusive_game.game_id, false, true, true, false, 1);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching a destroyed screen.
        BusUtils.unregister(this);
    }
}
