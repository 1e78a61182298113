/*
 * Exercises the UserUtils singleton under Robolectric. It covers first-run defaults, a login made
 * by setting a token and saving user info, a logout that resets the session but keeps userStatus,
 * and per-user search history.
 */
package com.calbevik.driver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbevik.driver.modules.login.bean.UserBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session store: first-run defaults, and logout ends the session but keeps device settings. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {

    @Test
    public void firstRunDefaultsThenLogoutClearsOnlyTheSession() {
        UserUtils u = UserUtils.getInstance();
        // A missing int key reads as -1, and the splash switch defaults to true.
        assertTrue(u.isUserStatus());
        assertEquals(-1, u.getInt("customize_test_flag"));
        assertTrue(u.getBooleanValueTrue("splashAdLocalSwitch"));
        assertFalse(u.isLogin());
        assertEquals(0, u.getUserInfo().getUserId());

        UserBean bean = new UserBean();
        bean.setUserId(42);
        // After the token is set and the info saved, isLogin reports true and the saved id 42 is
        // read back.
        u.setToken("t-1");
        u.saveUserInfo(bean);
        u.setUserStatus(false);
        assertTrue(u.isLogin());
        assertEquals(42, u.getUserInfo().getUserId());

        // Logout must return isLogin and the user id to their defaults. userStatus keeps the false
        // it was set to rather than going back to its first-run true.
        u.logout();
        assertFalse(u.isLogin());
        assertEquals(0, u.getUserInfo().getUserId());
        assertFalse(u.isUserStatus());
    }

    @Test
    public void searchHistoryIsPerUserNewestFirstWithoutDuplicates() {
        UserUtils u = UserUtils.getInstance();
        u.saveSearchHistory(7, "coal");
        u.saveSearchHistory(7, "sand");
        // The third save returns [coal, sand]: coal is now the newest entry, so it comes first,
        // and its earlier copy is gone.
        assertEquals(Arrays.asList("coal", "sand"), u.saveSearchHistory(7, "coal"));
        // History is kept per user id, so user 8 sees nothing of user 7's entries.
        assertTrue(u.getSearchHistory(8).isEmpty());
        u.deleteSearchHistoryItem(7, "coal");
        assertEquals(Arrays.asList("sand"), u.getSearchHistory(7));
        // The one-argument delete clears the whole list for user 7.
        u.deleteSearchHistoryItem(7);
        assertTrue(u.getSearchHistory(7).isEmpty());
    }
}
