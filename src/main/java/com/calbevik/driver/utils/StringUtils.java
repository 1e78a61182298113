/*
 * Null-tolerant string helpers that treat null, the empty string and the literal text "null" alike
 * as empty.
 */
package com.calbevik.driver.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    // null、空串、"null"都视为空
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    // 为空时返回""
    public static String getString(String str) {
        return isEmpty(str) ? "" : str;
    }

    // 超过len个字符时截取并加"..."
    public static String subString(String str, int len) {
        if (isEmpty(str)) return "";
        // "abcdef" with len 3 gives "abc..."; with len 6 the string comes back unchanged.
        return str.length() > len ? str.substring(0, len) + "..." : str;
    }
}
