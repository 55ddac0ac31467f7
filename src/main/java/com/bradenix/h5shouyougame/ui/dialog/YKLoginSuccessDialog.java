/*
 * Shows a frameless, non-cancelable dialog holding a guest account name and password, then saves a
 * picture of it. Builder packs both values into the fragment arguments and adds the dialog through
 * a FragmentManager transaction. onCreateView fills in the texts and dims the host window. Once
 * storage permission is granted, or directly below Android M, it posts a message that the handler
 * receives 800 ms later to run saveImg. saveImg renders the dialog's view into a PNG under
 * Pictures/XGGameBox, has the media scanner index it, dismisses the dialog and finishes the host
 * activity; a refused permission finishes the activity without saving.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.bradenix.h5shouyougame.tools.permissions.PermissionUtils;
import com.bradenix.h5shouyougame.tools.permissions.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class YKLoginSuccessDialog extends DialogFragment {
    TextView tvYkAccount;
    TextView tvYkPassword;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, normally
     * the main thread, so saveImg runs there; only what == 1 triggers a save.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                saveImg();
            }
        }
    };
    private FragmentActivity activity;
    /**
     * Also serves as the fragment tag when Builder adds the dialog.
     */
    private static String TAG = "YKLoginSuccessDialog";
    /**
     * Argument keys shared between Builder, which writes them, and onCreateView, which reads them.
     */
    protected static final String KEY_ACCOUNT = "ykAccount";
    protected static final String KEY_PASSWORD = "ykPassword";

    /**
     * The empty constructor lets the framework recreate the fragment; activity then stays null
     * until onCreate fills it from getActivity().
     */
    public YKLoginSuccessDialog() {
    }

    public YKLoginSuccessDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (FragmentActivity) getActivity();
        }
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_yk_login, container, false);
        tvYkAccount = (TextView) view.findViewById(R.id.tv_yk_account);
        tvYkPassword = (TextView) view.findViewById(R.id.tv_yk_password);
        // An alpha of 0.5 on the host activity's window makes it half transparent behind the
        // dialog; nothing in this class sets it back.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        Bundle bundle = getArguments();
        // Without arguments, the texts keep their layout defaults and no save is scheduled, so the
        // dialog stays open and the activity is not finished.
        if (bundle == null) {
            return view;
        }
        CharSequence ykAccount = bundle.getCharSequence(KEY_ACCOUNT);
        // An empty or missing value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(ykAccount)) {
            tvYkAccount.setText(ykAccount);
        }
        CharSequence ykPassword = bundle.getCharSequence(KEY_PASSWORD);
        if (!TextUtils.isEmpty(ykPassword)) {
            tvYkPassword.setText(ykPassword);
        }
        // Runtime storage permission exists only from Android M (API 23); older versions grant it
        // at install, so the save is scheduled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestExternalStorage(new RxPermissions(activity), new PermissionUtils.RequestPermission() {
                @Override
                public void onSuccess() {
                    MCUtils.TS("截屏保存中...");
                    // The 800 ms delay lets the dialog be laid out and drawn before saveImg reads
                    // its drawing cache; a view that has not been drawn has nothing to capture.
                    handler.sendEmptyMessageDelayed(1, 800);
                }

                @Override
                public void onFailure(List<String> failurePermissions, List<String> askNeverAgainPermissions) {
                    MCUtils.TS("权限被拒绝，无法截屏保存");
                    activity.finish();
                }
            });

        } else {
            MCUtils.TS("截屏保存中...");
            handler.sendEmptyMessageDelayed(1, 800);
        }
        return view;
    }

    private void saveImg() {

        //开启View的缓存(确保能拿到图片)
        View view = getView();
        // buildDrawingCache(false) renders the view at its own size without autoscaling, and
        // getDrawingCache returns that bitmap.
        view.buildDrawingCache(false);
        Bitmap bitmap = view.getDrawingCache();
        File pictures = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES);
        // The target folder is Pictures/XGGameBox on shared storage; mkdirs creates any missing
        // levels of that path.
        File file = pictures.getAbsoluteFile();
        File ff = new File(file, "XGGameBox");
        if (!ff.exists()) {
            ff.mkdirs();
        }
        // The name comes from the current time in milliseconds, e.g. 1234 gives 1234.png, so each
        // save gets its own file.
        File imageFile = new File(ff, System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // fos stays null only when the stream could not be opened, so close runs exactly when
            // the file was opened.
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //通知系统更新相册
        if (saved) {
            // The scan broadcast makes the new picture appear in the device gallery.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imageFile.getPath()))));
        } else {
            MCUtils.TS("截屏保存失败");
        }
        // Dismissing while allowing state loss also works after the activity has saved its state;
        // the host activity is finished whether or not the save worked.
        dismissAllowingStateLoss();
        activity.finish();

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builder keeps the dialog it created so that closeDialog can later remove that same instance.
     */
    public static class Builder {
        private YKLoginSuccessDialog dialog;
        private Bundle mBundle;

        public Builder() {
            mBundle = new Bundle();
        }

        public Builder setAccount(CharSequence user) {
            mBundle.putCharSequence(KEY_ACCOUNT, user);
            return this;
        }

        public Builder setPassword(CharSequence pwd) {
            mBundle.putCharSequence(KEY_PASSWORD, pwd);
            return this;
        }

        /**
         * Making the dialog non-cancelable means back presses and outside taps cannot close it
         * before the save has run.
         */
        private YKLoginSuccessDialog create(FragmentActivity activity) {
            dialog = new YKLoginSuccessDialog(activity);
            dialog.setArguments(mBundle);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * When fm is null, this creates nothing and returns null. Otherwise the dialog is added
         * under tag TAG and committed with state loss allowed, so it can be shown even after
         * onSaveInstanceState.
         */
        public YKLoginSuccessDialog show(FragmentActivity activity, FragmentManager fm) {
            if (fm == null) {
                Log.e(TAG, "show error : fragment manager is null.");
                return null;
            }
            YKLoginSuccessDialog d = create(activity);
            Log.d(TAG, "show YouKeLoginSuccessHintDialog.");
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(d, TAG);
            ft.show(d);
            ft.commitAllowingStateLoss();
            return d;
        }

        //关闭弹窗
        public YKLoginSuccessDialog closeDialog(FragmentManager fm) {
            // Before show has created a dialog, this does nothing and returns null; afterwards it
            // removes that instance and returns it.
            if (dialog != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(dialog);
                ft.commitAllowingStateLoss();
            }
            return dialog;
        }
    }

}
