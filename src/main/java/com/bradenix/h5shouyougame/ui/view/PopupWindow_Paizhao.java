/*
 * Bottom popup for picking an avatar source. The camera and album entries both go to the caller's
 * listener, and cancel only dismisses. The popup spans the screen width, slides in with the menu
 * animation style, and closes on an outside touch.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradenix.h5shouyougame.R;

/**
 * 底部弹出的头像选择菜单：拍照（mch_paizhao）、相册（mch_xiangce）交给调用方的 listener，取消直接关闭。
 */
public class PopupWindow_Paizhao extends PopupWindow {

    public PopupWindow_Paizhao(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_paizhao, null);
        // The camera and album entries share one listener, so the caller tells them apart by the
        // clicked view's id.
        view.findViewById(R.id.mch_paizhao).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.mch_xiangce).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.mch_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with the background set below, let a touch outside or
        // the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.main_menu_animStyle);
        // A transparent drawable is still set so that PopupWindow treats outside touches as a
        // dismiss.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
