/*
 * Dialog that shows dialog_loading with a caller-supplied theme; setCanceledOnTouchOutside(false)
 * stops a tap outside from closing it, leaving the back key at the Dialog default.
 */
package com.bradenix.h5shouyougame.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bradenix.h5shouyougame.R;

/**
 * 网络请求时的加载框（MCUtils.ShowLoadDialog / DissLoadDialog）。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
