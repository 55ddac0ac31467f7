/*
 * Adds 1px light-grey dividers between grid cells, taking the column count from a
 * GridLayoutManager. getItemOffsets leaves a one-pixel gap on the right and the bottom of a cell,
 * except in the last column and the last row. onDraw then fills those gaps. Each cell is counted
 * as one span, and any other layout manager counts as one column.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager 用的 1px 浅灰分割线，只画在格子之间（不画外边框）。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * Width of the gap in pixels; offsets and drawing both use it.
     */
    private final int dividerSize = 1;

    public GridDividerItemDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        // With one column every item is the last column, so only lines between rows remain.
        return 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        boolean lastColumn = (position + 1) % spanCount == 0;
        // Example: 7 items in 3 columns leave 7 % 3 = 1 item in the last row, which starts at 6.
        // Item 5 is the last column because (5 + 1) % 3 == 0.
        boolean lastRow = position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        outRect.set(0, 0, lastColumn ? 0 : dividerSize, lastRow ? 0 : dividerSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
            if (!lastColumn) {
                // Vertical line in the right gap, as tall as the cell.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom(), paint);
            }
            if (!lastRow) {
                // The horizontal line goes one pixel further when there is a right gap, so it also
                // fills the corner where the two gaps cross.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (lastColumn ? 0 : dividerSize), child.getBottom() + dividerSize, paint);
            }
        }
    }
}
