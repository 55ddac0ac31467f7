/*
 * Back-to-top button for a scrolling view. It hides itself while the watched view is near the top,
 * shows once the scroll offset passes maxY, and on click scrolls the view back to the start.
 * setScrollView picks the listener by type: NestedScrollView and ListView through
 * View.setOnScrollChangeListener, RecyclerView through an OnScrollListener. Views of other types
 * are ignored. The click handler uses whichever view was last accepted.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenix.h5shouyougame.tools.MCLog;

public class GoTopView extends View implements View.OnClickListener {

    private static final String TAG = "GoTopView";
    private View scrollView;
    /**
     * Scroll offset in pixels above which the button shows. An offset exactly equal to it still
     * hides the button.
     */
    private int maxY = 1200;

    public GoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setScrollView(View view) {
        // A null view is only logged, and any earlier scrollView and its listener are kept.
        if (null == view) {
            MCLog.e(TAG, "传入view为空!");
        } else if (view instanceof NestedScrollView || view instanceof ListView) {
            scrollView = view;
            view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY is the absolute offset, so the button toggles exactly at the 1200px
                    // mark. ListView always reports 0 here, so its offset is estimated from its rows.
                    if (v instanceof ListView) {
                        scrollY = listScrollY((ListView) v);
                    }
                    if (scrollY > maxY) {
                        // Visibility is set only when it changes, so repeated scroll events do not
                        // set it again.
                        if (getVisibility() == View.GONE) {
                            setVisibility(VISIBLE);
                        }
                    } else {
                        if (getVisibility() == View.VISIBLE) {
                            setVisibility(GONE);
                        }
                    }
                }
            });
        } else if (view instanceof RecyclerView) {
            scrollView = view;
            ((RecyclerView) scrollView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dy is only the change since the last scroll event, so the total offset is used.
                    if (recyclerView.computeVerticalScrollOffset() > maxY) {
                        if (getVisibility() == View.GONE) {
                            setVisibility(VISIBLE);
                        }
                    } else {
                        if (getVisibility() == View.VISIBLE) {
                            setVisibility(GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        MCLog.e(TAG, "点击了 回顶部view");
        // Until setScrollView accepts a view, clicks do nothing.
        if (null != scrollView) {
            if (scrollView instanceof NestedScrollView) {
                ((NestedScrollView) scrollView).smoothScrollTo(0, 0);
            } else if (scrollView instanceof RecyclerView) {
                ((RecyclerView) scrollView).scrollToPosition(0);
            } else if (scrollView instanceof ListView) {
                ((ListView) scrollView).setSelection(0);
            }
            // After the type-specific scroll, the view's own scroll offset is also reset to 0,0.
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Estimates the offset by assuming every row is as tall as the first visible one. For example,
     * first visible position 10, row height 100 and top -30 give 1000 + 30 = 1030. An empty list
     * gives 0.
     */
    private int listScrollY(ListView list) {
        View first = list.getChildAt(0);
        if (first == null) {
            return 0;
        }
        return list.getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }
}
