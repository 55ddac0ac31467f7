/*
 * Draws a short rounded bar under the selected tab title and slides it between titles as the pager
 * scrolls. The navigator supplies each title's content bounds through onPositionDataProvide. The
 * pager callbacks store the page index and scroll fraction and redraw. onDraw places the bar at a
 * center interpolated between the current title and the next one.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * MagicIndicator 的指示器：选中标题文字下方居中的一小段圆角横条，滑动时在两个标题间平移。
 */
public class GamePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float lineWidth;
    private final float lineHeight;
    private final float bottomOffset;
    /**
     * Stays null until the navigator provides the positions; nothing is drawn before then.
     */
    private List<PositionData> positionDataList;
    private int position;
    private float positionOffset;

    public GamePagerIndicator(Context context) {
        super(context);
        // Bar size and its gap above the bottom edge are set in dp and turned into pixels once.
        lineWidth = dp(16);
        lineHeight = dp(3);
        bottomOffset = dp(4);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the list. With 3 titles and position 2, the next index is
        // also 2, so the bar stays under the last title.
        PositionData current = positionDataList.get(Math.min(Math.max(position, 0), positionDataList.size() - 1));
        PositionData next = positionDataList.get(Math.min(Math.max(position + 1, 0), positionDataList.size() - 1));
        float currentCenter = (current.mContentLeft + current.mContentRight) / 2f;
        float nextCenter = (next.mContentLeft + next.mContentRight) / 2f;
        // Example: centers 40 and 120 with an offset of 0.25 give 40 + 80 × 0.25 = 60.
        float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
        float bottom = getHeight() - bottomOffset;
        rect.set(center - lineWidth / 2f, bottom - lineHeight, center + lineWidth / 2f, bottom);
        // Half the height as the corner radius makes both ends fully round.
        float radius = lineHeight / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Clearing the offset snaps the bar under the selected title.
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
        invalidate();
    }
}
