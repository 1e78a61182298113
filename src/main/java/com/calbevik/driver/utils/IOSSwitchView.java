/*
 * A custom toggle view drawn as a rounded track with a white circular knob, with one track color
 * for on and another for off. A click flips the state through setOn, which redraws, and then
 * notifies the listener with the new state; calling setOn from code redraws but does not notify.
 * The default size is 51 by 31 dp, and onDraw keeps that aspect ratio by right-aligning the track
 * inside a wider view.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS风格开关：点击切换，状态变化时回调
 */
public class IOSSwitchView extends View {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isOn;
    private OnSwitchStateChangeListener onSwitchStateChangeListener;

    public IOSSwitchView(Context context) {
        this(context, null);
    }

    public IOSSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            setOn(!isOn);
            if (onSwitchStateChangeListener != null) {
                onSwitchStateChangeListener.onStateSwitched(isOn);
            }
        });
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the alpha changes here: half opacity while disabled, full opacity otherwise.
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.onSwitchStateChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an EXACTLY size, caps the default at an AT_MOST limit, and uses the
        // default when unspecified; at density 2 the default is 102 by 62 px.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // The track width is the height scaled by 51/31 and capped at the view width; a view 62 px
        // tall and 200 px wide draws a track 102 px wide starting at x = 98.
        float w = Math.min(getWidth(), h * 51 / 31);
        float left = getWidth() - w;
        rect.set(left, 0, getWidth(), h);
        paint.setColor(isOn ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 px less than half the height, leaving a rim of track around it. Its
        // center sits half a height in from the right edge when on, or from the track's left edge
        // when off.
        float radius = h / 2 - 2;
        float cx = isOn ? getWidth() - h / 2 : left + h / 2;
        canvas.drawCircle(cx, h / 2, radius, paint);
    }

    public interface OnSwitchStateChangeListener {
        void onStateSwitched(boolean isOn);
    }
}
