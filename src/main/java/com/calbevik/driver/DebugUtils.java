/*
 * Builds a display version string by putting V in front of the app's version name, so 1.2.3
 * becomes V1.2.3.
 */
package com.calbevik.driver;

import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.utils.GetVersionInfoUtils;

/**
 * 调试信息
 */
public class DebugUtils {

    // 当前版本名
    public static String getDeubgVersionName() {
        return "V" + GetVersionInfoUtils.getVersionName(MyApplicationLike.getContext());
    }
}
