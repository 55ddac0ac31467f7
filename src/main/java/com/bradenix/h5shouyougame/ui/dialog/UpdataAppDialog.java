/*
 * Shows an app-update prompt built from a CheckUpAppBean. onCreate fills in the version label and
 * a scrollable update text. When the global app config's update flag is "0", it makes the prompt
 * uncancelable, hides the close button and marks the update as forced. Clicks arrive in
 * onViewClicked through the ButterKnife binding. The OK button checks that a download link exists,
 * asks for external-storage permission, then opens DownloadAppDialog with the same bean and the
 * forced flag. The underlined fallback text opens a fixed web page, and the close button dismisses
 * the prompt.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.base.BaseApplication;
import com.bradenix.h5shouyougame.bean.CheckUpAppBean;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.permissions.PermissionUtils;
import com.bradenix.h5shouyougame.tools.permissions.RxPermissions;

import java.util.List;

public class UpdataAppDialog extends Dialog {


    /**
     * These are set by ButterKnife.bind in onCreate, so they stay null until onCreate has run;
     * they are package-visible so the binding class can assign them.
     */
    ImageView imgTitle;
    TextView tvVersionName;
    ImageView btnOk;
    TextView tvUpdataMsg;
    ImageView btnClose;
    TextView faildown;
    private View inflate;
    private CheckUpAppBean bean;
    private FragmentActivity activity;
    //是否强制更新
    private boolean isForce = false;

    public UpdataAppDialog( FragmentActivity activity, int themeResId , CheckUpAppBean  bean) {
        super(activity, themeResId);
        this.bean =bean;
        this.activity=activity;
        // The layout is inflated here, before onCreate, so that setContentView can use it.
        inflate = LinearLayout.inflate(activity,R.layout.dialog_updata,null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Binding must follow setContentView, because the binder looks the views up in the
        // dialog's content.
        ButterKnife.bind(this);
        tvVersionName.setText("V"+bean.getAPP_VERSION_NAME());
        tvUpdataMsg.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvUpdataMsg.setText(bean.getAPP_UPDATE_CONTENT());
        // Only the exact trimmed value "0" forces the update; any other value, or an empty config,
        // leaves the prompt cancelable with the close button visible.
        if (!ObjectUtils.isEmpty(BaseApplication.appconfigBean)){
            if ( BaseApplication.appconfigBean.update.trim().equals("0")){
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                btnClose.setVisibility(View.GONE);
                isForce=true;
            }
        }
        // setFlags replaces every paint flag, anti-alias included, which is why the next line
        // turns anti-aliasing back on.
        faildown.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        faildown.getPaint().setAntiAlias(true);//抗锯齿
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // A missing bean or an empty download link stops here with a toast, so
                // DownloadAppDialog is never built without a link.
                if (bean==null|| TextUtils.isEmpty(bean.getAPP_DOWNLOAD())){
                    ToastUtils.showShortToast(activity,"下载链接为空，下载失败！");
                    return;
                }
                PermissionUtils.requestExternalStorage(new RxPermissions(activity), new PermissionUtils.RequestPermission() {
                    @Override
                    public void onSuccess() {
                        // Nothing here dismisses the update prompt, so it stays open beneath the
                        // download dialog.
                        DownloadAppDialog downloadAppDialog =new DownloadAppDialog(activity,R.style.MyDialogStyle,bean,isForce);
                        downloadAppDialog.show();
                    }

                    @Override
                    public void onFailure(List<String> failurePermissions, List<String> askNeverAgainPermissions) {
                        MCUtils.TS("权限被拒绝，无法下载安装更新包");
                    }
                });
                break;
            case R.id.btn_close:
                dismissDialog();
                break;
            case R.id.fail_down:
                //网页跳转
                Uri uri = Uri.parse("http://www.download.example/mobile.php/Index/download");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is started from the dialog's own context rather than from the
                // activity field.
                getContext().startActivity(intent);

                break;
        }
    }

    private void dismissDialog() {
        // The isShowing guard turns a repeated close click into a no-op.
        if (isShowing()){
        dismiss();
        }
    }

}
