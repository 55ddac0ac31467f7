/*
 * Downloads an app update while showing the target version and live progress, then launches the
 * system installer on the file. onCreate binds the views, writes the version title and registers
 * with Aria, so events arrive through the listener proxy. It then removes an earlier file of the
 * same name and starts the download. Failure and completion both unregister and dismiss, and
 * completion then opens the installer. updateAPK depends on the file and fileName that onCreate
 * sets. A forced update leaves those two callbacks as the only way the dialog closes.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.CheckUpAppBean;
import com.bradenix.h5shouyougame.tools.FileTools;
import com.bradenix.h5shouyougame.tools.MCUtils;

import java.io.File;

/**
 * 下载app弹窗
 */
public class DownloadAppDialog extends Dialog {

    ImageView imgTitle;
    TextView tvVersionName;
    TextView tvPercentage;
    TextView tvProgressSize;
    TextView tvAllSize;
    RoundCornerProgressBar gameProgressbar;

    private View inflate;
    private CheckUpAppBean bean;
    private Context context;
    private String fileName;
    private File file;

    /**
     * When isForceUpdate is true, back presses and outside taps are ignored, so only taskFail or
     * taskComplete close the dialog.
     */
    public DownloadAppDialog(Context context, int themeResId, CheckUpAppBean bean, boolean isForceUpdate) {
        super(context, themeResId);
        this.bean = bean;
        this.context = context;
        if (isForceUpdate) {//判断是否强制更新，来设置diglog点击事件
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }

        inflate = LinearLayout.inflate(context, R.layout.dialog_download, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        // Shows the version with a "V" prefix; for example, "2.1" gives "V2.1".
        tvVersionName.setText("V" + bean.getAPP_VERSION_NAME());
        gameProgressbar.setProgress(0);
        Aria.download(this).register();
        file = FileTools.getInstance().getUpDataAppDir().getAbsoluteFile();
        // "UpDataApp" plus the version name, with no extension; the same name is reused by
        // updateAPK.
        fileName = "UpDataApp" + bean.getAPP_VERSION_NAME();
        File file1 = new File(file, fileName);
        // Deletes a leftover from an earlier try at this version; if the delete fails it is only
        // logged.
        if (file1.exists()) {
            if (file1.delete()) {
                Log.i("删除apk成功", file1.getName() + "");
            } else {
                Log.e("删除apk失败", file1.getName() + "");
            }
        }
        // This local shadows the directory field and is the full save path.
        File file = new File(this.file, fileName);
        // Shows the download address in a long toast; a null address appears as the text "null".
        ToastUtils.showLongToast(context,""+bean.getAPP_DOWNLOAD());
        Aria.download(this)
                .load(bean.getAPP_DOWNLOAD())     //读取下载地址
                .addHeader("Accept-Encoding", "gzip, deflate")
                .setFilePath(file.getAbsolutePath()) //设置文件保存的完整路径
                .start();   //启动下载

    }

    void onWait(DownloadTask task) {
        // Shows the total size before progress arrives, prefixed with "/".
        tvAllSize.setText("/" + task.getConvertFileSize());

    }

    protected void onPre(DownloadTask task) {
    }

    void taskStart(DownloadTask task) {
    }

    protected void running(DownloadTask task) {
        tvPercentage.setText(task.getPercent() + "%");
        // The percent shown as text also sets the bar.
        gameProgressbar.setProgress(task.getPercent());
        tvProgressSize.setText(MCUtils.getFileSize(task.getCurrentProgress()));
        tvAllSize.setText("/" + MCUtils.getFileSize(task.getFileSize()));

    }

    void taskStop(DownloadTask task) {
    }

    void taskCancel(DownloadTask task) {
        // On cancel only the listener is removed; the dialog stays shown.
        cancelDown();
    }

    void taskFail(DownloadTask task, Exception e) {
        // Unregistering before dismissing keeps further events away from the closing dialog.
        cancelDown();
        dismissDialog();
        ToastUtils.showShortToast(context, "网络异常，下载失败，请稍候重试");
    }

    void taskComplete(DownloadTask task) {
        // Callbacks stop, the dialog closes, and then the installer gets the finished file, in
        // that order.
        cancelDown();
        dismissDialog();
        updateAPK();
    }

    void taskResume(DownloadTask task) {
    }

    private void cancelDown() {
        Aria.download(this).unRegister();
    }

    private void dismissDialog() {
        // The guard makes this a no-op when the dialog is already hidden.
        if (this.isShowing()) {
            this.dismiss();
        }
    }


    public void updateAPK() {
        File apkFile = new File(file, fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String authority = context.getPackageName();
        Uri contentUri;
        // On Android N and later, a content URI from "<package>.fileProvider" with a read grant
        // replaces the file URI, which cannot be shared across apps there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(context, authority + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
