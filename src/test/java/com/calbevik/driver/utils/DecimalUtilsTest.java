/*
 * Checks DecimalUtils output on fixed cases: two-decimal half-up rounding, thousands separators,
 * and units picked by a freight type code.
 */
package com.calbevik.driver.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Money and load amounts: two decimals rounded half up, thousands separators, unit by freight type. */
public class DecimalUtilsTest {

    @Test
    public void amountsRoundHalfUpAndUnitsFollowTheFreightType() {
        // 2.675 is stored as a double just below 2.675, yet 2.68 is expected, so rounding must not
        // simply follow the binary value.
        assertEquals("2.68", DecimalUtils.format(2.675));
        assertEquals("12.50公里", DecimalUtils.format(12.5, "公里"));
        assertEquals("¥0.10", DecimalUtils.format1("¥", 0.1));
        assertEquals("1,234,567.89", DecimalUtils.numberFormat1(1234567.885));
        // In these cases type 0 picks the per-ton unit and type 1 the per-vehicle unit, both for
        // prices and for loads.
        assertEquals("元/吨", DecimalUtils.getUnit(0));
        assertEquals("350.00元/车", DecimalUtils.getUnitSinglePrice(350, 1));
        assertEquals("32.40吨", DecimalUtils.getUnitUnLoad(32.4, 0));
        assertEquals("3车", DecimalUtils.getUnitUnLoad(3, 1));
    }
}
