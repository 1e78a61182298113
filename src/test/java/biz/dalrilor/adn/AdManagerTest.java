/*
 * Checks that AdManager hands out one AdCache per key. The same key returns the same cache, a
 * different key returns a different one, and the cache records its key. Constructing a further
 * AdManager directly, after getInstance has already built one, must throw a RuntimeException.
 */
package biz.dalrilor.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import biz.dalrilor.adn.engine.AdCache;
import biz.dalrilor.adn.engine.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The ad manager keeps one cache per key and refuses a second manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    @Test
    public void oneCachePerKey() {
        Context context = RuntimeEnvironment.getApplication();
        AdCache cache = AdManager.getInstance().getSingleInstance(context, "space-a");
        assertSame(cache, AdManager.getInstance().getSingleInstance(context, "space-a"));
        assertNotSame(cache, AdManager.getInstance().getSingleInstance(context, "space-b"));
        assertEquals("space-a", cache.cacheKey);
        // AdManager::new is passed as the throwing runnable, so the constructor itself is what
        // must fail.
        assertThrows(RuntimeException.class, AdManager::new);
    }
}
