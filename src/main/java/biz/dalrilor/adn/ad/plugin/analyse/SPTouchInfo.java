/*
 * Adapts the touch data of an ad click to the TouchData interface. It copies down and up times,
 * points and the touched view from an ISPAdClickTrack, and keeps the ad view for its size. Point
 * coordinates are rounded to ints with BigDecimalCalculate. Screen positions add the touched
 * view's on-screen location to the point, and a missing point or view yields 0.
 */
package biz.dalrilor.adn.ad.plugin.analyse;

import android.view.View;

import biz.dalrilor.adn.ad.plugin.render.ISPAdClickTrack;
import biz.dalrilor.adn.engine.TouchData;

import xyz.adscope.common.v2.tool.str.BigDecimalCalculate;

/**
 * 聚合 SDK 触摸信息
 */
public class SPTouchInfo implements TouchData {

    public final View clickView;
    public final long downTime;
    public final long upTime;
    public final float[] downPoint;
    public final float[] upPoint;
    /**
     * The ad view; only its measured size is reported, while position comes from clickView.
     */
    public final View view;

    public SPTouchInfo(ISPAdClickTrack clickTrack, View adView) {
        this.downTime = clickTrack.getDownTs();
        this.upTime = clickTrack.getUpTs();
        this.clickView = clickTrack.getClickView();   // 按下触摸屏的View
        this.downPoint = clickTrack.getClickDownPoint();
        this.upPoint = clickTrack.getClickUpPoint();
        this.view = adView;
    }

    @Override
    public int getDownX() {
        // A point is used only when its array has at least two entries, so a one-element array
        // yields 0 even for X.
        if (downPoint != null && downPoint.length > 1) {
            return BigDecimalCalculate.float2IntHalfUp(downPoint[0]);
        }
        return 0;
    }

    @Override
    public int getDownY() {
        if (downPoint != null && downPoint.length > 1) {
            return BigDecimalCalculate.float2IntHalfUp(downPoint[1]);
        }
        return 0;
    }

    @Override
    public int getDownRawX() {
        // Computes the whole screen location and keeps one coordinate, so X and Y each query the
        // view's position separately.
        if (downPoint != null && downPoint.length > 1) {
            return rawLocation(clickView, downPoint[0], downPoint[1])[0];
        }
        return 0;
    }

    @Override
    public int getDownRawY() {
        if (downPoint != null && downPoint.length > 1) {
            return rawLocation(clickView, downPoint[0], downPoint[1])[1];
        }
        return 0;
    }

    @Override
    public long getDownTimestamp() {
        return downTime;
    }

    @Override
    public int getUpX() {
        if (upPoint != null && upPoint.length > 1) {
            return BigDecimalCalculate.float2IntHalfUp(upPoint[0]);
        }
        return 0;
    }

    @Override
    public int getUpY() {
        if (upPoint != null && upPoint.length > 1) {
            return BigDecimalCalculate.float2IntHalfUp(upPoint[1]);
        }
        return 0;
    }

    @Override
    public int getUpRawX() {
        if (upPoint != null && upPoint.length > 1) {
            return rawLocation(clickView, upPoint[0], upPoint[1])[0];
        }
        return 0;
    }

    @Override
    public int getUpRawY() {
        if (upPoint != null && upPoint.length > 1) {
            return rawLocation(clickView, upPoint[0], upPoint[1])[1];
        }
        return 0;
    }

    @Override
    public long getUpTimestamp() {
        return upTime;
    }

    @Override
    public int getViewHeight() {
        // Measured size is 0 until the view has been measured, the same as when no ad view was
        // given.
        return view != null ? view.getMeasuredHeight() : 0;
    }

    @Override
    public int getViewWidth() {
        return view != null ? view.getMeasuredWidth() : 0;
    }

    @Override
    public int getViewX() {
        // Position of the touched view relative to its parent, truncated toward zero, not its
        // screen location.
        return clickView != null ? (int) clickView.getX() : 0;
    }

    @Override
    public int getViewY() {
        return clickView != null ? (int) clickView.getY() : 0;
    }

    /**
     * Adds the view's on-screen origin to a point given relative to it, then truncates. Origin
     * (100, 200) and point (10.7, 5.2) give (110, 205).
     */
    public final int[] rawLocation(View view, float x, float y) {
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int rawX = (int) (location[0] + x);
            int rawY = (int) (location[1] + y);
            return new int[]{rawX, rawY};
        }
        return new int[]{0, 0};
    }
}
