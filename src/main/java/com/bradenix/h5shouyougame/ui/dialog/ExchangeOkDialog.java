/*
 * Shows an exchange-success notice with two buttons. Cancel just closes it, while look opens
 * ShopOrderActivity from the owning activity and then closes. The view is inflated in the
 * constructor and attached in onCreate, where its buttons are also bound for onViewClicked.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.ui.activity.ShopOrderActivity;

/**
 * 兑换成功提示Dialog
 */
public class ExchangeOkDialog extends Dialog {
    TextView btnCancel;
    TextView btnLook;
    private final Activity activity;
    private final View inflate;

    public ExchangeOkDialog(Activity activity, int myDialogStyle) {
        super(activity, myDialogStyle);
        this.activity = activity;
        inflate = LinearLayout.inflate(activity, R.layout.dialog_exchange_ok, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Binds against the dialog's window, not the inflated view, so it has to come after
        // setContentView or the required buttons will not be found.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_look:
                activity.startActivity(new Intent(activity, ShopOrderActivity.class));
                dismiss();
                break;
        }
    }
}
