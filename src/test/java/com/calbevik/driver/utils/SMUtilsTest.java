package com.calbevik.driver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** SM3 is what login and register send as the password: checked against the standard's test vector. */
public class SMUtilsTest {

    @Test
    public void hashMatchesTheStandardVectorAndVerifies() {
        String abc = "66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0";
        assertEquals(abc, SMUtils.hash("abc"));
        assertTrue(SMUtils.verify("abc", abc));
        assertFalse(SMUtils.verify("abd", abc));
    }
}
