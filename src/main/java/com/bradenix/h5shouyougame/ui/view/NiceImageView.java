/*
 * Clips an ImageView's drawing to either a circle or a rounded rectangle. The two setters store
 * the shape and redraw. onDraw builds the clip path from the current size on each pass. With no
 * circle and no positive radius, the image is drawn without a clip.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆角 / 圆形 ImageView：绘制内容按圆角（dp）或圆形裁剪。
 */
public class NiceImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Stored in pixels; 0, the default, turns rounding off.
     */
    private float cornerRadius;
    private boolean isCircle;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param cornerRadius 圆角半径，单位 dp
     */
    public void setCornerRadius(int cornerRadius) {
        // The dp value is converted to pixels here, so this view's screen density applies.
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics());
        invalidate();
    }

    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isCircle && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (isCircle) {
            // The circle is centered and uses half the shorter side as its radius, so a 100×60
            // view gets a radius of 30.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting any drawing after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
