/*
 * Rounds doubles half-up through a BigDecimal built from their decimal string, and builds labels
 * that join a formatted value with a unit chosen by getUnit. Several methods only wrap format,
 * format1 or getUnitUnLoad.
 */
package com.calbevik.driver.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额、吨数格式化
 */
public class DecimalUtils {

    // 保留两位小数(四舍五入)
    public static String format(double value) {
        // String.valueOf gives the short decimal form, so 2.675 rounds to 2.68 rather than the
        // 2.67 its exact binary value would give. toPlainString avoids exponent notation, so 1.0E7
        // becomes "10000000.00".
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(double value, String unit) {
        return format(value) + unit;
    }

    /**
     * Gives the same result as format1, with the prefix first. For example, ("¥", 3.1) gives
     * "¥3.10".
     */
    public static String format(String prefix, double value) {
        return format1(prefix, value);
    }

    public static String format1(String prefix, double value) {
        return prefix + format(value);
    }

    // 千分位，保留两位小数
    public static String numberFormat1(double value) {
        // For example, 1234567.891 becomes "1,234,567.89". Formatting a BigDecimal lets HALF_UP
        // act on the decimal value.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(new BigDecimal(String.valueOf(value)));
    }

    // 计价方式：0按吨，其他按车
    public static String getUnit(int freightCalcType) {
        return freightCalcType == 0 ? "元/吨" : "元/车";
    }

    public static String getUnit(String title, int freightCalcType) {
        // For example, title "Price" with type 0 gives "Price(元/吨)".
        return title + "(" + getUnit(freightCalcType) + ")";
    }

    public static String getUnitSinglePrice(double price, int freightCalcType) {
        return format(price) + getUnit(freightCalcType);
    }

    // 按吨显示吨数，按车显示车数
    public static String getUnitUnLoad(double count, int freightCalcType) {
        // Per-car counts are rounded to whole numbers, so 2.5 with type 1 gives "3车". The same 2.5
        // with type 0 gives "2.50吨".
        return freightCalcType == 0 ? format(count) + "吨" : new BigDecimal(String.valueOf(count)).setScale(0, RoundingMode.HALF_UP).toPlainString() + "车";
    }

    public static String getFormatCar(double ton, int freightCalcType) {
        // Same as getUnitUnLoad. With a non-zero type the value is shown as a car count, even
        // though the parameter is named ton.
        return getUnitUnLoad(ton, freightCalcType);
    }
}
