/*
 * Converts Chinese text to lowercase ASCII pinyin with ICU and derives an uppercase index letter
 * from it. The transliterator is built on first use and reused, and getPingYin is synchronized
 * around it.
 */
package com.calbevik.driver.utils;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音（系统 ICU 的 Han-Latin 转换）
 */
public class PinyinUtils {

    private static Transliterator sToPinyin;

    // 拼音，小写、无声调，非汉字原样保留：张三 -> zhangsan
    public static synchronized String getPingYin(String text) {
        if (StringUtils.isEmpty(text)) return "";
        if (sToPinyin == null) {
            // The compound rule goes from Han to Latin, strips accents to ASCII, lowercases, and
            // removes separators, which is why the output has no spaces or tones.
            sToPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower; [:Separator:] Remove");
        }
        return sToPinyin.transliterate(text);
    }

    // 首字母大写，不是字母时返回"#"
    public static String getFirstLetter(String text) {
        String pinyin = getPingYin(text);
        char first = pinyin.isEmpty() ? '#' : pinyin.toUpperCase(Locale.ROOT).charAt(0);
        // Anything outside A-Z, such as a leading digit, maps to "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
