/*
 * Shows the code returned by a successful virtual exchange and lets the user copy it. The layout
 * is inflated in the constructor, then set as content and bound in onCreate, so the code text is
 * filled when the dialog is first shown. Close only dismisses; copy passes the code to
 * MCUtils.copy, shows a toast and dismisses.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.tools.MCUtils;

/**
 * 虚拟商品兑换成功弹窗
 */

public class ExchangeVirtualDialog extends Dialog {
    private final Activity activity;
    private final String code;
    private final View inflate;
    @BindView(R.id.btn_close)
    RelativeLayout btnClose;
    @BindView(R.id.tv_jihuoma)
    TextView tvJihuoma;
    @BindView(R.id.btn_copy)
    TextView btnCopy;

    /**
     * myDialogStyle is passed to Dialog as the theme, and data is the code text shown and copied.
     */
    public ExchangeVirtualDialog(Activity activity, int myDialogStyle, String data) {
        super(activity, myDialogStyle);
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_exchange_virtual, null);
        code = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // bind(this) searches the dialog's window, so it has to come after setContentView.
        ButterKnife.bind(this);
        tvJihuoma.setText(code);
    }

    @OnClick({R.id.btn_close, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_copy:
                // Copies the same string that onCreate displayed, then confirms with a toast
                // before closing.
                MCUtils.copy(code);
                MCUtils.TS("复制成功");
                dismiss();
                break;
        }
    }
}
