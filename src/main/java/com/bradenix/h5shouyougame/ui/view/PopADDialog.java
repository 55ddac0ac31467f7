/*
 * Centered ad popup that shows the image of a MainADBean and passes a tap on that image to ClickGo
 * with the bean's action and type. The constructor stores its arguments before bindEvent, because
 * bindEvent reads adDialogBean and context. Touching outside does not dismiss it; only the close
 * icon does. Showing and hiding use the library's default scale animation.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradenix.h5shouyougame.R;
import com.bradenix.h5shouyougame.bean.MainADBean;
import com.bradenix.h5shouyougame.tools.ClickGo;
import com.bradenix.h5shouyougame.tools.GlideUtils;
import com.bradenix.h5shouyougame.tools.MCUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopADDialog extends BasePopupWindow {

    private MainADBean adDialogBean;
    private Context context;
    private String tongjiStr;

    public PopADDialog(Context context, MainADBean addialogBean , String s) {
        super(context);
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);
        this.adDialogBean = addialogBean;
        this.context = context;
        tongjiStr = s;
        // bindEvent finds views with findViewById, so it relies on the content view from
        // onCreateContentView being in place by this point.
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_addialog);
    }

    private void bindEvent() {
        ImageView close = (ImageView) findViewById(R.id.popclose);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageView img = (ImageView) findViewById(R.id.pop_addialog_image);
        // With an empty or null img the image view keeps whatever the layout gives it. The click
        // handler is set in both cases.
        if (!TextUtils.isEmpty(adDialogBean.img)) {
            Glide.with(MCUtils.con).load(adDialogBean.img).apply(GlideUtils.getInstance().getApply()).into(img);
        }
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickGo.ClickGo(context, adDialogBean.action, adDialogBean.type);
            }
        });
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Logs at error level with tag "www" each time the variant without an anchor is shown.
        Log.e("www", "popshow");
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);
    }
}
