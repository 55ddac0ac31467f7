/*
 * Handles the whole touch stream itself. ACTION_DOWN records the start point and stops parents
 * from intercepting. ACTION_MOVE becomes a drag once the finger passes the system touch slop, then
 * moves the view by each event's delta. ACTION_UP clicks only if no drag happened. Movement is
 * clamped so the view stays inside its parent.
 */
package com.bradenix.h5shouyougame.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指（限制在父布局内），没有拖动时按普通点击处理。
 */
public class DragFloatActionButton extends ImageView {

    /**
     * Density-scaled distance in pixels that a finger must move before a gesture counts as a drag.
     */
    private final int touchSlop;
    /**
     * The down point is used only for the slop test; lastRawX and lastRawY hold the previous event
     * for per-move deltas.
     */
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Screen coordinates are used because view-relative coordinates shift as the view
                // itself moves.
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                setPressed(true);
                if (getParent() != null) {
                    // Without this, a scrolling parent could take the gesture over once the finger
                    // moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 16 px, a 10 px wiggle stays a click, while a 20 px move
                // starts the drag.
                if (!isDrag && (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop)) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag) {
                    // The new position is the current position plus the delta since the last
                    // event. At x = 100, a 5 px move right gives 105.
                    float x = getX() + rawX - lastRawX;
                    float y = getY() + rawY - lastRawY;
                    if (getParent() instanceof View) {
                        View parent = (View) getParent();
                        // Clamps x to 0 through parent width minus own width, and y the same way
                        // vertically.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                // Updated even before the drag starts, so the first drag step moves only by the
                // latest delta, not by the whole distance from the down point.
                lastRawX = rawX;
                lastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!isDrag) {
                    // performClick runs any listener set with setOnClickListener, so the button
                    // still acts as an ordinary clickable view.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the pressed state and never clicks.
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
