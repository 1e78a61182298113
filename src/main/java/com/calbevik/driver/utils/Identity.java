/*
 * Static validators for phone numbers, password rules, verification code length and 18-character
 * ID numbers; each one returns false for null input.
 */
package com.calbevik.driver.utils;

import java.util.regex.Pattern;

/**
 * 手机号、密码、验证码、身份证号校验
 */
public class Identity {

    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    // 新密码：8-16位，须同时包含字母和数字
    public static boolean isPassword(String pwd) {
        // The lookaheads require at least one digit and one letter; only ASCII letters and digits
        // are allowed, 8 to 16 of them.
        return pwd != null && Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{8,16}$", pwd);
    }

    public static boolean isPasswordLength(String pwd) {
        return pwd != null && pwd.length() >= 8 && pwd.length() <= 16;
    }

    // 登录密码：6-16位
    public static boolean isPasswordLengthToLogin(String pwd) {
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 16;
    }

    public static boolean isVerificationCodeLength(String code) {
        return code != null && code.length() == 6;
    }

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    // 18位身份证号：格式、出生日期、校验码
    public static boolean checkIDCard2(String idCard) {
        // After the format check, the month (characters 10-11) and the day (12-13) get range
        // checks only. Each of the first 17 digits is then multiplied by its WEIGHT, and the sum
        // modulo 11 indexes CHECK_CODE; a lowercase x passes because it is uppercased.
        if (idCard == null || !Pattern.matches("^\\d{17}[0-9Xx]$", idCard)) return false;
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODE[sum % 11];
    }
}
