/*
 * Horizontal progress bar drawn by hand: a rounded outline, a rounded fill covering progress /
 * maxProgress of the width, and centered text that turns white where the fill lies under it.
 * Attributes are read in the constructor. Paints, the outline rectangle and an off-screen bitmap
 * are built on the first onMeasure that finds no bitmap, so they use that first measured size.
 * onDraw then runs four steps in order, and the last step reuses the text bounds measured by the
 * third. setProgress clamps the value and redraws, while setText only stores the text.
 */
package com.bradenix.h5shouyougame.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.bradenix.h5shouyougame.R;

import skin.support.content.res.SkinCompatResources;

/**
 * 可设置圆角的progressbar
 */
@SuppressWarnings("FieldCanBeLocal")
public class FlikerProgressBar extends View {

    // 圆角大小
    private int radius;
    /**
     * Denominator for progress, fixed at 100 in the constructor. setProgress keeps progress at or
     * below it.
     */
    private float maxProgress;
    private RectF bgRectf;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private int loadingColor;
    private int stopColor;
    private int progressColor;
    /**
     * Off-screen canvas over pgBitmap that drawProgress paints the fill into. It stays null until
     * initPgBimap finds a measured size larger than borderWidth.
     */
    private Canvas pgCanvas;
    private Bitmap pgBitmap;
    private int whiteColor;
    private float progress;
    private int borderWidth;

