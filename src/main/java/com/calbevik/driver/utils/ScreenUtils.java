/*
 * Gathers screen helpers: density-based conversions between dp, sp and px; display width, height
 * and status-bar height taken from an Activity; and edge or center coordinates of views placed
 * with AbsoluteLayout params. getScreenConstant copies the display size into static fields of
 * ScreenConstant that all callers share.
 */
package com.calbevik.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

/**
 * 获取手机屏幕信息
 *
 */
public class ScreenUtils {
    /**
     * 获取dpi与px的比例
     */
    public static float getDensityScale(Context context) {
        // 160 dpi is the baseline, so a 480 dpi screen gives 3.0.
        return context.getResources().getDisplayMetrics().densityDpi * 1.0f / 160.0f;
    }

    /**
     * 获取手机显示区域高度
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = getDisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 获取手机显示区域宽度
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = getDisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // The status-bar height is taken as the top of the visible frame. Before the decor view is
        // laid out the frame can be empty, and this returns 0.
        return frame.top;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest value for non-negative input. At
        // density 2.75, 10 dp gives 27.5 + 0.5, which is 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float px) {
        // At density 3.0, 100 px gives 33.33 + 0.5, which becomes 33 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Value of sp to value of pixels.
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale. 14 sp at 3.3 gives 46.2 + 0.5, which
        // becomes 46 px.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Value of pixels to value of sp.
     */
    public static int px2sp(Context context, int pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
    /**
     * The view's params must be AbsoluteLayout.LayoutParams, or the cast throws
     * ClassCastException. A null view or null params gives 0. The other getters below follow the
     * same rule.
     */
    public static int getMinX(View view) {
        if (view == null) return 0;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view
                .getLayoutParams();
        return params == null ? 0 : params.x;
    }

    public static int getMidX(View view) {
        if (view == null) return 0;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view
                .getLayoutParams();
        // width is the layout-params value, so WRAP_CONTENT and MATCH_PARENT are negative
        // constants here, not measured sizes. With x 10 and width 25, integer division gives 10 +
        // 12 = 22.
        return params == null ? 0 : params.x + params.width / 2;
    }

    public static int getMaxX(View view) {
        if (view == null) return 0;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view
                .getLayoutParams();
        return params == null ? 0 : params.x + params.width;
    }

    public static int getMinY(View view) {
        if (view == null) return 0;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view
                .getLayoutParams();
        return params == null ? 0 : params.y;
    }

    public static int getMidY(View view) {
        if (view == null) return 0;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view
                .getLayoutParams();
        // With y 40 and height 15, integer division gives 40 + 7 = 47.
        return params == null ? 0 : params.y + params.height / 2;
    }

    public static int getMaxY(View view) {
        if (view == null) return 0;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) view
                .getLayoutParams();
        return params == null ? 0 : params.y + params.height;
    }


    public static DisplayMetrics getDisplayMetrics() {
        // Returns an empty object each time. Callers fill it by passing it to Display.getMetrics.
        return new DisplayMetrics();
    }


    /**
     * The fields are static, so every ScreenConstant instance shows the same last-stored values.
     */
    public static class ScreenConstant {
        public static int displayWidth;
        public static int displayHeight;
    }

    public static ScreenConstant getScreenConstant(Activity activity) {
        DisplayMetrics dm = getDisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each call overwrites the shared values. The returned instance carries no data of its
        // own.
        ScreenConstant.displayWidth = dm.widthPixels;
        ScreenConstant.displayHeight = dm.heightPixels;

        return new ScreenConstant();
    }

}
