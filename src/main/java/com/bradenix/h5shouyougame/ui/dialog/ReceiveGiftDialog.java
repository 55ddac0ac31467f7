/*
 * Dialog that shows a gift activation code, using a layout inflated once in the constructor with
 * the activity as context. onCreate sets that view as content, binds it with ButterKnife and
 * writes the code into tvJihuoma.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.tools.MCUtils;

/**
 * 领取礼包成功弹窗：显示激活码，复制按钮复制到剪贴板，关闭按钮关闭弹窗
 */
public class ReceiveGiftDialog extends Dialog {
    private final String giftCode;
    private final View inflate;
    RelativeLayout btnClose;
    TextView tvJihuoma;
    TextView btnCopy;

    public ReceiveGiftDialog(Activity activity, int themeResId, String giftCode) {
        super(activity, themeResId);
        this.giftCode = giftCode;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_receive_gift, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        tvJihuoma.setText(giftCode);
    }

    /**
     * Picks the action by view id; the copy branch copies the constructor's giftCode rather than
     * the text view's text, shows a toast and dismisses. Other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_copy:
                MCUtils.copy(giftCode);
                MCUtils.TS("复制成功");
                dismiss();
                break;
        }
    }
}
