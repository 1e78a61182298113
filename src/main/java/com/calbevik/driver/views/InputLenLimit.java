/*
 * Caps an edit field by weighted length: each CJK ideograph counts 2 and any other char counts 1.
 * The check runs in an input filter, and setFilters replaces any filters the field already had.
 */
package com.calbevik.driver.views;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入长度限制：汉字算2个字符，其他算1个
 */
public class InputLenLimit {

    public static void lengthFilter(Context context, int maxLength, EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // keep is the budget left for the incoming text: maxLength minus the weight of the
            // existing text once the range being replaced is taken out. Example: max 10, dest
            // "ab张" (weight 4), nothing replaced, gives keep 6.
            int keep = maxLength - (length(dest.toString()) - length(dest.subSequence(dstart, dend).toString()));
            int len = 0;
            for (int i = start; i < end; i++) {
                len += isChinese(source.charAt(i)) ? 2 : 1;
                if (len > keep) {
                    Toast.makeText(context, "最多输入" + maxLength / 2 + "个汉字", Toast.LENGTH_SHORT).show();
                    // Keeps the chars before the one that overflows. The toast shows half the max,
                    // so 10 reads as 5 characters. Returning null at the end accepts the source
                    // unchanged.
                    return source.subSequence(start, i);
                }
            }
            return null;
        }});
    }

    private static int length(String s) {
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += isChinese(s.charAt(i)) ? 2 : 1;
        }
        return len;
    }

    private static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
