/*
 * Renders labels as styled TextViews and arranges them in a flow layout. setData builds the
 * children with the current textSize and isSearch, so setSize and setSearch must be called first.
 * isSearch is also read on every measure and layout for gaps and wrapping. onMeasure decides the
 * lines and, in single-line mode, hides overflow labels with GONE. onLayout then places the
 * visible children by the same fitting rule, so the two must stay in step.
 */
package com.bradenix.h5shouyougame.ui.view.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 标签流式布局。列表里（默认）只排一行，放不下的标签不显示；
 * setSearch(true) 时（搜索页热门标签）自动换行、标签更大，并可点击。
 */
public class LabelListView extends ViewGroup {

    private int textSize = 10;
    private boolean isSearch = false;
    /**
     * Receives the label's name and its index in the list given to setData.
     */
    private IOnItemClickListener onItemClickListener;

    public LabelListView(Context context) {
        super(context);
    }

    public LabelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 标签文字大小（sp），在 setData 之前设置
     */
    public void setSize(int size) {
        this.textSize = size;
    }

    public void setSearch(boolean search) {
        this.isSearch = search;
    }

    /**
     * An overload taking the label callback; View's own setOnClickListener is not overridden.
     */
    public void setOnClickListener(IOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void Clear() {
        removeAllViews();
    }

    public void setData(ArrayList<GameLabel> list) {
        // Old labels are cleared first, so repeated calls replace rather than append; a null list
        // leaves the view empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final GameLabel label = list.get(i);
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(label.name);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // Search labels get 12dp by 5dp padding and list labels 4dp by 1dp; at density 3 that
            // is 36px by 15px versus 12px by 3px.
            int padH = dp(isSearch ? 12 : 4);
            int padV = dp(isSearch ? 5 : 1);
            tv.setPadding(padH, padV, padH, padV);

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(isSearch ? 14 : 3));
            bg.setColor(parseColor(label.backgroudColor, Color.TRANSPARENT));
            if (!TextUtils.isEmpty(label.strokeColor)) {
                // At density 1.5, 0.5dp is 0.75 and truncates to 0px, so the width is clamped to
                // at least 1px; at density 3 it comes out as 1px as well.
                bg.setStroke(Math.max(1, dp(0.5f)), parseColor(label.strokeColor, Color.TRANSPARENT));
            }
            tv.setBackground(bg);
            // Without a background the text defaults to grey, and on a coloured background to
            // white; a parsable textColor overrides either default.
            int defaultText = TextUtils.isEmpty(label.backgroudColor) ? Color.parseColor("#999999") : Color.WHITE;
            tv.setTextColor(parseColor(label.textColor, defaultText));

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(label.name, position);
                    }
                }
            });
            // This must come after setOnClickListener, which turns clickable back on.
            if (!isSearch) {
                // 列表中的标签只展示，点击交给所在的列表项
                tv.setClickable(false);
            }
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Empty or malformed colour strings fall back to the default, since Color.parseColor throws
     * IllegalArgumentException on them.
     */
    private static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int horizontalGap() {
        return dp(isSearch ? 10 : 4);
    }

    private int verticalGap() {
        return dp(10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every label fits on one line in either mode.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each label is capped at the available width, so an over-long one ellipsizes instead
            // of overflowing; max(0) guards against padding wider than the view.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int needed = lineWidth == 0 ? cw : lineWidth + horizontalGap() + cw;
            if (needed > maxWidth && lineWidth > 0) {
                if (!isSearch) {
                    // 只排一行：剩下的都不显示
                    for (int j = i; j < getChildCount(); j++) {
                        getChildAt(j).setVisibility(GONE);
                    }
                    break;
                }
                totalHeight += (firstLine ? 0 : verticalGap()) + lineHeight;
                firstLine = false;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
            // Labels hidden by an earlier, narrower measure become visible again once they fit.
            child.setVisibility(VISIBLE);
        }
        // Flushes the last line; with no children the height is only the padding.
        if (lineWidth > 0) {
            totalHeight += (firstLine ? 0 : verticalGap()) + lineHeight;
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // EXACTLY takes the given width, AT_MOST takes the content width capped at the limit, and
        // UNSPECIFIED takes the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the trailing gap, so this matches onMeasure's needed > maxWidth
            // test, which in single-line mode has already hidden the labels that would wrap.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalGap();
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalGap();
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