    /**
     * Passed to AdaptScreenUtils.pt2Px, so the default height is 35 of that utility's pt unit,
     * converted to pixels.
     */
    private int DEFAULT_HEIGHT_DP = 35;
    private Paint bgPaint;
    private Paint pgPaint;
    private Bitmap flikerBitmap;
    private Paint textPaint;
    private String progressText;
    private Rect textRect;
    private float flickerLeft;
    private int textSize;
    BitmapShader bitmapShader;


    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressText = "";
        maxProgress = 100;
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            // Attributes are read by their index in the FlikerProgressBar styleable. The defaults
            // are 12 px text, no corner radius and a 1 px border.
            textSize = (int) typedArray.getDimension(4, 12);
            loadingColor = typedArray.getColor(1, Color.parseColor("#40c4ff"));
            stopColor = typedArray.getColor(3, Color.parseColor("#ff9800"));
            radius = (int) typedArray.getDimension(2, 0);
            borderWidth = (int) typedArray.getDimension(0, 1);
            whiteColor = getResources().getColor(R.color.white);
            // Replaces the loadingColor read from the attribute above, so the bar takes the skin's
            // font_lan color.
            loadingColor = SkinCompatResources.getColor(getContext(), R.color.font_lan);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(borderWidth);
        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pgPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textRect = new Rect();
        // The rectangle is inset by borderWidth on each side so the stroked outline stays inside
        // the view. For example, 300 x 50 with border 2 gives 2,2 to 298,48. It keeps the size
        // measured at the first init and is not rebuilt later.
        bgRectf = new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);
        progressColor = loadingColor;
        flikerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.flicker);
        flickerLeft = -flikerBitmap.getWidth();
        initPgBimap();
    }

    private void initPgBimap() {
        // Both dimensions must be larger than borderWidth, since Bitmap.createBitmap rejects zero
        // or negative sizes. Otherwise pgBitmap stays null, and onMeasure calls init again on its
        // next pass.
        if (getMeasuredWidth() - borderWidth > 0 && getMeasuredHeight() - borderWidth > 0) {
            pgBitmap = Bitmap.createBitmap(getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth, Bitmap.Config
                .ARGB_8888);
            pgCanvas = new Canvas(pgBitmap);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            // AT_MOST falls through to the break below, so wrap_content gets the default height
            // while EXACTLY and UNSPECIFIED keep the size from the spec.
            case MeasureSpec.AT_MOST: {
                // 使用默认高度
                heightSize = AdaptScreenUtils.pt2Px(DEFAULT_HEIGHT_DP);
            }
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                heightSize = 0;
        }
        setMeasuredDimension(widthSize, heightSize);
        // pgBitmap also serves as the "initialised" flag. It is checked after setMeasuredDimension
        // so that init sees the new measured size.
        if (null == pgBitmap) {
            init();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: the fill covers the outline's interior, and drawColorProgressText
        // uses the textRect that drawProgressText measured.
        drawBackGround(canvas);
        drawProgress(canvas);
        drawProgressText(canvas);
        drawColorProgressText(canvas);
    }

    /**
     * 绘制背景圆角矩形
     */
    private void drawBackGround(Canvas canvas) {
        bgPaint.setColor(progressColor);
        canvas.drawRoundRect(bgRectf, radius, radius, bgPaint);
    }

    /**
     * 绘制进度
     */
    private void drawProgress(Canvas canvas) {
        // 重置画笔
        pgPaint.setColor(progressColor);
        /**
         *  计算进度
         */
        float right = progress / maxProgress * getMeasuredWidth();

        /**
         *  绘制进度到离屏Bitmap
         */
        pgCanvas.save();
        // The off-screen bitmap is first cleared to white over its whole area, then the part left
        // of right is painted in progressColor. For example, progress 40 of 100 on a 300 px bar
        // gives right = 120.
        pgCanvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        pgCanvas.drawColor(whiteColor);
        pgCanvas.clipRect(0, 0, right, getMeasuredHeight());
        pgCanvas.drawColor(progressColor);
        pgCanvas.restore();

        /**
         * 使用离屏Bitmap来绘制
         */
        bitmapShader = new BitmapShader(pgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The bitmap is used as a shader so the flat two-color fill is cut to the rounded
        // rectangle, which gives the progress rounded ends.
        pgPaint.setShader(bitmapShader);
        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);
    }

    /**
     * 绘制进度文字
     */
    private void drawProgressText(Canvas canvas) {
        textPaint.setColor(progressColor);
        String textString = progressText;
        textPaint.getTextBounds(textString, 0, textString.length(), textRect);
        // 计算文字宽高
        int textWidth = textRect.width();
        int textHeight = textRect.height();
        // 计算baseline
        float dx = (getMeasuredWidth() - textWidth) / 2;
        // dx centers the text, and dy is half of the height plus the text height, moved up by 4
        // px. Both are integer divisions: a 50 px bar with 14 px text gives (50 + 14 - 8) / 2 =
        // 28, and 301 - 40 gives dx 130, not 130.5.
        float dy = (getMeasuredHeight() + textHeight - 8) / 2;
        canvas.drawText(progressText, dx, dy, textPaint);
    }

    /**
     * 绘制进度文字
     */
    private void drawColorProgressText(Canvas canvas) {
        textPaint.setColor(Color.WHITE);
        // 计算文字宽高
        int textWidth = textRect.width();
        int textHeight = textRect.height();
        // 计算baseline
        float dx = (getMeasuredWidth() - textWidth) / 2;
        float dy = (getMeasuredHeight() + textHeight - 8) / 2;
        // 计算进度
        float progressWidth = progress / maxProgress * getMeasuredWidth();
        // The white copy is drawn only once the fill passes the text's left edge. It is clipped
        // from there to the end of the fill, up to 1.1 times the text width. For example, with bar
        // 300 and text 60, dx is 120, and at 50% the white part spans 120 to 150.
        if (progressWidth > dx) {
            canvas.save();
            // 绘制进度文字
            canvas.clipRect(dx, 0, Math.min(progressWidth, dx + textWidth * 1.1f), getMeasuredHeight());
            canvas.drawText(progressText, dx, dy, textPaint);
            canvas.restore();
        }
    }

    /**
     * Values at or above maxProgress are clamped to it, smaller ones (negative included) are
     * stored as given, and then a redraw is requested.
     */
    public void setProgress(float progress) {
        if (progress < maxProgress) {
            this.progress = progress;
        } else {
            this.progress = maxProgress;
        }
        invalidate();
    }

    /**
     * 设置文字
     *
     * @param s
     */
    public void setText(String s) {
        // There is no invalidate here, so new text appears on the next redraw, such as the one
        // setProgress triggers.
        progressText = s;
    }

}
