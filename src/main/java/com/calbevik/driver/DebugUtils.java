package com.calbevik.driver;

import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.utils.GetVersionInfoUtils;

/**
 * 调试信息
 */
public class DebugUtils {

    // 当前版本名及服务器环境
    public static String getDeubgVersionName() {
        return "V" + GetVersionInfoUtils.getVersionName(MyApplicationLike.getContext()) + " " + ApiConstants.getBaseUrl();
    }
}
