/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen, with two links to web pages, a
 * continue button and a close button. The caller learns the user's choice through an optional
 * OnDialogClickListener. The listener is read at click time, so it may be set before or after
 * BottomDialog runs. Continuing also writes the first-open marker through SharedPreferencesUtils.
 */
package com.bradenix.h5shouyougame.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.http.HttpCom;

public class showBottomDialog {

    private OnDialogClickListener onDialogClickListener;
    private View view;
    public void BottomDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        view = View.inflate(context, R.layout.dialog_bottom, null);
        dialog.setContentView(view);
        // The -1 and -2 passed to setLayout below are MATCH_PARENT and WRAP_CONTENT, so the dialog
        // spans the full width and its height fits the layout.
        Window window = dialog.getWindow();
        //设置dialog的显示位置
        window.setGravity(Gravity.BOTTOM);
        //设置dialog显示动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置dialog的宽高属性
        window.setLayout(-1,-2);
        //显示dialog
        dialog.show();
        //不允许取消dialog
        dialog.setCancelable(false);

        //用户协议
        dialog.findViewById(R.id.btn_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither link button dismisses the dialog.
                MCUtils.openWeb(context, HttpCom.Registration_Agreement, true, false, false, false);
            }
        });

        //隐私协议
        dialog.findViewById(R.id.btn_yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCUtils.openWeb(context, HttpCom.Registration_Privacy, true, false, false, false);

            }
        });

        //继续
        dialog.findViewById(R.id.goon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sure callback runs before the marker is written and before the dialog
                // closes. The close button works in the opposite order, dismissing first and then
                // calling cancel.
                if(onDialogClickListener!=null){
                    onDialogClickListener.onSureClickListener();
                }
                SharedPreferencesUtils.isFirstOpen(context);
                dialog.dismiss();
            }
        });
        //关闭
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(onDialogClickListener!=null){
                    onDialogClickListener.onCancelClickListener();
                }
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public OnDialogClickListener getOnDialogClickListener() {
        return onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onSureClickListener();
        void onCancelClickListener();
    }
}
