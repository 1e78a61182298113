/*
 * Input filter for money amounts that rejects any edit producing a leading point, a second point,
 * or more than two decimal digits.
 */
package com.calbevik.driver.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许一个小数点，小数点后最多两位，不能以小数点开头
 */
public class PointInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) return "";
        int index = result.indexOf('.');
        // Typing 5 into "1.23" gives "1.235", with three decimals, and is refused, as is "1.2."
        // with a second point; returning null keeps the edit as typed.
        if (index >= 0 && (result.indexOf('.', index + 1) >= 0 || result.length() - index - 1 > DECIMAL_DIGITS)) {
            return "";
        }
        return null;
    }
}
