/*
 * Real-name verification screen. onCreate picks one of two panels from the intent extras: the
 * masked details of a verified user, or an entry form. Submitting the form hides the keyboard,
 * checks the name and ID number on the device, posts them, and on success reloads the profile so
 * that the server's status decides which panel shows. When the screen was opened with a "url"
 * extra, leaving it through the title's back button or the hardware back key returns result code
 * 200 with that url.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.UserDetBean;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.util.ArrayList;

public class CertificationActivity extends BaseActivity{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    TtitleView layoutTitle;
    EditText editName;
    EditText editCard;
    TextView btnSubmit;
    LinearLayout layoutNoCertification;
    TextView tvName;
    TextView tvCard;
    TextView btnBack;
    LinearLayout layoutOkCertification;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_certification);
        ButterKnife.bind(this);
        layoutTitle.setTitle("实名认证");

        String age=getIntent().getStringExtra("age");
        String name=getIntent().getStringExtra("name");
        String card=getIntent().getStringExtra("card");
        url=getIntent().getStringExtra("url");
        // A missing "age" extra or "0" counts as unverified and shows the form; any other value
        // shows the stored details.
        if(age==null||age.equals("0")){
            layoutOkCertification.setVisibility(View.GONE);
            layoutNoCertification.setVisibility(View.VISIBLE);
        }else {
            layoutOkCertification.setVisibility(View.VISIBLE);
            layoutNoCertification.setVisibility(View.GONE);
            tvName.setText("真实姓名："+name);
            // Only the first and last characters are kept, with thirteen asterisks between them
            // whatever the length, e.g. "110101199001011234" shows as "1*************4".
            tvCard.setText("身份证号："+card.substring(0,1)+"*************"+card.substring(card.length()-1,card.length()));
        }

        // Without a url extra the screen just finishes, so the caller gets the default result
        // rather than 200.
        layoutTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(url!=null){
                    Intent intent=new Intent();
                    intent.putExtra("url",url);
                    setResult(200,intent);
                }
                finish();
            }
        });
    }

    /**
     * Reached through the binding's click listeners; the view id tells which bound button was
     * pressed.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_user:
                finish();
                break;
            case R.id.btn_submit:
                KeyboardUtils.hideSoftInput(CertificationActivity.this);
                Certification();
                break;
        }
    }

    private void Certification(){
        String name=editName.getText().toString().trim();
        String idCard=editCard.getText().toString().trim();

        if(name==null||name.equals("")){
            MCUtils.TS("请输入姓名");
            return;
        }
        // A one-character name such as "A" passes the empty check but is rejected here.
        if(name.length()<2){
            MCUtils.TS("请输入正确的姓名");
            return;
        }
        if(idCard==null||idCard.equals("")){
            MCUtils.TS("请输入身份证号");
            return;
        }

        // The number is accepted if it matches either the 15-digit or the 18-digit ID card format.
        if(!RegexUtils.isIDCard15(idCard)&&!RegexUtils.isIDCard18(idCard)){
            MCUtils.TS("请输入正确的身份证号");
            return;
        }
        // Tagging the request with this activity lets it be cancelled by that tag.
        PostRequest request = OkGo.<McResponse<ArrayList>>post(HttpCom.USER_CERTIFICATION).tag(this);
        request.params("real_name",name);
        request.params("idcard",idCard);
        request.execute(new JsonCallback<McResponse<ArrayList>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList>> response) {
                ArrayList bean=response.body().data;
                // The submit reply is not used to switch panels; the profile is fetched again and
                // its age_status decides.
                getData();
            }

            @Override
            public void onError(Response<McResponse<ArrayList>> response) {
                // Only failures that carry an exception are logged and shown to the user.
                if (response.getException() != null){
                    MCLog.e("实名认证失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    private void getData(){//个人中心接口
        PostRequest request = OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA).tag(this);//个人中心接口执行
        request.execute(new JsonCallback<McResponse<UserDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserDetBean>> response) {
                UserDetBean bean=response.body().data;

                // age_status "0" keeps the form visible; the name and ID texts are filled in both
                // cases, unmasked here unlike in onCreate.
                if(bean.getAge_status().equals("0")){
                    layoutOkCertification.setVisibility(View.GONE);
                    layoutNoCertification.setVisibility(View.VISIBLE);
                }else{
                    layoutOkCertification.setVisibility(View.VISIBLE);
                    layoutNoCertification.setVisibility(View.GONE);
                }

                tvName.setText("真实姓名："+bean.getReal_name());
                tvCard.setText("身份证号："+bean.getIdcard());
            }

            @Override
            public void onError(Response<McResponse<UserDetBean>> response) {
                if (response.getException() != null)
                    MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//物理返回监听事件
        // Only the first press of back is handled, not the repeats from holding the key. With a
        // url the screen sets result 200 and finishes; the event is still passed to super in every
        // case.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            if(url!=null){
                Intent intent=new Intent();
                intent.putExtra("url",url);
                setResult(200,intent);
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
