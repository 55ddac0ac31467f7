/*
 * Screen that shows the phone number passed in the launching Intent, lets the user request a
 * verification code for it, and then submits that code to unbind the number. onCreate reads the
 * "phone" extra once into a field that both network calls send. Views are filled in by
 * ButterKnife.bind, which also wires the three buttons to onViewClicked. That method routes each
 * click to the code request, the unbind request or a QQ contact. A successful unbind opens
 * PhoneBindingActivity and closes this screen.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lljjcoder.citylist.Toast.ToastUtils;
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

public class PhoneUnBindingActivity extends BaseActivity {


    TtitleView layoutTitle;
    TextView tvPhone;
    EditText editCode;
    TextView btnGetCode;
    TextView btnBind;
    LinearLayout btnKefu;

    private String phone;//手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_phone_unbinding);
        // Must run after setContentView and before layoutTitle or tvPhone are used, since these
        // fields stay null until binding sets them.
        ButterKnife.bind(this);
        // The extra is read without a check, and this same value is the one sent with both
        // requests.
        phone = getIntent().getStringExtra("phone");
        layoutTitle.setTitle("解绑手机");
        tvPhone.setText(phone);
    }

    public void onViewClicked(View view) {
        // Only the three ids whose listeners the binding class sets reach here; any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_bind:
                unBindPhone();
                break;
            case R.id.btn_kefu:
                MCUtils.contactQQ(PhoneUnBindingActivity.this,MCUtils.QQ);
                break;
        }
    }


    /**
     * 解绑手机
     */
    private void unBindPhone() {
        String code = editCode.getText().toString();
        // A blank field stops here with a prompt, so no unbind request is sent without a code.
        if (code == null || code.equals("")) {
            MCUtils.TS("请输入验证码");
            return;
        }
        // Tagging with this activity lets pending requests be cancelled by tag; the body carries
        // the stored phone and the typed code.
        OkGo.<McResponse<ArrayList>>post(HttpCom.USER_UNBIND_PHONE)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ArrayList data = response.body().data;
                        ToastUtils.showShortToast(PhoneUnBindingActivity.this, "解绑成功");
                        // finish removes this screen, so going back from the binding screen does
                        // not return to the now-stale unbind page.
                        startActivity(new Intent(PhoneUnBindingActivity.this, PhoneBindingActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList>> response) {
                        // Only failures that carry an exception are logged and shown as a toast;
                        // an error response without one is ignored silently.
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
        // Posts the stored phone with a fixed type value; no input is checked first, so this can
        // be pressed before anything is typed.
        OkGo.<McResponse<ArrayList>>post(HttpCom.SEND_CODE)
                .tag(this)
                .params("phone", phone)
                .params("type", "3")
                .execute(new JsonCallback<McResponse<ArrayList>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList>> response) {
                        ArrayList data = response.body().data;
                        // The button is handed to MCUtils.getTiming only after the server accepts
                        // the send request.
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
