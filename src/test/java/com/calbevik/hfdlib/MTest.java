/*
 * Runs under Robolectric with a plain Application and checks two helper behaviours. One is a
 * per-id click throttle timed by the shadow system clock; the other is which values count as
 * empty. Clock steps are exact, so the throttle window can be tested at its edge.
 */
package com.calbevik.hfdlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MTest {

    @Test
    public void isFastClickByIdLetsOneClickPerIdThroughEachSecond() {
        // The ids are arbitrary ints. The throttle is keyed per id, so other passes while submit
        // is blocked.
        int submit = 0x7f0ffff1, other = 0x7f0ffff2;
        assertTrue(M.isFastClickById(submit));
        assertFalse(M.isFastClickById(submit));
        assertTrue(M.isFastClickById(other));
        // After 999 ms submit is still inside the window. One more millisecond, reaching 1000,
        // lets the next click through.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(CommonUtils2.isFastClickById(submit));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(CommonUtils.isFastClickById(submit));
    }

    @Test
    public void checkNullEmptyTreatsBlankTextAndEmptyContainersAsEmpty() {
        assertTrue(M.checkNullEmpty(null));
        assertTrue(M.checkNullEmpty(" \t"));
        assertTrue(M.checkNullEmpty(new ArrayList<>()));
        assertTrue(M.checkNullEmpty(new HashMap<>()));
        assertFalse(M.checkNullEmpty("a"));
        // A list holding one empty string counts as non-empty: only the container's size is
        // expected to matter.
        assertFalse(M.checkNullEmpty(Collections.singletonList("")));
        // Unlike checkNullEmpty, isEmpty treats a single space as non-empty.
        assertFalse(M.isEmpty(" "));
        assertTrue(M.isEmpty(null));
    }
}
