/*
 * Shows the logged-in user's profile screen and lets the user edit parts of it. Each onResume
 * posts to the profile endpoint, fills the views from the returned UserDetBean, and stores that
 * bean in data; the phone and authentication click handlers read that field. Changing the avatar
 * runs ChooseAvatar, then the photo popup, then itemsOnClick for permissions, then
 * LQRPhotoSelectUtils. That helper gets its camera or album result through onActivityResult, and
 * its listener saves a round bitmap and passes the path to Upload. Every request is tagged with
 * this activity.
 */
package com.bradenix.h5shouyougame.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseActivity;
import com.bradenix.h5shouyougame.bean.CheckUpAppBean;
import com.bradenix.h5shouyougame.bean.UpIconBean;
import com.bradenix.h5shouyougame.bean.UserDetBean;
import com.bradenix.h5shouyougame.db.SQLiteDbHelper;
import com.bradenix.h5shouyougame.http.HttpCom;
import com.bradenix.h5shouyougame.http.JsonCallback;
import com.bradenix.h5shouyougame.http.McResponse;
import com.bradenix.h5shouyougame.tools.LQRPhotoSelectUtils;
import com.bradenix.h5shouyougame.tools.MCLog;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.PromoteTools;
import com.bradenix.h5shouyougame.tools.permissions.PermissionUtils;
import com.bradenix.h5shouyougame.tools.permissions.RxPermissions;
import com.bradenix.h5shouyougame.ui.dialog.EditNikeNameDialog;
import com.bradenix.h5shouyougame.ui.dialog.EditYaoqingCodeDialog;
import com.bradenix.h5shouyougame.ui.dialog.TongyongDialog;
import com.bradenix.h5shouyougame.ui.dialog.UpdataAppDialog;
import com.bradenix.h5shouyougame.ui.view.NiceImageView;
import com.bradenix.h5shouyougame.ui.view.PopupWindow_Paizhao;
import com.bradenix.h5shouyougame.ui.view.TtitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity{
    TtitleView layoutTitle;
    TextView tvCopyright;
    LinearLayout layoutUser;
    RelativeLayout userinfo_changepsd;
    LinearLayout layoutNoBind;
    NiceImageView imgIcon;
    TextView tvNickname;
    TextView tvAccount;
    TextView tvBindStatus;
    TextView tvPoint;
    TextView tvAuthenticate;
    TextView tvAddress;
    TextView btnChangeUser;
    TextView btnLogout;
    /**
     * Glide placeholder and error options. They are created on the first successful profile load
     * and reused by the avatar upload callback.
     */
    private RequestOptions options;
    LinearLayout btn_yaoqingcode;
    TextView userinfo_verson;
    TextView tv_yaoqingcode;
    ImageView iv_yaoqingcode;
    LinearLayout btnIcon;
    LinearLayout btnNickname;
    LinearLayout btnChagePass;
    LinearLayout btnBindphone;
    LinearLayout btnAuthenticate;
    LinearLayout btnAddress;
    RelativeLayout layoutPass;
    View viewPass;
    private static final String TAG = "UserInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info);
        ButterKnife.bind(this);

        // The screen title reads "personal profile".
        layoutTitle.setTitle("个人资料");

        imgIcon.isCircle(true);

        tvCopyright.setVisibility(View.GONE);
        String app_copyright = MCUtils.APP_COPYRIGHT;
        if (!TextUtils.isEmpty(app_copyright)) {
            tvCopyright.setText(app_copyright);
        }
        if (PromoteTools.getInstance().getPromoteId().equals("0")) {
            tvCopyright.setVisibility(View.VISIBLE);
        }
        String promoteId=PromoteTools.getInstance().getPromoteId();

        // Builds the version label from the app version name and the promote id. For example,
        // version "1.2" with promote id "15" shows "V 1.2-15".
        userinfo_verson.setText("V "+ AppUtils.getAppVersionName()+"-"+promoteId);
    }

    /**
     * Routes the clicks of the listed view ids to their actions. Any id not handled by a case
     * falls through to default and does nothing.
     */
    @OnClick({R.id.btn_change_user, R.id.btn_logout, R.id.btn_icon, R.id.btn_nickname, R.id.userinfo_changepsd, R.id.btn_bindphone, R.id.btn_authenticate,R.id.btn_yaoqingcode, R.id.btn_address, R.id.btn_version})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_icon:
                ChooseAvatar();
                break;
            case R.id.btn_nickname:
                EditNikeNameDialog dialog = new EditNikeNameDialog(UserInfoActivity.this, R.style.MyDialogStyle);
                dialog.show();
                // The listener is attached after show(). Dismissing the nickname dialog triggers
                // getData, so an edited nickname is fetched back from the server and redisplayed.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getData();
                    }
                });
                break;
            case R.id.btn_chagePass:
                intent = new Intent(this, ChangePassActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_bindphone:
                // data stays null until the first profile load succeeds, so taps before then are
                // ignored.
                if (data == null) break;
                // A null or empty phone opens the binding screen. Any other value opens the
                // unbinding screen, with the current number passed as the "phone" extra.
                if (data.getPhone() == null || data.getPhone().equals("")) {
                    intent = new Intent(this, PhoneBindingActivity.class);

                } else {
                    intent = new Intent(this, PhoneUnBindingActivity.class);
                    intent.putExtra("phone", data.getPhone());
                }

                startActivity(intent);
                break;
            case R.id.btn_yaoqingcode://邀请码
                // Confirming the invite-code dialog opens a second dialog warning that the code
                // cannot be changed once submitted. Confirming that second dialog shows a toast.
                EditYaoqingCodeDialog dgYaoqing=new EditYaoqingCodeDialog(UserInfoActivity.this, R.style.MyDialogStyle, "请输入邀请码", new EditYaoqingCodeDialog.EditYaoqingClick() {
                    @Override
                    public void onQuedingClick() {
                        new TongyongDialog(UserInfoActivity.this, R.style.MyDialogStyle,"邀请码提交后不可修改\n是否确认提交?", "取消", "确定", true, new TongyongDialog.TongyongBtnClick() {
                            @Override
                            public void onButtonClick() {
                                ToastUtils.showShort("点击提交了邀请码");
                            }
                        }).show();
                    }
                });
                dgYaoqing.show();
                break;
            case R.id.btn_authenticate:
                if (data == null) break;
                intent = new Intent(this, CertificationActivity.class);
                // Passes the current real-name state to the certification screen: age status, real
                // name and ID card number.
                intent.putExtra("age", data.getAge_status());
                intent.putExtra("name", data.getReal_name());
                intent.putExtra("card", data.getIdcard());
                startActivity(intent);
                break;
            case R.id.btn_address:
                intent = new Intent(this, AddressListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_logout:
                // Logout is local only: the stored login user is deleted and the screen closes,
                // with no network call.
                SQLiteDbHelper.deleteLoginUser();
                finish();
                break;
            case R.id.btn_change_user:
                intent = new Intent(this, ChangeUserActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_version://版本更新
                checkVersion();
                break;
            case R.id.userinfo_changepsd://修改密码
                intent = new Intent(this, ForgetPassActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * 检查版本
     */
    private void checkVersion() {
        // Posts sdk_version=1 to the version endpoint, tagged with this activity.
        OkGo.<McResponse<CheckUpAppBean>>post(HttpCom.CHECK_VERSION)
                .tag(this)
                .params("sdk_version", "1")
                .execute(new JsonCallback<McResponse<CheckUpAppBean>>(){
                    @Override
                    public void onSuccess(Response<McResponse<CheckUpAppBean>> response) {
                        // The update check continues only when MCUtils.isShenhePass() returns
                        // true.
                        if (MCUtils.isShenhePass()) {
                            try {
                                CheckUpAppBean data = response.body().data;
                                // The newest version string is parsed as an integer and compared
                                // with the installed version code. For example, "12" against 11
                                // shows the update dialog, while "11" against 11 does nothing. A
                                // missing or non-numeric value throws and is only logged by the
                                // catch below.
                                if (Integer.valueOf(data.getAPP_VERSION_NEWEST()) > MCUtils.getVersionCode(UserInfoActivity.this)) {
                                    Log.i(TAG, "发现新版本!");
                                    UpdataAppDialog dialog = new UpdataAppDialog(UserInfoActivity.this, R.style.MyDialogStyle, data);
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                    }

                    // A failed version check is ignored without any message.
                    @Override
                    public void onError(Response<McResponse<CheckUpAppBean>> response) {
                    }
                });
    }


    /**
     * 修改头像
     */
    private void ChooseAvatar() {
        // Each tap creates a new helper that replaces the field. Its listener fires once a photo
        // has been taken or picked.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                MCLog.e(TAG,"fun#ChooseAvatar 图片路径Uri："+outputUri.toString());
                MCLog.e(TAG,"fun#ChooseAvatar图片文件路径："+outputFile.getAbsolutePath());
                // Turns the chosen file into a round bitmap for imgIcon and writes it out through
                // Savetolocal. The returned path goes to Upload, which ignores a null path.
                Bitmap bitmap = mLqrPhotoSelectUtils.toRoundBitmap(outputFile, imgIcon, UserInfoActivity.this, false);
                final String bitmapPath= mLqrPhotoSelectUtils.Savetolocal(bitmap);
                //上传选择的图片
                Upload(bitmapPath);
           }
        }, true);
        // Shows the camera/album popup at the bottom centre over layoutUser. Its item clicks are
        // handled by itemsOnClick.
        menuWindow = new PopupWindow_Paizhao(this, itemsOnClick);
        menuWindow.showAtLocation(layoutUser, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private PopupWindow_Paizhao menuWindow;
    //实现自己的选择文件/拍照
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    /**
     * Handles the popup's camera and album items after closing the popup. Any other id does
     * nothing.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            final int REQUEST_CODE = 1;
            final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            // Only read storage is checked here, and the result is used only by the album branch.
            int permission = ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (R.id.mch_paizhao == v.getId()) {
                // From API 23 the camera permission is requested at run time: on success a photo
                // is taken, otherwise a toast says taking photos is unavailable. Older versions
                // grant permissions at install, so the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.requestLaunchCamera(new RxPermissions(UserInfoActivity.this), new PermissionUtils.RequestPermission() {
                        @Override
                        public void onSuccess() {
                            mLqrPhotoSelectUtils.takePhoto();
                        }

                        @Override
                        public void onFailure(List<String> failurePermissions, List<String> askNeverAgainPermissions) {
                            MCUtils.TS("限制后无法使用拍照功能");
                        }
                    });
                } else {
                    mLqrPhotoSelectUtils.takePhoto();
                }
            } else if (R.id.mch_xiangce == v.getId()) {
                // Without read storage, both storage permissions are requested with code 1 and the
                // album is not opened on this tap.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, PERMISSIONS, REQUEST_CODE);
                } else {
                    mLqrPhotoSelectUtils.selectPhoto();
                }
            }
        }
    };
    /**
     * 上传图片
     * @param outputPath 本地图片路径
     */
    private void Upload(String outputPath) {
        // Does nothing for a null path or for a path whose file does not exist.
        if (outputPath==null){
            return;
        }
        File file=new File(outputPath);
        if (file.exists()){
            PostRequest<McResponse<UpIconBean>> post = OkGo.<McResponse<UpIconBean>>post(HttpCom.USER_uploadHeadIcon);
            post.tag(this)
                    .headers("Content-Type","multipart/form-data");
            // Sends the image as the multipart part named "file".
            post.params("file", file);
            //这里肯定有文件
            post.execute(new JsonCallback<McResponse<UpIconBean>>() {
                @Override
                public void onSuccess(Response<McResponse<UpIconBean>> response) {
                    final UpIconBean mData = response.body().data;
                    // Shows the head icon URL returned by the server, not the local bitmap, using
                    // the same Glide options as the profile load.
                    Glide.with(MCUtils.con).load(mData.getHead_icon()).apply(options).into(imgIcon);
                    MCUtils.TS("上传成功");
                }

                @Override
                public void onError(Response<McResponse<UpIconBean>> response) {
                    // Failures without an exception are dropped silently. Otherwise the error text
                    // is logged and shown as a toast.
                    if (response.getException() != null) {
                       MCLog.e("头像上传失败",MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                }

            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made in the binding, certification or address
        // screens appear on return.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper exists only after ChooseAvatar has run. Forwarding the result here is what
        // lets its onFinish listener fire.
        if (mLqrPhotoSelectUtils!=null){
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * The last profile returned by getData. It is null until the first successful load.
     */
    private UserDetBean data;

    private void getData() {
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<UserDetBean>>(){
                    @Override
                    public void onSuccess(Response<McResponse<UserDetBean>> response) {
                        data = response.body().data;
                        if (options == null) {
                            options = new RequestOptions()
                                    .placeholder(R.mipmap.my_personal_centre_head)
                                    .error(R.mipmap.my_personal_centre_head);
                        }
                        Glide.with(MCUtils.con).load(data.getHead_icon()).apply(options).into(imgIcon);
                        tvNickname.setText(data.getNickname());

                        tvAccount.setText(data.getAccount());
                        // With no phone, the bind prompt and its points text are shown. Otherwise
                        // the number replaces the prompt.
                        if (data.getPhone() == null || data.getPhone().equals("")) {//没有绑定手机
                            tvPoint.setText(data.getBind_phone_point());
                            layoutNoBind.setVisibility(View.VISIBLE);
                            tvBindStatus.setVisibility(View.GONE);
                        } else {
                            tvBindStatus.setText(data.getPhone());
                            tvBindStatus.setVisibility(View.VISIBLE);
                            layoutNoBind.setVisibility(View.GONE);
                        }

                        // Maps age_status to a label: "0" unverified, "1" rejected, "2" adult, "3"
                        // minor, and any other value "under review" (for example, "4").
                        if (data.getAge_status().equals("0")) {//未实名认证
                            tvAuthenticate.setText("未审核");
                        } else {
                            if (data.getAge_status().equals("1"))//审核没有通过
                                tvAuthenticate.setText("未通过");
                            else if (data.getAge_status().equals("2"))//审核通过已成年
                                tvAuthenticate.setText("已成年");
                            else if (data.getAge_status().equals("3"))//未成年
                                tvAuthenticate.setText("未成年");
                            else//审核中
                                tvAuthenticate.setText("审核中");

                        }

                        // Every register_way except "3" and "4" shows the password row. Nothing
                        // here hides it again, so once shown it stays visible for this screen.
                        if (!data.getRegister_way().equals("3") && !data.getRegister_way().equals("4")) {//显示修改密码
                            viewPass.setVisibility(View.VISIBLE);
                            layoutPass.setVisibility(View.VISIBLE);
                        }

                        // The address counts as set only when both the shop address and its
                        // consignee are non-null.
                        if (data.getShop_address() != null && data.getShop_address().getConsignee() != null) {
                            tvAddress.setText("已设置");
                        } else {
                            tvAddress.setText("未设置");
                        }
                        // A blank or whitespace-only invite code enables the invite button. A
                        // saved code is shown padded with four spaces and its arrow icon is
                        // hidden, while the button's enabled state is left unchanged.
                        if(StringUtils.isTrimEmpty(data.invite_code)){//没设置过邀请码,允许点击
                            btn_yaoqingcode.setClickable(true);
                            btn_yaoqingcode.setEnabled(true);
                        }else {//设置过，显示邀请码
                            tv_yaoqingcode.setText(data.invite_code+"    ");
                            iv_yaoqingcode.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<UserDetBean>> response) {
                        // Only failures that carry an exception count. Unless it is a connection
                        // IOException, the account is then treated as expired: its saved entry and
                        // the login user are both deleted and the screen closes.
                        if (response.getException() != null) {
                            MCLog.e("个人中心接口失败",MCUtils.getErrorString(response));
                            List<String> strings = new ArrayList<>();
                            // Wraps the current account in a one-element list because
                            // deleteUserSave takes an array of accounts.
                            strings.add(SQLiteDbHelper.getUser().account);
                            MCUtils.TS(MCUtils.getErrorString(response));
                            // An IOException, such as a network failure, keeps the user logged in.
                            // Any other exception counts as expiry.
                            if (!(response.getException() instanceof java.io.IOException)) {
                                MCUtils.TS("账号:" + SQLiteDbHelper.getUser().account + "的数据已过期，请重新登录");
                                SQLiteDbHelper.deleteUserSave(strings.toArray(new String[strings.size()]));
                                SQLiteDbHelper.deleteLoginUser();
                                finish();
                            }
                        }
                    }

                });
    }


}
