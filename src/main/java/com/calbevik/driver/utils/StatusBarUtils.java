/*
 * Window helpers for status bar color, edge-to-edge layout and icon brightness, plus a lookup of
 * the system status bar height. setColor and openAndroidLStyle delegate to the two core methods,
 * which differ in whether the decor fits system windows.
 */
package com.calbevik.driver.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 状态栏颜色、沉浸式、字体颜色
 */
public class StatusBarUtils {

    // 纯色状态栏(带半透明遮罩时同色)
    public static void setColor(Activity activity, int color) {
        setColorNoTranslucent(activity, color);
    }

    // 纯色状态栏，内容不延伸到状态栏下
    public static void setColorNoTranslucent(Activity activity, int color) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect; fitting system windows keeps content below the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowCompat.setDecorFitsSystemWindows(window, true);
        window.setStatusBarColor(color);
    }

    // 状态栏透明，内容延伸到状态栏下；alpha为状态栏遮罩透明度(0-255)
    public static void setTranslucentForCoordinatorLayout(Activity activity, int alpha) {
        Window window = activity.getWindow();
        // Turning off decor fitting lets content draw under the status bar, so layouts must handle
        // the inset themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // alpha becomes a black scrim: 0 is fully transparent and 255 is opaque black.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    // 全透明状态栏
    public static void openAndroidLStyle(Activity activity) {
        setTranslucentForCoordinatorLayout(activity, 0);
    }

    // dark为true时状态栏文字图标为深色
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // The light-status-bar appearance means dark icons, so dark maps straight onto it.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(dark);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Reads the platform dimen by name and returns 0 when the resource is not found.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
