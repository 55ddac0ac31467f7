/*
 * Draws three layers in onDraw: a pale full circle, then a blue wave clipped to that circle up to
 * the progress/max level, then the rounded percentage in the centre. setMax and setProgressSync
 * only store a value and request a redraw. All geometry is worked out again in every onDraw from
 * the current size and padding.
 */
package com.bradenix.h5shouyougame.speed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水位进度：圆内按 progress/max 填充水面（带一点波纹），中间显示百分比。
 */
public class WaterWaveView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Path wavePath = new Path();
    private int max = 100;
    /**
     * Not clamped here; onDraw limits the ratio to 0..1.
     */
    private int progress;

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#E3F1FD"));
        waterPaint.setColor(Color.parseColor("#3D9BF2"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * 设置进度并重绘（可在主线程外调用）。
     */
    public void setProgressSync(int progress) {
        // postInvalidate is safe to call from a worker thread, unlike the invalidate used in
        // setMax.
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle fits the shorter side of the padded area. Zero or negative space draws
        // nothing.
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);

        // Example: progress 30 with max 100 gives 0.3. A max of 0 or below gives 0, and progress
        // above max is capped at 1.
        float ratio = max > 0 ? Math.max(0f, Math.min(1f, progress / (float) max)) : 0f;
        // level is the water line's y. Ratio 0 puts it at the circle's bottom and ratio 1 at its
        // top; radius 100 with ratio 0.3 gives cy + 40.
        float level = cy + radius - 2 * radius * ratio;
        // Amplitude is zero when empty or full, so the surface is flat then; otherwise it is
        // radius/12.
        float amplitude = ratio > 0f && ratio < 1f ? radius / 12f : 0f;
        float waveLength = radius;
        // The wave shifts by a twentieth of a wavelength per progress unit and repeats every 20
        // units, so rising progress makes it travel. Example: progress 25 shifts by 5/20 of the
        // wavelength.
        float shift = (progress % 20) / 20f * waveLength;

        canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        wavePath.reset();
        // The wave starts one wavelength left of the circle, and shift is always below one
        // wavelength, so the wave always covers the circle's left edge.
        float left = cx - radius - waveLength + shift;
        wavePath.moveTo(left, level);
        for (float x = left; x < cx + radius; x += waveLength) {
            // Each loop pass adds one wavelength: a crest of height amplitude over the first half
            // and a trough over the second.
            wavePath.rQuadTo(waveLength / 4f, -amplitude, waveLength / 2f, 0);
            wavePath.rQuadTo(waveLength / 4f, amplitude, waveLength / 2f, 0);
        }
        // Closing the path down to the circle's bottom fills everything below the wave; the clip
        // then trims it to the circle.
        wavePath.lineTo(cx + radius + waveLength, cy + radius);
        wavePath.lineTo(left, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, waterPaint);
        canvas.restore();

        textPaint.setTextSize(radius / 2.5f);
        // The text is white once water covers more than half and blue otherwise, so it contrasts
        // with what lies behind the centre.
        textPaint.setColor(ratio > 0.5f ? Color.WHITE : Color.parseColor("#3D9BF2"));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the text's glyph box on cy.
        canvas.drawText(Math.round(ratio * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
