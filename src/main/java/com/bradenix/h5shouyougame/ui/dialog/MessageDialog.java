/*
 * Shows a notice from a HomeNoticeBean. onCreate sets the inflated layout as content, binds its
 * text views, puts the HTML-parsed title in one and renders the content through RichText into
 * another, opening any tapped link with MCUtils.openWeb. Tapping dialog_message_time dismisses the
 * dialog, and dismiss clears the RichText instance before closing.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.HomeNoticeBean;
import com.bradenix.h5shouyougame.tools.MCUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class MessageDialog extends Dialog {
    private final View inflate;
    private final Activity activity;


    TextView dialog_message_title;
    TextView dialog_message_notice;
    TextView dialog_message_time;
    private HomeNoticeBean homeNoticeBean;
    private RichText richText;

    public MessageDialog(Activity context, int themeResId, HomeNoticeBean homeNoticeBean) {
        super(context, themeResId);
        activity = context;
        // Inflated in the constructor; onCreate must set it as content before
        // ButterKnife.bind(this), which finds the views through the dialog.
        inflate = LinearLayout.inflate(context, R.layout.dialog_message, null);
        this.homeNoticeBean = homeNoticeBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        ButterKnife.bind(this);
        dialog_message_title.setText(Html.fromHtml(homeNoticeBean.title));
        richText = RichText.from(homeNoticeBean.content)
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        MCUtils.openWeb(activity, url, true, true, false, false);
                        // Returning true marks the link click as handled by openWeb.
                        return true;
                    }
                })
                .into(dialog_message_notice);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_message_time:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // If richText is already null, as on a second dismiss or one before onCreate, the
        // exception is caught and logged, and super.dismiss still runs.
        try {
            richText.clear();
            richText = null;
        }catch (Exception e){
            Log.e("www",e.getMessage()+"asdasd");
        }
        super.dismiss();
    }
}
