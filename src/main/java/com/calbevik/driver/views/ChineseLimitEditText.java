/*
 * Restricts an edit field to CJK ideographs in U+4E00 to U+9FA5 plus the middle dot, removing any
 * other character after each edit. Every constructor chains to the three-argument one, which is
 * the one that installs the watcher.
 */
package com.calbevik.driver.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 只能输入汉字(及姓名中的"·")的输入框，其他字符输入后被去掉
 */
public class ChineseLimitEditText extends AppCompatEditText {

    /**
     * Matches one character outside the allowed set; replaceAll removes every such match in a
     * single pass.
     */
    private static final String NOT_CHINESE = "[^\\u4E00-\\u9FA5·]";

    public ChineseLimitEditText(Context context) {
        this(context, null);
    }

    public ChineseLimitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ChineseLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String chinese = text.replaceAll(NOT_CHINESE, "");
                // This check ends the recursion: replace fires afterTextChanged again, and that
                // second pass finds nothing to strip. Example: "张a三" becomes "张三", then the rerun
                // sees equal strings and stops.
                if (!chinese.equals(text)) {
                    s.replace(0, s.length(), chinese);
                }
            }
        });
    }
}
