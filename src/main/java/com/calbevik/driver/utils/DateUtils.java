/*
 * Two parse helpers that catch ParseException and return a sentinel instead of throwing.
 */
package com.calbevik.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    // 解析"yyyy-MM-dd"，失败返回null
    public static Date getDate(String date) {
        try {
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between callers.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    // 按格式解析成毫秒，失败返回-1
    public static long toLong(String date, SimpleDateFormat sdf) {
        try {
            // The pattern and time zone come from the caller's formatter. For example, a
            // yyyy-MM-dd formatter in UTC turns "1970-01-02" into 86400000.
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
