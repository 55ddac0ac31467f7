/*
 * Shows a dialog with cancel and OK buttons in a theme the caller chooses. The layout is inflated
 * in the constructor, attached in onCreate, and then ButterKnife wires both buttons to
 * onViewClicked. Each button only closes the dialog.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;

/**
 *  一键呼叫弹窗
 */
public class CallServerDialog extends Dialog {

    TextView btnCancel;
    TextView btnOk;
    private final View inflate;
    private final Activity activity;

    /**
     * myDialogStyle goes straight to Dialog as the theme resource id.
     */
    public CallServerDialog(Activity activity, int myDialogStyle) {
        super(activity, myDialogStyle);
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_call_server, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
    }

    /**
     * Both ids dismiss; any other view id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
               dismiss();
                break;
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }
}
