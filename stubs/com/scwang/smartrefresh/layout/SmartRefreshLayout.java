/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by Maven Central):
 * a ViewGroup around one content view. Pulling down past the top of the content shows the header and, once
 * released beyond its height, calls OnRefreshListener.onRefresh; pulling up at the end of the content shows the
 * footer and calls OnLoadMoreListener.onLoadMore. finishRefresh/finishLoadMore end the state. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /** Share of the finger's travel that moves the content while pulling. */
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;

    private int mState = STATE_NONE;
    /** Current offset of the content: positive shows the header, negative shows the footer. */
    private int mSpinner;
    private final int mTouchSlop;
    private final int mDefaultTriggerHeight;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /** Whether the last move was past the trigger height (null: no move yet in this drag). */
    private Boolean mOverTrigger;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ------------------------------------------------------------------ setup

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        if (header != null) {
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        if (footer != null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    // ------------------------------------------------------------------ states

    /** Starts a refresh as if the user had pulled: shows the header and calls onRefresh. */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        // Here the header jumps straight to its full height and onRefresh runs before autoRefresh
        // returns, whereas SmartRefreshLayout animates the header open first and calls onRefresh
        // only once that animation has ended.
        startRefresh();
        return true;
    }

    /** Starts a load as if the user had pulled up at the end: shows the footer and calls onLoadMore. */
    @Override
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore) {
            return false;
        }
        // Like autoRefresh, the footer jumps open and onLoadMore runs at once, where
        // SmartRefreshLayout first animates the footer into view.
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finish(STATE_REFRESHING, delayed);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finish(STATE_LOADING, delayed);
    }

    /** Ends a refresh or a load-more after the delay: the header or footer shows its end, then the spinner goes back. */
    private SmartRefreshLayout finish(final int state, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == state) {
                    RefreshInternal part = state == STATE_REFRESHING ? mRefreshHeader : mRefreshFooter;
                    int hold = part != null ? part.onFinish(SmartRefreshLayout.this, true) : 0;
                    mState = STATE_NONE;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mState == STATE_NONE && !mDragging) {
                                moveSpinner(0);
                            }
                        }
                    }, Math.max(hold, 0));
                }
            }
        }, Math.max(delayed, 0));
        return this;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        int height = headerHeight();
        moveSpinner(height);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, height * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        int height = footerHeight();
        moveSpinner(-height);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, height * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_NONE) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) {
                    // a sideways move belongs to the content (a ViewPager, a banner...)
                    break;
                }
                View content = getContentView();
                if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    beginDrag(ev.getY());
                } else if (dy < -mTouchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) {
                    beginDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void beginDrag(float y) {
        mDragging = true;
        mOverTrigger = null;
        mLastY = y;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    onInterceptTouchEvent(ev);
                    return true;
                }
                float offset = mSpinner + (ev.getY() - mLastY) * DRAG_RATE;
                mLastY = ev.getY();
                // a pull-down never turns into a pull-up in the same gesture, and the other way round
                if (!mEnableRefresh && offset > 0 || mSpinner < 0 && offset > 0) {
                    offset = 0;
                }
                if (!mEnableLoadMore && offset < 0 || mSpinner > 0 && offset < 0) {
                    offset = 0;
                }
                moveSpinner((int) offset);
                boolean over = offset >= headerHeight() || offset <= -footerHeight();
                if (mOverTrigger == null || over != mOverTrigger) {
                    mOverTrigger = over;
                    RefreshHeader header = mRefreshHeader;
                    RefreshFooter footer = mRefreshFooter;
                    if (offset > 0 && header != null) {
                        header.onPulling(over);
                    } else if (offset < 0 && footer != null) {
                        footer.onPulling(over);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSpinner >= headerHeight()) {
                        startRefresh();
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSpinner <= -footerHeight()) {
                        startLoadMore();
                    } else {
                        moveSpinner(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // ------------------------------------------------------------------ layout

    private int headerHeight() {
        View header = mRefreshHeader != null ? mRefreshHeader.getView() : null;
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : mDefaultTriggerHeight;
    }

    private int footerHeight() {
        View footer = mRefreshFooter != null ? mRefreshFooter.getView() : null;
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : mDefaultTriggerHeight;
    }

    /** The first child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mRefreshHeader == null || child != mRefreshHeader.getView())
                    && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    /**
     * The offset changes at once with no animation, so finishing, releasing short of the trigger
     * or starting a refresh makes the content snap into place, whereas SmartRefreshLayout animates
     * the content toward each new offset.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                // above the top edge, pulled into sight by the translation
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else {
                // the footer, below the bottom edge
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
