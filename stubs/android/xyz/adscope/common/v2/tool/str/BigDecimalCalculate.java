// Stand-in for the adscope common library's decimal rounding helper.
package xyz.adscope.common.v2.tool.str;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalCalculate {

    public static int float2IntHalfUp(float value) {
        return new BigDecimal(Float.toString(value)).setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
