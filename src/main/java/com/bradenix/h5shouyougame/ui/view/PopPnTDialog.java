/*
 * Popup window built from one MainADBean at construction. bindEvent fills the layout's views from
 * the bean's fields and hides the title or image when they are empty. It then wires both the close
 * icon and the button to dismiss. The button first passes the bean's action and type to ClickGo
 * when an action is set. The popup appears centered and animates with a scale in and a scale out.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.MainADBean;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered picture-and-text popup from a MainADBean (title, optional image, content and a
 * button). Like PopADDialog it closes only through its close button or the button, since
 * outside touches are disabled.
 */
public class PopPnTDialog extends BasePopupWindow {

    private MainADBean adDialogBean;
    private Context context;
    private String tongjiStr;

    /**
     * adDialogBean must not be null; bindEvent reads it straight away.
     */
    public PopPnTDialog(Context context, MainADBean addialogBean, String s) {
        super(context);
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);
        this.adDialogBean = addialogBean;
        this.context = context;
        tongjiStr = s;
        // Called after the fields are set, since it reads adDialogBean at once and the button's
        // handler uses context later.
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // true scales in on show; the dismiss animation passes false to scale out.
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pnt_dialog);
    }

    private void bindEvent() {
        ImageView close = (ImageView) findViewById(R.id.pnt_close);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = (TextView) findViewById(R.id.pnt_title);
        // An empty title hides its view rather than leaving a blank line.
        if (TextUtils.isEmpty(adDialogBean.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(adDialogBean.title);
        }
        ImageView img = (ImageView) findViewById(R.id.pnt_image);
        if (TextUtils.isEmpty(adDialogBean.img)) {
            img.setVisibility(View.GONE);
        } else {
            // The image is loaded only when a URL is given, using GlideUtils' shared request
            // options.
            Glide.with(MCUtils.con).load(adDialogBean.img).apply(GlideUtils.getInstance().getApply()).into(img);
        }
        TextView content = (TextView) findViewById(R.id.pnt_content);
        content.setText(adDialogBean.content);
        // The movement method lets long content scroll inside the text view.
        content.setMovementMethod(new ScrollingMovementMethod());
        TextView button = (TextView) findViewById(R.id.pnt_button);
        // With no button text, the label from the layout stays.
        if (!TextUtils.isEmpty(adDialogBean.button)) {
            button.setText(adDialogBean.button);
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With an action the button goes through ClickGo like PopADDialog's image;
                // either way the popup closes.
                if (!TextUtils.isEmpty(adDialogBean.action)) {
                    ClickGo.ClickGo(context, adDialogBean.action, adDialogBean.type);
                }
                dismiss();
            }
        });
    }
}
