/*
 * Draws an upload progress overlay: a dark translucent mask covers the unfinished lower part of
 * the view, and the percentage sits in the center. setProgress stores the value and calls
 * invalidate, so the next onDraw uses it.
 */
package com.calbevik.driver.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片上传进度：未完成部分半透明遮罩，中间显示百分比
 */
public class ImageUpdateProgress extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public ImageUpdateProgress(Context context) {
        this(context, null);
    }

    public ImageUpdateProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // progress is read as 0 to 100, and the mask runs from doneHeight down to the bottom, so
        // it shrinks toward the bottom as progress grows. Example: a height of 200 and progress 30
        // give doneHeight 60, masking rows 60 to 200.
        float doneHeight = getHeight() * progress / 100f;
        canvas.drawRect(0, doneHeight, getWidth(), getHeight(), maskPaint);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to center the glyphs on the vertical midpoint.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
