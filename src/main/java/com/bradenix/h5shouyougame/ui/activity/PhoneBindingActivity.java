/*
 * Screen that binds a phone number to the logged-in account. onCreate binds the views, hides the
 * two password rows and requests the user's details. When those details show register way 0, 3 or
 * 4 with is_modify_account "0", the rows are shown and bindPhone also demands a password. getCode
 * validates the number and asks the server to send a code. bindPhone validates the number, the
 * code and, if required, the password pair before posting them, and on success updates the stored
 * token and the stored YK login record.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.BindPhoneBean;
import com.bradenix.h5shouyougame.bean.UserDetBean;
import com.bradenix.h5shouyougame.db.DBUser;
import com.bradenix.h5shouyougame.db.DBYkUser;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class PhoneBindingActivity extends BaseActivity {


  /**
   * These views are assigned by PhoneBindingActivity_ViewBinding during ButterKnife.bind and
   * cleared again on unbind.
   */
  TtitleView layoutTitle;
  EditText editPhone;
  EditText editCode;
  TextView btnGetCode;
  TextView btnBind;
  EditText editNewPass;
  ImageView imgSeeNew;
  RelativeLayout btnSeeNew;
  LinearLayout layoutPass;
  EditText editNewPassConfirm;
  ImageView imgSeeNewConfirm;
  RelativeLayout btnSeeNewConfirm;
  LinearLayout layoutAgin;

  /**
   * Stays null until getData succeeds; bindPhone refuses to submit while it is null.
   */
  private UserDetBean data;

  /**
   * Whether each password field currently shows plain text; both start masked.
   */
  boolean newAPassSee = false;
  boolean newAginPassSee = false;

  /**
   * Password sent with the bind request; it is only assigned when the account needs one, so
   * otherwise it stays empty and the success handler skips the YK update.
   */
  private String pass = "";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_phone_binding);
    ButterKnife.bind(this);
    layoutTitle.setTitle("绑定手机");
    // The password rows stay hidden until getData decides the account needs a password; the same
    // condition in bindPhone decides whether they are checked.
    layoutPass.setVisibility(View.GONE);
    layoutAgin.setVisibility(View.GONE);
    getData();

  }

  /**
   * Single click entry for all four clickable views, dispatched by view id.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_bind:

        bindPhone();

        break;
      case R.id.btn_get_code:

        getCode();

        break;

      case R.id.btn_see_new:

        // Each press flips the flag and swaps both the icon and the transformation:
        // PasswordTransformationMethod masks the text, and HideReturnsTransformationMethod shows
        // it as typed.
        if (newAPassSee) {
          newAPassSee = false;

          imgSeeNew.setBackgroundResource(R.mipmap.modify_btn_close);
          editNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          newAPassSee = true;

          imgSeeNew.setBackgroundResource(R.mipmap.modify_btn_see);
          editNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        break;
      case R.id.btn_see_new_confirm:

        if (newAginPassSee) {
          newAginPassSee = false;

          imgSeeNewConfirm.setBackgroundResource(R.mipmap.modify_btn_close);
          editNewPassConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          newAginPassSee = true;

          imgSeeNewConfirm.setBackgroundResource(R.mipmap.modify_btn_see);
          editNewPassConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        break;
    }
  }

  /**
   * 获取数据
   */
  private void getData() {
    // Loads the user's details once, at creation; data is assigned only here.
    OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA).tag(this).execute(new JsonCallback<McResponse<UserDetBean>>() {
      public void onSuccess(Response<McResponse<UserDetBean>> response) {

        data = response.body().data;

        // Example: register_way "3" with is_modify_account "0" shows both password rows, while
        // register_way "1", or any is_modify_account other than "0", leaves them hidden.
        if ((data.getRegister_way().equals("0") || data.getRegister_way().equals("3") || data.getRegister_way().equals("4"))
                && data.getIs_modify_account().equals("0")){


          layoutPass.setVisibility(View.VISIBLE);
          layoutAgin.setVisibility(View.VISIBLE);

        }


      }

      @Override
      public void onError(Response<McResponse<UserDetBean>> response) {
        if (response.getException() != null) {
          MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
          MCUtils.TS(MCUtils.getErrorString(response));
          // The stored login user is deleted on any non-IO failure, while an IOException only
          // reports the error.
          if (!(response.getException() instanceof java.io.IOException)) {
            SQLiteDbHelper.deleteLoginUser();//清除登录用户
          }


        }
      }
    });
  }

  /**
   * 绑定手机
   */
  private void bindPhone() {
    String phone = editPhone.getText().toString();
    String code = editCode.getText().toString();

    // Checks run in order: phone present, phone format, code present, details loaded, then the
    // password pair. Each failure shows one toast and returns before any request is sent.
    if (phone != null && !phone.equals("")) {
      if (RegexUtils.isMobileSimple(phone)) {
        if (code != null && !code.equals("")) {


          if (data == null) {
            MCUtils.TS("数据加载中，请稍后重试");
            return;
          }
          if ((data.getRegister_way().equals("0") || data.getRegister_way().equals("3") || data.getRegister_way().equals("4")) && data.getIs_modify_account().equals("0")) {


            pass = editNewPass.getText().toString();
            String pass2 = editNewPassConfirm.getText().toString();


            if (pass != null && !pass.equals("")) {

              // Length is inclusive on both ends: 6 and 15 characters pass, while 5 or 16 show the
              // format message.
              if (pass.length() >= 6 && pass.length() <= 15) {
                if (pass2 != null && !pass2.equals("")) {

                  // Matching passwords fall through to the request, so the empty branch is the
                  // success path.
                  if (pass2.equals(pass)) {


                  } else {
                    MCUtils.TS("两次密码不一致");
                    return;
                  }


                } else {
                  MCUtils.TS("请再次输入密码");
                  return;
                }

              } else {
                MCUtils.TS("密码格式不正确");
                return;
              }

            } else {
              MCUtils.TS("请输入密码");
              return;
            }


          }

        } else {
          MCUtils.TS("请输入验证码");
          return;
        }
      } else {
        MCUtils.TS("手机号码不正确");
        return;
      }

    } else {
      MCUtils.TS("请输入手机号");
      return;
    }

    // Sent as form parameters; password is the empty string when the account did not need one.
    OkGo.<McResponse<BindPhoneBean>>post(HttpCom.USER_BIND_PHONE)
        .tag(this)
        .params("phone", phone)
        .params("code", code)
        .params("password", pass)
        .execute(new JsonCallback<McResponse<BindPhoneBean>>() {

          @Override
          public void onSuccess(Response<McResponse<BindPhoneBean>> response) {
            String token = response.body().data.getToken();
            // An empty token leaves the stored user untouched; otherwise the current DBUser is
            // saved again with the new token.
            if (!TextUtils.isEmpty(token)) {
              DBUser dbUser = SQLiteDbHelper.getUser();
              dbUser.token = token;
              SQLiteDbHelper.addUser(PhoneBindingActivity.this, dbUser);
            }


            if (!pass.equals("")){

              // The YK record is replaced, by deleting and then re-adding it, with the phone as
              // account and the new password.
              if (SQLiteDbHelper.getYKUser() != null){

                DBYkUser dbYkUser = SQLiteDbHelper.getYKUser();
                dbYkUser.account = phone;
                dbYkUser.pass = pass;

                SQLiteDbHelper.deleteYKLoginUser();
                SQLiteDbHelper.addYKUser(dbYkUser);

              }

            }


            ToastUtils.showShortToast(PhoneBindingActivity.this, "绑定成功");

            // The screen closes only on success; on an error it stays open so the user can retry.
            finish();
          }

          @Override
          public void onError(Response<McResponse<BindPhoneBean>> response) {
            if (response.getException() != null) {
              MCLog.e("绑定手机失败", MCUtils.getErrorString(response));
              MCUtils.TS(MCUtils.getErrorString(response));
            }
          }
        });
  }

  /**
   * 获取验证码
   */
  private void getCode() {
    // Only the phone number is checked here; the code field is not read.
    String phone = editPhone.getText().toString();

    if (phone != null && !phone.equals("")) {
      if (RegexUtils.isMobileSimple(phone)) {

      } else {
        MCUtils.TS("手机号码不正确");
        return;
      }

    } else {
      MCUtils.TS("请输入手机号");
      return;
    }


    // type "2" is sent with the phone; on success btnGetCode is handed to MCUtils.getTiming, and
    // on error the failure is logged and shown as a toast.
    OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
        .tag(this)
        .params("phone", phone)
        .params("type", "2")
        .execute(new JsonCallback<McResponse<ArrayList>>() {


          @Override
          public void onSuccess(Response<McResponse<ArrayList>> response) {
            ArrayList list = response.body().data;

            MCUtils.getTiming(btnGetCode);
          }

          @Override
          public void onError(Response<McResponse<ArrayList>> response) {
            if (response.getException() != null) {
              MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
              MCUtils.TS(MCUtils.getErrorString(response));
            }
          }
        });

  }
}
