/*
 * Builds a full-width bottom share menu from the pop_share layout and sets it up in the
 * constructor; showing it is left to the caller. The four share buttons all report to the one
 * listener passed in, and none of them dismisses the popup. The caller therefore picks the target
 * by view id and closes the menu itself.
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
 * 底部弹出的分享菜单：QQ（btn_qq）、微信（btn_weixin）、朋友圈（btn_pengyouquan）、QQ空间（btn_kongjian）
 * 交给调用方的 listener，取消直接关闭。
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        // One listener serves all four buttons, so it has to branch on v.getId().
        view.findViewById(R.id.btn_qq).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_weixin).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pengyouquan).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_kongjian).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.main_menu_animStyle);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
