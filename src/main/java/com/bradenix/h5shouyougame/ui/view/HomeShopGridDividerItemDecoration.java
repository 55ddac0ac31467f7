/*
 * Spaces the cells of a grid and paints the spaces with one color. computeOffsets works out each
 * cell's left, right, top and bottom gap from its column and row. getItemOffsets uses it for
 * layout, and onDraw calls it again so the painted areas match the gaps exactly.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 商城网格的间隔：列间距 horizontalSpace、行间距 verticalSpace（px），间隔用 color 填充。
 * includeEdge 为 true 时左右外侧和第一行上方也留间隔；includeBottom 为 true 时最后一行下方也留间隔。
 */
public class HomeShopGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;
    private final boolean includeBottom;
    private final Paint paint = new Paint();
    /**
     * Reused by onDraw for every child so that no Rect is allocated while drawing.
     */
    private final Rect offsets = new Rect();

    public HomeShopGridDividerItemDecoration(Context context, int horizontalSpace, int verticalSpace,
                                             boolean includeEdge, boolean includeBottom, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
        this.includeBottom = includeBottom;
        paint.setColor(color);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    /**
     * Treats each cell as one span and uses integer division, so gaps can differ by one pixel when
     * the space is not a multiple of the column count.
     */
    private void computeOffsets(Rect outRect, int position, int itemCount, int spanCount) {
        int column = position % spanCount;
        if (includeEdge) {
            // Example: space 30 and 3 columns give left/right 30/10, 20/20 and 10/30. Every cell
            // loses 40 in total, and each gap between cells adds up to 30.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
            // With edges included, only the first row gets a top gap.
            outRect.top = position < spanCount ? verticalSpace : 0;
        } else {
            // Example: space 30 and 3 columns give 0/20, 10/10 and 20/0. The outer edges get
            // nothing and each inner gap still adds up to 30.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            outRect.top = 0;
        }
        // If the count divides evenly, the last row is full; otherwise it holds the remainder. For
        // example, 8 items in 3 columns give a last row starting at 6.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        boolean lastRow = position >= lastRowStart;
        outRect.bottom = (!lastRow || includeBottom) ? verticalSpace : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child without an adapter position, such as one being removed, keeps its offsets
        // unchanged.
        if (position < 0) {
            return;
        }
        computeOffsets(outRect, position, state.getItemCount(), getSpanCount(parent));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            computeOffsets(offsets, position, state.getItemCount(), spanCount);
            // Grows the child's bounds by its gaps; the four rectangles below cover the ring
            // between the two.
            int left = child.getLeft() - offsets.left;
            int right = child.getRight() + offsets.right;
            int top = child.getTop() - offsets.top;
            int bottom = child.getBottom() + offsets.bottom;
            // The side strips run the full grown height, so the corners are painted as well, and
            // the top and bottom strips stay within the child's width.
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, paint);
        }
    }
}
