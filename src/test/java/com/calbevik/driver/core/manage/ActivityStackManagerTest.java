/*
 * Checks that ActivityStackManager's singleton is filled from activity lifecycle callbacks alone,
 * with no push by the test: after two activities are set up the later one is on top, and keeping
 * only First finishes the other and leaves First on top.
 */
package com.calbevik.driver.core.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The application feeds the stack from the activity lifecycle; killing all but one keeps that one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackManagerTest {

    public static class First extends Activity {
    }

    public static class Second extends Activity {
    }

    @Test
    public void stackFollowsLifecycleAndKillsAllButOne() {
        Activity first = Robolectric.buildActivity(First.class).setup().get();
        Activity second = Robolectric.buildActivity(Second.class).setup().get();
        ActivityStackManager stack = ActivityStackManager.getInstance();
        assertSame(second, stack.getTopActivity());

        // Finishing is asserted through isFinishing, as the activities are not destroyed within
        // the test.
        stack.killAllActivityExceptOne(First.class);
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        assertSame(first, stack.getTopActivity());
    }
}
