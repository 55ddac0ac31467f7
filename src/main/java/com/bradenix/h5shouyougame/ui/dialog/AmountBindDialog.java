/*
 * Shows a dialog that cannot be cancelled, with an amount and a game name filled into two
 * TextViews that AmountBindDialog_ViewBinding binds. The layout is inflated in the constructor and
 * attached in onCreate. ButterKnife.bind must then run before setMoney, which writes to the bound
 * views. The go-bind button opens BalanceActivity. Every call to dismiss, from either button or
 * elsewhere, posts the amount under the "GET_MONEY" bus tag.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.SelectListBean;
import com.bradenix.h5shouyougame.ui.activity.BalanceActivity;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class AmountBindDialog extends Dialog {

    /**
     * Package-private so the binder in this package can assign it from R.id.amount; it is null
     * until bind runs.
     */
    TextView amount;
    private String gameid = "";
    private PopupWindow popupWindow;
    private RichText richText;
    private List<SelectListBean> data;
    private String money;
    private String gamename;
    private Context context;
    private final View inflate;

    TextView name;


    public AmountBindDialog(Context context, String money, String gamename) {
        super(context, R.style.dialog_bg);
        this.context = context;
        this.money = money;
        this.gamename = gamename;
        inflate = LinearLayout.inflate(context, R.layout.dialog_amountbind, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        // With this off, neither the back key nor an outside tap closes the dialog, so only the
        // two bound buttons do.
        setCancelable(false);
        // Must follow bind, or amount and name are still null.
        setMoney();
    }

    private void setMoney() {
        amount.setText(money);
        name.setText(gamename);
    }


    /**
     * Reached through the binder's debounced listeners on popclose and gobind; any other id falls
     * through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popclose:
                dismiss();
                break;
            case R.id.gobind:

                // The activity is started before dismiss, so the "GET_MONEY" post still follows
                // the navigation.
                Intent intent = new Intent(context, BalanceActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }

    }


    @Override
    public void dismiss() {
        //此处销毁富文本对象
        try {
            // Any exception here is logged and swallowed, so the bus post and super.dismiss below
            // always run.
            richText.clear();
            richText = null;
        } catch (Exception e) {
            Log.e("www", e.getMessage() + "asdasd");
        }
        // Posts the constructor's money string unchanged, before the window is torn down.
        BusUtils.post("GET_MONEY", money);
        super.dismiss();
    }
}
