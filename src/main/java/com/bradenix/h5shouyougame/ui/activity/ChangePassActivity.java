/*
 * Password change screen. Each of the three password fields has a toggle that switches it between
 * masked and plain text and swaps the toggle's icon. Submitting checks all three entries on the
 * device, then posts the old, new and repeated passwords. On success it saves the returned token
 * on the stored user, updates whichever stored copy of the password applies, and closes the
 * screen. On failure it stays open and shows the server's error.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.ChagePassBean;
import com.bradenix.h5shouyougame.db.DBUser;
import com.bradenix.h5shouyougame.db.DBYkUser;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.SharedPreferencesUtils;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

public class ChangePassActivity extends BaseActivity{

    TtitleView layoutTitle;
    EditText editOldPass;
    EditText editNewPass;
    EditText editNewPassConfirm;
    TextView btnChagePass;
    ImageView imgSeeOld;
    RelativeLayout btnSeeOld;
    ImageView imgSeeNew;
    RelativeLayout btnSeeNew;
    ImageView imgSeeNewConfirm;
    RelativeLayout btnSeeNewConfirm;

    /**
     * Each flag records whether its field is shown in plain text; they start false to match the
     * masked fields.
     */
    boolean oldPassSee=false;
    boolean newPassSee =false;
    boolean newAginPassSee =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_pass);
        ButterKnife.bind(this);
        layoutTitle.setTitle("修改密码");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chagePass:
                ChagePass();
                break;
            case R.id.btn_see_old:
                // Each toggle flips its flag, then sets the matching icon and transformation so
                // the three stay in step.
                if(oldPassSee){
                    oldPassSee =false;
                    imgSeeOld.setBackgroundResource(R.mipmap.modify_btn_close);
                    editOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());//密文
                }else{
                    oldPassSee =true;
                    imgSeeOld.setBackgroundResource(R.mipmap.modify_btn_see);
                    editOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//明文
                }
                break;
            case R.id.btn_see_new:
                if(newPassSee){
                    newPassSee =false;
                    imgSeeNew.setBackgroundResource(R.mipmap.modify_btn_close);
                    editNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());//密文
                }else{
                    newPassSee =true;
                    imgSeeNew.setBackgroundResource(R.mipmap.modify_btn_see);
                    editNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//明文
                }
                break;
            case R.id.btn_see_new_confirm:
                if(newAginPassSee){
                    newAginPassSee =false;
                    imgSeeNewConfirm.setBackgroundResource(R.mipmap.modify_btn_close);
                    editNewPassConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());//密文
                }else{
                    newAginPassSee =true;
                    imgSeeNewConfirm.setBackgroundResource(R.mipmap.modify_btn_see);
                    editNewPassConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//明文
                }
                break;
        }
    }


    /**
     * Checks run in field order and stop at the first failure, so only one message is shown per
     * attempt.
     */
    private void ChagePass(){
        String oldPass =editOldPass.getText().toString().trim();
        String newpass=editNewPass.getText().toString().trim();
        String confirmPass=editNewPassConfirm.getText().toString().trim();
        if(oldPass==null||oldPass.equals("")){
            MCUtils.TS("请输入旧密码");
            return;
        }
        // Length must be 6 to 15 inclusive, after trimming: e.g. 5 characters is rejected and 15
        // is accepted.
        if(!(oldPass.length()>=6&&oldPass.length()<=15)){
            MCUtils.TS("旧密码格式不正确");
            return;
        }

        if(newpass==null||newpass.equals("")){
            MCUtils.TS("请输入新密码");
            return;
        }

        if(!(newpass.length()>=6&&newpass.length()<=15)){
            MCUtils.TS("新密码格式不正确");
            return;
        }

        if(confirmPass==null||confirmPass.equals("")){
            MCUtils.TS("请再次输入新密码");
            return;
        }

        // The comparison is case-sensitive and done on the trimmed text, so "abc123 " and "abc123"
        // count as the same.
        if(!newpass.equals(confirmPass)){
            MCUtils.TS("两次密码不一致");
            return;
        }
        PostRequest request = OkGo.<McResponse<ChagePassBean>>post(HttpCom.USER_modPassword).tag(this);
        request.params("oldpwd", oldPass);
        request.params("newpwd",newpass);
        // The repeated password is sent too, although it was already checked to equal newpwd.
        request.params("nnewpwd",confirmPass);


        request.execute(new JsonCallback<McResponse<ChagePassBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ChagePassBean>> response) {
                ChagePassBean bean=response.body().data;

                DBUser user=SQLiteDbHelper.getUser();
                // The server returns a new token after the change; it is saved on the stored user
                // so later requests use it.
                user.token=bean.getToken();
                SQLiteDbHelper.addUser(ChangePassActivity.this,user);

                MCUtils.TS("修改密码成功");

                //更新本地保存的密码
                DBYkUser user1=SQLiteDbHelper.getYKUser();
                // If the saved guest record belongs to this same account, its stored password is
                // updated; otherwise the password is saved as the login password in shared
                // preferences.
                if(user1!=null&&user1.account.equals(user.account)){
                    user1.pass=newpass;
                    SQLiteDbHelper.addYKUser(user1);
                }else{
                    SharedPreferencesUtils.setLoginPass(ChangePassActivity.this,newpass);
                }

                // The screen closes only after a successful change; on error it stays open so the
                // user can try again.
                finish();
            }

            @Override
            public void onError(Response<McResponse<ChagePassBean>> response) {
                if (response.getException() != null){
                    MCLog.e("修改密码失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

}
