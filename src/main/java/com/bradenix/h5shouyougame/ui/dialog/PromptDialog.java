/*
 * Shows a confirm prompt whose text also decides what the OK button does. The Save text makes OK
 * dismiss the dialog and finish the activity, the Delete and DeleteGame texts give OK the caller's
 * listener, and any other text leaves OK without a listener from this class. Cancel reaches
 * onViewClicked through PromptDialog_ViewBinding and dismisses the dialog.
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

public class PromptDialog extends Dialog {
    /**
     * Matched with equals in onCreate, so callers must pass text equal to these strings to get the
     * OK behavior.
     */
    public static String Save = "信息还未保存，确认现在返回吗？";
    public static String Delete = "是否删除该地址？";
    public static String DeleteGame = "删除记录，游戏文件将一并删除";
    private final View inflate;
    private final Activity activity;

    private final String tishi;
    private View.OnClickListener onClickListener;

    public PromptDialog(Activity context, int themeResId, String tishi) {
        super(context, themeResId);

        this.activity = context;
        this.tishi = tishi;
        inflate = LinearLayout.inflate(context, R.layout.dialog_prompt, null);
    }


    public PromptDialog(Activity context, int themeResId, String tishi, View.OnClickListener onClickListener) {
        super(context, themeResId);

        this.activity = context;
        this.tishi = tishi;
        // Used only when tishi equals Delete or DeleteGame; the three-argument constructor leaves
        // it null, so in that case OK gets a null listener.
        this.onClickListener = onClickListener;
        inflate = LinearLayout.inflate(context, R.layout.dialog_prompt, null);
    }

    TextView tvTishi;
    TextView btnCancel;
    TextView btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        tvTishi.setText(tishi);
        // tishi must not be null, because equals is called on it.
        if (tishi.equals(Save)) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.finish();
                }
            });
        }
        if (tishi.equals(Delete) || tishi.equals(DeleteGame)) {
            btnOk.setOnClickListener(onClickListener);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

}
