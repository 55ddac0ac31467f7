/*
 * Inflates view_title into itself and keeps the back button and title text. By default, tapping
 * back finishes the hosting Activity. setTitle and setBack only change those two cached views, so
 * they work at any time after construction.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenix.h5shouyougame.R;

/**
 * 通用标题栏：左侧返回按钮（默认关闭所在 Activity，可用 setBack 替换），居中标题。
 */
public class TtitleView extends RelativeLayout {

    private final View btnBack;
    private final TextView tvTitle;

    public TtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        btnBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.title_text);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() may be a wrapper such as a theme wrapper rather than the Activity,
                // so the chain is unwrapped; if no Activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 替换返回按钮的点击处理
     */
    public void setBack(OnClickListener listener) {
        // The default finish is replaced, not chained.
        btnBack.setOnClickListener(listener);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
