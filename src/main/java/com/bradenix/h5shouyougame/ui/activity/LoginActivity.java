/*
 * Runs a login screen that signs in with a typed account and password, with the yk endpoint, or
 * with a QQ or WeChat token. Every successful sign-in stores the returned token, user id and
 * account through SQLiteDbHelper.addUser and posts LOGIN_SUCCESS. onCreate binds the views,
 * registers on the bus, reads the onlygame extra, pre-fills saved credentials and asks the server
 * which third-party buttons to show. onViewClicked dispatches the bound clicks. The handlers for
 * the Login_qq_ok and Login_wx_ok bus tags exchange a token and openid with the server. Most
 * success paths end in GoOnlyGame, which either opens the game page or just closes the screen.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.tauth.Tencent;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.ThirdLoginBean;
import com.bradenix.h5shouyougame.bean.ThreeLoginTypeBean;
import com.bradenix.h5shouyougame.bean.UserInfo;
import com.bradenix.h5shouyougame.bean.YKLoginBean;
import com.bradenix.h5shouyougame.db.DBUser;
import com.bradenix.h5shouyougame.db.DBYkUser;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.third.QQListener;
import com.bradenix.h5shouyougame.third.ThirdUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.SharedPreferencesUtils;
import com.bradenix.h5shouyougame.ui.dialog.YKLoginSuccessDialog;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class LoginActivity extends BaseActivity {

    /**
     * These view fields are set by LoginActivity_ViewBinding during ButterKnife.bind in onCreate,
     * so they are null before that call.
     */
    TtitleView title;
    EditText editAccount;
    EditText editPass;
    ImageView imgSee;
    RelativeLayout btnSee;
    TextView btnLogin;
    TextView btnForgetPass;
    TextView btnRegister;
    ImageView btnQq;
    ImageView btnWx;
    ImageView btnYk;
    LinearLayout layoutThreeLogin;


    /**
     * Starts false, meaning masked. Each btn_see click flips it and swaps the icon and
     * transformation method together, so the three stay in step.
     */
    boolean passSee = false;


    /**
     * Stays null until the first QQ click creates it, then is reused for later clicks and handed
     * to the Tencent SDK in onActivityResult.
     */
    private QQListener qqListener;
    private Tencent tencent;
    /**
     * Taken from the onlygame Intent extra and 0 when the extra is absent. Any nonzero value makes
     * GoOnlyGame open the game page before finishing.
     */
    private int onlygame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        // Registering here lets the CLOSE_LOGIN, Login_qq_ok and Login_wx_ok handlers receive
        // events; onDestroy unregisters.
        BusUtils.register(this);
        title.setTitle("登录账号");

        Intent intent = getIntent();
        if (intent != null) {
            onlygame = intent.getIntExtra("onlygame", 0);
        }


        // Fills the fields from the values a successful password login saved. The password field
        // is only filled when the saved account is non-empty.
        String phone = SharedPreferencesUtils.getLoginAccount(this);
        if (!phone.equals("")) {
            editAccount.setText(phone);

            String pass = SharedPreferencesUtils.getLoginPass(this);
            editPass.setText(pass);
        }


        // Requests the login types at once. Until it answers, and after an error, the QQ, WeChat
        // and yk buttons keep whatever visibility the layout gave them.
        getLoginType();

    }

    /**
     * Dispatches by view id for the seven buttons that LoginActivity_ViewBinding wires to this
     * method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forgetPass:
                startActivity(new Intent(this, ForgetPassActivity.class));
                break;
            case R.id.btn_login:
                Login();
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_see:
                // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
                // shows it plainly, so this switch is what hides or reveals the typed password.
                if (passSee) {
                    passSee = false;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passSee = true;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                break;
            case R.id.btn_qq:
                // The listener is created once and kept, so a later onActivityResult delivers QQ
                // results to the same object.
                if (qqListener == null) {
                    qqListener = new QQListener(1);
                }
                tencent = ThirdUtils.QQLogin(this, qqListener);

                break;
            case R.id.btn_wx:
                ThirdUtils.WXLogin();
                break;
            case R.id.btn_yk:
                // The loading dialog opened here is dismissed in both ykLogin callbacks.
                MCUtils.ShowLoadDialog(this);
                ykLogin();

                break;
        }
    }

    /**
     * Sends the stored yk account and password when a yk user exists locally. With none stored,
     * the request goes out without credentials and the reply supplies new ones.
     */
    private void ykLogin() {
        PostRequest request = OkGo.<McResponse<YKLoginBean>>post(HttpCom.USER_YK_LOGIN);
        request.tag(this);
        if (SQLiteDbHelper.getYKUser() != null) {
            DBYkUser dbYkUser = SQLiteDbHelper.getYKUser();
            request.params("account", dbYkUser.account);
            request.params("password", dbYkUser.pass);
        }
        request.execute(new JsonCallback<McResponse<YKLoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<YKLoginBean>> response) {
                MCUtils.DissLoadDialog();
                YKLoginBean data = response.body().data;
                // No stored yk user marks the first yk login. The returned account and password
                // are saved under id "1" so the next call can resend them, the session is stored,
                // and a dialog shows the credentials. This branch does not call GoOnlyGame.
                if (SQLiteDbHelper.getYKUser() == null) {
                    DBYkUser dbYkUser = new DBYkUser();
                    dbYkUser.id = "1";
                    dbYkUser.account = data.getAccount();
                    dbYkUser.pass = data.getPassword();
                    SQLiteDbHelper.addYKUser(dbYkUser);

                    DBUser dbUser = new DBUser();
                    dbUser.token = data.getToken();
                    dbUser.id = data.getUser_id();
                    dbUser.account = data.getAccount();
                    SQLiteDbHelper.addUser(LoginActivity.this, dbUser);

                    BusUtils.post("LOGIN_SUCCESS");

                    //有绑定金额时通知显示注册绑定
                    if (!StringUtils.isEmpty(response.body().bind_amount) && !response.body().bind_amount.equals("0")) {
                        Log.d("TAG_WWW", response.body().bind_amount+"开始");
                        BusUtils.post("SHOW_REGISTERBIND", response.body().bind_amount);
                    }

                    Log.i("第一次登录游客", "准备截图");

                    YKLoginSuccessDialog.Builder builder = new YKLoginSuccessDialog
                            .Builder()
                            .setAccount(data.getAccount())
                            .setPassword(data.getPassword());
                    builder.show(LoginActivity.this, getFragmentManager());


                } else {
                    // For a returning yk user only the session is stored, because the credentials
                    // were saved on the first login.
                    DBUser dbUser = new DBUser();
                    dbUser.token = data.getToken();
                    dbUser.id = data.getUser_id();
                    dbUser.account = data.getAccount();
                    SQLiteDbHelper.addUser(LoginActivity.this, dbUser);
                    BusUtils.post("LOGIN_SUCCESS");
                    GoOnlyGame();
                }

            }

            @Override
            public void onError(Response<McResponse<YKLoginBean>> response) {
                MCUtils.DissLoadDialog();
                // Errors that carry no exception are neither logged nor shown; those with one are
                // logged and toasted.
                if (response.getException() != null) {
                    MCLog.e("游客登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Shows or hides each third-party button from the server switches. qq_switch and wx_switch are
     * compared with the string "1", while yk_switch is compared with the int 1; any other value
     * hides the button.
     */
    private void getLoginType() {
        PostRequest request = OkGo.<McResponse<ThreeLoginTypeBean>>post(HttpCom.USER_LOGIN_TYPE);
        request.tag(this);
        request.execute(new JsonCallback<McResponse<ThreeLoginTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ThreeLoginTypeBean>> response) {
                ThreeLoginTypeBean bean = response.body().data;
                if (bean.getQq_switch().equals("1")) {
                    btnQq.setVisibility(View.VISIBLE);
                } else {
                    btnQq.setVisibility(View.GONE);
                }
                if (bean.getWx_switch().equals("1")) {
                    btnWx.setVisibility(View.VISIBLE);
                } else {
                    btnWx.setVisibility(View.GONE);
                }
                if (bean.getYk_switch() == 1) {
                    btnYk.setVisibility(View.VISIBLE);
                } else {
                    btnYk.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<McResponse<ThreeLoginTypeBean>> response) {
                if (response.getException() != null) {
                    MCLog.e("获取登录方式失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Checks the trimmed input before any request. An empty account, an empty password, or a
     * password shorter than 6 characters each shows a toast and returns before the loading dialog
     * appears. For example, "abc12" (5 chars) is rejected and "abc123" passes.
     */
    private void Login() {
        final String account = editAccount.getText().toString().trim();
        final String pass = editPass.getText().toString().trim();

        if (account == null || account.equals("")) {
            MCUtils.TS("请输入账号");
            return;
        }

        if (pass == null || pass.equals("")) {
            MCUtils.TS("请输入密码");
            return;
        }

        if (pass.length() < 6) {
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }

        MCUtils.ShowLoadDialog(this);
        PostRequest request = OkGo.<McResponse<UserInfo>>post(HttpCom.USER_LOGIN);
        request.tag(this);
        request.params("account", account);
        request.params("password", pass);
        request.execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo userInfo = response.body().data;

                //账号密码本地缓存
                SharedPreferencesUtils.setLoginAccount(LoginActivity.this, account);
                SharedPreferencesUtils.setLoginPass(LoginActivity.this, pass);

                //缓存用户TK等信息到数据库
                DBUser dbUser = new DBUser();
                dbUser.token = userInfo.getToken();
                dbUser.id = userInfo.getUser_id();
                dbUser.account = userInfo.getAccount();
                // The user is stored before LOGIN_SUCCESS is posted, so the record already exists
                // when subscribers to that tag run.
                SQLiteDbHelper.addUser(LoginActivity.this, dbUser);


                BusUtils.post("LOGIN_SUCCESS");

                MCUtils.DissLoadDialog();

                GoOnlyGame();


            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Any CLOSE_LOGIN post closes this screen on the main thread. The loading dialog is dismissed
     * first in case a request is still showing it.
     */
    @BusUtils.Bus(tag = "CLOSE_LOGIN", threadMode = BusUtils.ThreadMode.MAIN)
    public void BusMethod() {
        MCUtils.DissLoadDialog();
        finish();
    }

    /**
     * Exchanges the ThirdLoginBean token and id, sent as access_token and openid, for an app
     * session. Unlike the password and yk paths, the error branch here only logs and shows no
     * toast.
     */
    @BusUtils.Bus(tag = "Login_qq_ok", threadMode = BusUtils.ThreadMode.MAIN)
    public void QQLoginOk(ThirdLoginBean bean) {

        MCUtils.ShowLoadDialog(this);

        PostRequest request = OkGo.<McResponse<UserInfo>>post(HttpCom.USER_ThirdLogin);
        request.tag(this);
        request.params("access_token", bean.token);
        request.params("openid", bean.id);
        request.execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo data = response.body().data;
                //缓存用户TK等信息到数据库
                DBUser dbUser = new DBUser();
                dbUser.token = data.getToken();
                dbUser.id = data.getUser_id();
                dbUser.account = data.getAccount();
                SQLiteDbHelper.addUser(LoginActivity.this, dbUser);


                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();

                //有绑定金额时通知显示注册绑定
                if (!StringUtils.isEmpty(response.body().bind_amount) && !response.body().bind_amount.equals("0")) {
                    Log.d("TAG_WWW", response.body().bind_amount+"开始");
                    BusUtils.post("SHOW_REGISTERBIND", response.body().bind_amount);
                }

                GoOnlyGame();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("QQ登录失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Does the same exchange as QQLoginOk against the WeChat endpoint, with the same success
     * handling and a log-only error branch.
     */
    @BusUtils.Bus(tag = "Login_wx_ok", threadMode = BusUtils.ThreadMode.MAIN)
    public void WXLoginOk(ThirdLoginBean bean) {

        MCUtils.ShowLoadDialog(this);

        PostRequest request = OkGo.<McResponse<UserInfo>>post(HttpCom.USER_ThirdWXLogin);
        request.tag(this);
        request.params("access_token", bean.token);
        request.params("openid", bean.id);
        request.execute(new JsonCallback<McResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<McResponse<UserInfo>> response) {
                UserInfo data = response.body().data;

                //缓存用户TK等信息到数据库
                DBUser dbUser = new DBUser();
                dbUser.token = data.getToken();
                dbUser.id = data.getUser_id();
                dbUser.account = data.getAccount();
                SQLiteDbHelper.addUser(LoginActivity.this, dbUser);


                BusUtils.post("LOGIN_SUCCESS");
                MCUtils.DissLoadDialog();

                //有绑定金额时通知显示注册绑定
                if (!StringUtils.isEmpty(response.body().bind_amount) && !response.body().bind_amount.equals("0")) {
                    Log.d("TAG_WWW", response.body().bind_amount+"开始");
                    BusUtils.post("SHOW_REGISTERBIND", response.body().bind_amount);
                }

                GoOnlyGame();
            }

            @Override
            public void onError(Response<McResponse<UserInfo>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("微信登录失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * Every result goes to Tencent.onActivityResultData with qqListener. For request code 10100
     * the data is also passed to handleResultData before the superclass sees the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MCLog.e("结果", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if (requestCode == 10100) {
            Tencent.handleResultData(data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    //适配单游、独游
    public void GoOnlyGame() {
        if (onlygame != 0) {
            //独游
            MCUtils.openWeb(this, getResources().getString(R.string.gameurl), false, true, true, false);
            finish();
        } else {
            //单游
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MCUtils.DissLoadDialog();
        BusUtils.unregister(this);
    }

}
