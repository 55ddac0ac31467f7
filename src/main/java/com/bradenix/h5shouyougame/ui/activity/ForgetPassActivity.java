/*
 * Resets a forgotten password through phone verification. The send-code button checks the phone
 * number and asks the server for a code. The confirm button checks phone, code and new password
 * together, then posts them. The eye button toggles plain-text display of the password, and the
 * support button calls MCUtils.contactQQ. All four taps arrive through onViewClicked(View), wired
 * by ForgetPassActivity_ViewBinding, which dispatches on the view id.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class ForgetPassActivity extends BaseActivity {
	TtitleView	  layoutTitle;
	EditText	  editPhone;
	EditText	  editCode;
	TextView	  btnSendCode;
	EditText	  editPass;
	ImageView	  imgSee;
	RelativeLayout	  btnSee;
	TextView	  btnOkChage;
	LinearLayout   btnKefu;

	/**
	 * Starts false, matching the masked field. Each eye tap flips it together with the icon and
	 * the transformation method, so the three stay in step.
	 */
	boolean passSee = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_forget_pass);
		ButterKnife.bind(this);

		layoutTitle.setTitle("找回密码");
	}

	public void onViewClicked(View view) {
		// Ids not listed are ignored; the binding attaches this handler only to the four buttons
		// below.
		switch (view.getId()) {
			case R.id.btn_send_code:
				getCode();
				break;
			case R.id.btn_ok_chage:
				ForgetPass();
				break;
			case R.id.btn_see:
				if (passSee) {
					passSee = false;
					imgSee.setBackgroundResource(R.mipmap.modify_btn_close);
					editPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {
					passSee = true;
					imgSee.setBackgroundResource(R.mipmap.modify_btn_see);
					// HideReturnsTransformationMethod shows the characters as typed, while
					// PasswordTransformationMethod masks them.
					editPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
				break;
			case R.id.btn_kefu:
				MCUtils.contactQQ(this, MCUtils.QQ);
				break;
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so one tap shows only one
	 * message.
	 */
	private void ForgetPass() {
		String phone = editPhone.getText().toString();
		String code = editCode.getText().toString();
		String pass = editPass.getText().toString();

		if (phone == null || phone.equals("")) {
			MCUtils.TS("请输入手机号");
			return;
		}
		if (!RegexUtils.isMobileSimple(phone)) {
			MCUtils.TS("请输入正确的手机号码");
			return;
		}
		if (code == null || code.equals("")) {
			MCUtils.TS("请输入验证码");
			return;
		}
		if (pass == null || pass.equals("")) {
			MCUtils.TS("请设置新密码");
			return;
		}
		// Length counts characters and accepts 6 to 15 inclusive: a 5-character entry is rejected
		// and a 15-character one passes.
		if (pass.length() < 6 || pass.length() > 15) {
			MCUtils.TS("密码为6-15位字母或数字组合");
			return;
		}
		// Tagged with this activity so OkGo can cancel the request by tag.
		OkGo.<McResponse<Object>>post(HttpCom.FORGET_PASS)
				.tag(this)
				.params("phone", phone)
				.params("code", code)
				.params("newpwd", pass)
				.execute(new JsonCallback<McResponse<Object>>() {

					@Override
					public void onSuccess(Response<McResponse<Object>> response) {
						MCUtils.TS("修改密码成功,请重新登录！");
						finish();
					}

					// Failures are logged and shown to the user.
					@Override
					public void onError(Response<McResponse<Object>> response) {
						if (response.getException() != null) {
							MCLog.e("找回密码失败",MCUtils.getErrorString(response));
							MCUtils.TS(MCUtils.getErrorString(response));
						}
					}
				});
	}

	private void getCode() {
		String phone = editPhone.getText().toString();
		if (phone == null || phone.equals("")) {
			MCUtils.TS("请输入手机号");
			return;
		}
		if (!RegexUtils.isMobileSimple(phone)) {
			MCUtils.TS("手机号码不正确");
			return;
		}
		// A code is requested only after the phone passes the same two checks as in ForgetPass.
		// Type "4" is sent as is.
		OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
				.tag(this)
				.params("phone", phone)
				.params("type", "4")
				.execute(new JsonCallback<McResponse<ArrayList>>() {

					@Override
					public void onSuccess(Response<McResponse<ArrayList>> response) {
						ArrayList data = response.body().data;
						// The send-code button goes to MCUtils.getTiming only after success;
						// onError leaves the button untouched.
						MCUtils.getTiming(btnSendCode);
					}

					@Override
					public void onError(Response<McResponse<ArrayList>> response) {
						if (response.getException() != null) {
							MCLog.e("获取验证码失败",MCUtils.getErrorString(response));
							MCUtils.TS(MCUtils.getErrorString(response));
						}
					}
				});
	}
}
