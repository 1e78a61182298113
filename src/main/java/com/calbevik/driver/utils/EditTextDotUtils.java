/*
 * Installs an input filter on the EditText that refuses any edit leaving more than dot digits
 * after the first decimal point.
 */
package com.calbevik.driver.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 限制输入框小数点后的位数
 */
public class EditTextDotUtils {

    public static void setDot(int dot, EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would read after the edit, so the check sees the whole result;
            // with dot 2, typing 4 into "1.23" gives "1.234" and is refused.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            int index = result.indexOf('.');
            if (index >= 0 && result.length() - index - 1 > dot) {
                return "";
            }
            return null;
        }});
    }
}
