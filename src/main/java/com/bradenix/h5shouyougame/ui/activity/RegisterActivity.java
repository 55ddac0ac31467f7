/*
 * Runs a sign-up screen with two modes: a phone number with an SMS code, or a plain account name
 * and password. isPhoneRegister picks the mode, and every click goes through onViewClicked.
 * Register checks the visible form locally, posts it with OkGo, saves the returned token, id and
 * account to the local SQLite user table, posts events on BusUtils, then finishes. When the
 * promote id is "46", onCreate also starts collecting an MD5 of the device id and an OAID. After a
 * successful registration both are posted with the new user id. The two values arrive
 * asynchronously, so postImeiNOaid sends whatever the fields hold at that moment.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.UserInfo;
import com.bradenix.h5shouyougame.db.DBUser;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.DemoHelper;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.PromoteTools;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Implements DemoHelper.AppIdsUpdater so that onIdsValid receives the OAID once
 * demoHelper.getDeviceIds delivers it.
 */
public class RegisterActivity extends BaseActivity implements DemoHelper.AppIdsUpdater {
    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.btn_see)
    RelativeLayout btnSee;
    @BindView(R.id.layout_phone_register)
    LinearLayout layoutPhoneRegister;
    @BindView(R.id.btn_xieyi)
    TextView btnXieyi;
    @BindView(R.id.btn_yinsi)
    TextView btnYinsi;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.btn_agree)
    RelativeLayout btnAgree;
    @BindView(R.id.btn_average_register)
    TextView btnAverageRegister;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_back_login)
    TextView btnBackLogin;
    @BindView(R.id.btn_see_account)
    RelativeLayout btnSeeAccount;
    @BindView(R.id.btn_see_general_pass)
    RelativeLayout btnSeeGeneralPass;
    @BindView(R.id.btn_see_again_pass)
    RelativeLayout btnSeeAgainPass;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.img_see_account)
    ImageView imgSeeAccount;
    @BindView(R.id.img_see_general_pass)
    ImageView imgSeeGeneralPass;
    @BindView(R.id.img_see_again_pass)
    ImageView imgSeeAgainPass;
    @BindView(R.id.edit_again_pass)
    EditText editAgainPass;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_pass)
    EditText editPass;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.layout_general_register)
    LinearLayout layoutGeneralRegister;
    /**
     * Decides which inputs Register reads and which endpoint it posts to; true matches the phone
     * layout and the "手机注册" title set in onCreate.
     */
    boolean isPhoneRegister = true;
    /**
     * Consent flag, checked last in both validation chains; onCreate sets it to true and shows the
     * checked icon before the user touches anything.
     */
    boolean agree = false;
    @BindView(R.id.edit_yaoqingcode)
    EditText edit_yaoqingcode;
    /**
     * Each see-flag records whether its field shows plain text. A click flips the flag, the icon
     * and the transformation method together, so the three must stay in step.
     */
    boolean phonePassSee = false;
    @BindView(R.id.edit_general_pass)
    EditText editGeneralPass;
    boolean accountSee=true;
    boolean passSee=false;
    boolean agenPassSee=false;
    @BindView(R.id.img_see)
    ImageView imgSee;
    /**
     * Stays empty until getImei or onRequestPermissionsResult fills it.
     */
    private String imeiMd5="";
    /**
     * Filled only by onIdsValid; empty if that callback never fires.
     */
    private String OAID="";
    /**
     * Written in each onSuccess just before postImeiNOaid, which reads it as the user_id
     * parameter.
     */
    private String userid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // until it runs they are null.
        ButterKnife.bind(this);
        layoutTitle.setTitle("手机注册");

        // Runs before the defaults below, so the permission request and the id lookup start as
        // early as possible.
        getKuaishouId();

        // agree and accountSee are set to true here so that the flags match the icons chosen on
        // the next lines.
        agree = true;
        imgAgree.setBackgroundResource(R.mipmap.adress_btn_choose_s);
        accountSee = true;
        imgSeeAccount.setBackgroundResource(R.mipmap.modify_btn_see); //默认账号显示
        editAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Acts only when the promote id is "46". It calls getImei, which either requests the
     * permission or hashes the device id. It then loads the certificate asset and asks DemoHelper
     * for device ids, with this activity as the callback.
     */
    private void getKuaishouId() {
        if (PromoteTools.getInstance().getPromoteId().equals("46")) {
            getImei();
            DemoHelper.loadPemFromAssetFile(this, "com.bradenix.h5shouyougame.cert.pem");
            DemoHelper demoHelper = new DemoHelper(this);
            demoHelper.getDeviceIds(this);
        }
    }

    /**
     * Single dispatcher for all eleven bound buttons. Four see-buttons share one toggle pattern,
     * btn_agree flips consent, and btn_average_register swaps the two form layouts.
     */
    @OnClick({R.id.btn_xieyi, R.id.btn_yinsi, R.id.btn_agree, R.id.btn_average_register, R.id.btn_see,
            R.id.btn_register, R.id.btn_back_login, R.id.btn_send_code,R.id.btn_see_account,R.id.btn_see_general_pass,R.id.btn_see_again_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                getCode();
                break;
            case R.id.btn_see:
                if(phonePassSee){
                    //之前是可见状态，点击置成不可见
                    phonePassSee = false;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
                    // PasswordTransformationMethod masks the text;
                    // HideReturnsTransformationMethod, used in the else branch, shows it plainly.
                    editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    phonePassSee = true;
                    imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
                    editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_see_account:
                if(accountSee){
                    //之前是可见状态，点击置成不可见
                    accountSee = false;
                    imgSeeAccount.setBackgroundResource(R.mipmap.modify_btn_close);
                    editAccount.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    accountSee = true;
                    imgSeeAccount.setBackgroundResource(R.mipmap.modify_btn_see);
                    editAccount.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_see_general_pass:
                if(passSee){
                    //之前是可见状态，点击置成不可见
                    passSee = false;
                    imgSeeGeneralPass.setBackgroundResource(R.mipmap.modify_btn_close);
                    editGeneralPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    passSee = true;
                    imgSeeGeneralPass.setBackgroundResource(R.mipmap.modify_btn_see);
                    editGeneralPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_see_again_pass:
                if(agenPassSee){
                    //之前是可见状态，点击置成不可见
                    agenPassSee = false;
                    imgSeeAgainPass.setBackgroundResource(R.mipmap.modify_btn_close);
                    editAgainPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    agenPassSee = true;
                    imgSeeAgainPass.setBackgroundResource(R.mipmap.modify_btn_see);
                    editAgainPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_back_login:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                // finish removes this screen, so Back from the login screen does not return here.
                finish();
                break;
            case R.id.btn_register:
                Register();
                break;
            case R.id.btn_agree:
                if (agree) {
                    agree = false;
                    imgAgree.setBackgroundResource(R.mipmap.btn_choose_n);
                } else {
                    agree = true;
                    imgAgree.setBackgroundResource(R.mipmap.adress_btn_choose_s);
                }
                break;
            case R.id.btn_xieyi:
                // Opens the registration agreement page through MCUtils.openWeb; btn_yinsi below
                // opens the privacy page the same way.
                MCUtils.openWeb(RegisterActivity.this, HttpCom.Registration_Agreement, true, false, false, false);
                break;
            case R.id.btn_yinsi:
                MCUtils.openWeb(RegisterActivity.this, HttpCom.Registration_Privacy, true, false, false,false);
                break;
            case R.id.btn_average_register:
                // The button text always names the other mode: with the phone form showing it
                // reads 普通注册, and after a switch it reads 手机注册. Typed values stay in the hidden
                // fields.
                if (isPhoneRegister) {
                    btnAverageRegister.setText("手机注册");
                    layoutTitle.setTitle("普通注册");
                    isPhoneRegister = false;
                    layoutGeneralRegister.setVisibility(View.VISIBLE);
                    layoutPhoneRegister.setVisibility(View.GONE);
                } else {
                    btnAverageRegister.setText("普通注册");
                    layoutTitle.setTitle("手机注册");
                    isPhoneRegister = true;
                    layoutGeneralRegister.setVisibility(View.GONE);
                    layoutPhoneRegister.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Checks the visible form in a fixed order and shows the first failure as a toast, returning
     * without a request. For example, a 5-character password fails the length check before consent
     * is looked at.
     */
    private void Register() {
        if (isPhoneRegister) {
            final String account = editPhone.getText().toString().trim();;
            String code = editCode.getText().toString().trim();;
            final String password = editPass.getText().toString().trim();;
            String yaoqingCode=edit_yaoqingcode.getText().toString().trim();
            if (account == null || account.equals("")) {
                MCUtils.TS("请输入手机号");
                return;
            }
            // RegexUtils.isMobileSimple only tests the number's format; getCode uses the same
            // check.
            if (!RegexUtils.isMobileSimple(account)) {
                MCUtils.TS("请输入正确的手机号码");
                return;
            }
            if (code == null || code.equals("")) {
                MCUtils.TS("请输入验证码");
                return;
            }

            if (password == null || password.equals("")) {
                MCUtils.TS("请输入密码");
                return;
            }

            // Length is counted after trim, so " abcdef " counts as 6 characters and passes, while
            // "abc12" is rejected.
            if (password.length()<6||password.length()>15){
                MCUtils.TS("密码为6-15位字母或数字组合");
                return;
            }
            if (!agree) {
                MCUtils.TS("请阅读并同意注册协议");
                return;
            }

            // The loading dialog shown here is dismissed in both onSuccess and onError.
            MCUtils.ShowLoadDialog(RegisterActivity.this);
            // Tagging the request with this lets OkGo requests be grouped or cancelled by this
            // activity.
            OkGo.<McResponse<UserInfo>>post(HttpCom.USER_PHONE_REGISTER)//
                    .tag(this)//
                    .params("account", account,new boolean[0])//
                    .params("password", password,new boolean[0])//
                    .params("code", code,new boolean[0])//
                    .execute(new JsonCallback<McResponse<UserInfo>>() {
                        @Override
                        public void onSuccess(Response<McResponse<UserInfo>> response) {
                            // userid is assigned before postImeiNOaid below, because that request
                            // reads the field rather than taking a parameter.
                            UserInfo result = response.body().data;
                            DBUser dbUser = new DBUser();
                            dbUser.token = result.getToken();
                            dbUser.id = result.getUser_id();
                            userid = result.getUser_id();
                            dbUser.account = result.getAccount();
                            // Saves the new session (token, id, account) to the local user table
                            // before any event is posted.
                            SQLiteDbHelper.addUser(RegisterActivity.this, dbUser);

                            // Posts CLOSE_LOGIN on the BusUtils bus for any subscriber registered
                            // under that tag.
                            BusUtils.post("CLOSE_LOGIN");
                            MCUtils.TS("注册成功");
                            MCUtils.DissLoadDialog();
                            // bind_amount is forwarded only when it is non-empty and not "0". For
                            // example, "10" posts SHOW_REGISTERBIND with "10", while "0" or an
                            // empty value posts nothing.
                            if (!StringUtils.isEmpty(response.body().bind_amount) && !response.body().bind_amount.equals("0")) {
                                Log.d("TAG_WWW", response.body().bind_amount + "开始");
                                BusUtils.post("SHOW_REGISTERBIND",response.body().bind_amount);
                            }
                            // Sent before finish; the activity does not wait for its result.
                            postImeiNOaid();
                            RegisterActivity.this.finish();

                        }

                        @Override
                        public void onError(Response<McResponse<UserInfo>> response) {
                            MCUtils.DissLoadDialog();
                            // A toast and a log entry appear only when the response carries an
                            // exception; otherwise the dialog just closes.
                            if (response.getException() != null) {
                                MCLog.e("手机注册失败",MCUtils.getErrorString(response) );

                                MCUtils.TS(MCUtils.getErrorString(response) );
                            }
                        }
                    });
        } else {
            // Plain mode reads the account and password fields of the plain form, not editPhone or
            // editPass.
            final String account =editAccount.getText().toString().trim();
            final String password = editGeneralPass.getText().toString().trim();
            String againPassword = editAgainPass.getText().toString().trim();
            String yaoqingCode=edit_yaoqingcode.getText().toString().trim();
            if (account == null || account.equals("")) {
                MCUtils.TS("请输入账号");
                return;
            }
            // The account format rule lives in MCUtils.isAccount; the failure toast describes it
            // as 6-15 letters or digits.
            if (!MCUtils.isAccount(account)){
                MCUtils.TS("账号为6-15位字母或数字组合");
                return;
            }

            if (password == null || password.equals("")) {
                MCUtils.TS("请输入密码");
                return;
            }
            if (password.length()<6||password.length()>15){
                MCUtils.TS("密码格式不正确");
                return;
            }
            if (againPassword == null || againPassword.equals("")) {
                MCUtils.TS("请再次输入密码");
                return;
            }
            // Both values were trimmed, so passwords that differ only in outer spaces count as
            // matching.
            if (!password.equals(againPassword)) {
                MCUtils.TS("两次输入密码不一致");
                return;
            }

            if (!agree) {
                MCUtils.TS("请同意注册协议");
                return;
            }

            MCUtils.ShowLoadDialog(RegisterActivity.this);
            // The plain endpoint receives only account and password, with no code.
            OkGo.<McResponse<UserInfo>>post(HttpCom.USER_REGISTER)//
                    .tag(this)//
                    .params("account", account,new boolean[0])//
                    .params("password", password,new boolean[0])//
                    .execute(new JsonCallback<McResponse<UserInfo>>() {

                        @Override
                        public void onSuccess(Response<McResponse<UserInfo>> response) {
                            //成功
                            UserInfo result = response.body().data;
                            DBUser dbUser = new DBUser();
                            dbUser.token = result.getToken();
                            dbUser.id = result.getUser_id();
                            userid = result.getUser_id();
                            dbUser.account = result.getAccount();
                            SQLiteDbHelper.addUser(RegisterActivity.this, dbUser);
                            BusUtils.post("CLOSE_LOGIN");
                            Log.d("TAG_WWW", ""+response.body().bind_amount);
                            MCUtils.TS("注册成功");
                            MCUtils.DissLoadDialog();
                            if (!StringUtils.isEmpty(response.body().bind_amount) && !response.body().bind_amount.equals("0")) {
                                Log.d("TAG_WWW", response.body().bind_amount + "开始");
                                BusUtils.post("SHOW_REGISTERBIND",response.body().bind_amount);
                            }
                            postImeiNOaid();
                            RegisterActivity.this.finish();
                        }

                        @Override
                        public void onError(Response<McResponse<UserInfo>> response) {
                            MCUtils.DissLoadDialog();
                            if (response.getException() != null) {
                                MCLog.e("普通注册失败",MCUtils.getErrorString(response) );

                                MCUtils.TS(MCUtils.getErrorString(response) );
                            }
                        }
                    });


        }
    }

    /**
     * Runs only for promote id "46". Both callbacks are empty, so the result is ignored and
     * registration never waits on it. imeiMd5 and OAID are sent as currently held and may still be
     * empty if the permission or the id callback has not arrived.
     */
    private void postImeiNOaid() {
        if(PromoteTools.getInstance().getPromoteId().equals("46")) {
            OkGo.<McResponse<UserInfo>>post(HttpCom.Kuaishou_Register)//
                    .tag(this)//
                    .params("imeiMD5", imeiMd5,new boolean[0])//
                    .params("oaid", OAID,new boolean[0])//
                    .params("user_id", userid,new boolean[0])//
                    .execute(new JsonCallback<McResponse<UserInfo>>() {
                        @Override
                        public void onSuccess(Response<McResponse<UserInfo>> response) {

                        }

                        @Override
                        public void onError(Response<McResponse<UserInfo>> response) {

                        }
                    });
        }
    }

    /**
     * Uses the same two phone checks as Register, then posts the number with type "1". On success
     * it passes btnSendCode to MCUtils.getTiming.
     */
    private void getCode() {

        String account=editPhone.getText().toString().trim();
        if (account == null || account.equals("")) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(account)) {
            MCUtils.TS("手机号码不正确");
            return;
        }
        MCUtils.ShowLoadDialog(RegisterActivity.this);
        OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)//
                .tag(this)//
                .params("phone", account,new boolean[0])//
                .params("type", "1",new boolean[0])//
                .execute(new JsonCallback<McResponse<ArrayList>>() {

                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        //成功
                        ArrayList dataBean=response.body().data;
                        MCUtils.getTiming(btnSendCode);
                        MCUtils.DissLoadDialog();


                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败",MCUtils.getErrorString(response) );
                            MCUtils.TS(MCUtils.getErrorString(response) );
                        }
                    }
                });


    }
    /**
     * Without READ_PHONE_STATE, it requests the permission with request code 1 and leaves imeiMd5
     * empty; the hash is then computed in onRequestPermissionsResult. With the permission, it
     * hashes getDeviceId right away.
     */
    public void getImei() {
        if( ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE ) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            TelephonyManager phone = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);

            imeiMd5 = md5(phone.getDeviceId());
            Log.i("www", "IMEIMD5:" + imeiMd5);
        }
    }
    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults) {
        // Acts only for request code 1, the one getImei uses, and only when exactly one granted
        // result came back. A denial leaves imeiMd5 empty.
        if (requestCode == 1 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager phone = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
            String phonenumber = phone.getDeviceId();
            String mdRes = md5(phonenumber);
            Log.i("www", "IMEIMD5:" + mdRes);
            imeiMd5 = mdRes;
        }

    }
    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset: 16
     * bytes, 32 characters. It returns "" for null or empty input, or if MD5 is unavailable.
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            String reStr = "";
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] bytes = md5.digest(str.getBytes());
                int length = bytes.length;

                for(int i = 0; i < length; ++i) {
                    byte b = bytes[i];
                    // Masking with 255 maps the signed byte to 0-255, so byte -1 becomes "ff", not
                    // "ffffffff". One-digit results such as 0x0a are padded from "a" to "0a" so
                    // every byte yields two characters.
                    int bt = b & 255;
                    String temp = Integer.toHexString(bt);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }

                    reStr = reStr + temp;
                }

                return reStr;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Stores the OAID for postImeiNOaid. If this arrives after a registration has already
     * succeeded, that earlier post sent an empty oaid.
     */
    @Override
    public void onIdsValid(String oaid) {
        this.OAID = oaid;
        Log.i("www", "OAID:" + oaid);
    }
}
