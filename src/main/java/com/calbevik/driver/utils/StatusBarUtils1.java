/*
 * Looks up the platform navigation_bar_height dimension in pixels and returns 0 when the resource
 * id is not found.
 */
package com.calbevik.driver.utils;

import android.content.Context;

/**
 * 导航栏高度
 */
public class StatusBarUtils1 {

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
