/*
 * Tests the ways out of a session and the settings screens: an explicit logout, a logout forced by
 * the web bridge or an IM kick, a 403 from the backend, the toggles and links in settings, the
 * about version and the environment switch. Most steps use AccountTestBase's open, tap and
 * started, so each expected screen is read in the order the app started it.
 */
package com.calbevik.driver.modules.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.modules.login.AccountTestBase;
import com.calbevik.driver.modules.login.ui.EnvironmentActivity;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.self.ui.AboutActivity;
import com.calbevik.driver.modules.self.ui.BasicInfoManageActivity;
import com.calbevik.driver.utils.GetVersionInfoUtils;
import com.calbevik.driver.utils.UserUtils;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log out and the forced logout on a 403, settings, the environment switch, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AccountTestBase {

    @Test
    public void logoutClearsTheSessionAndOpensLoginOverMain() {
        Shell.session("13900000001");
        SettingActivity a = open(SettingActivity.class);
        tap(a, R.id.tv_logout);
        assertFalse(UserUtils.getInstance().isLogin());
        // Logout starts two screens together; startedLoginOverMain checks them without depending
        // on their order.
        startedLoginOverMain();
        assertTrue(a.isFinishing());
    }

    /** The H5 page's loginExpire, or the account connecting to IM from another device: logged out, sign in again. */
    @Test
    public void forcedLogoutByThePageOrAnotherDevice() {
        Shell.session("13900000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Calls loginExpire on the bridge object directly, as the page would.
        Shell.bridge(main.get()).loginExpire("{}");
        signInOffered();

        Shell.session("13900000001");
        // After signing in again, waits until the IM client reports being kicked offline. This
        // must also end in the sign screen, with a dialog carrying that message.
        waitFor(RongIMClient::kickedOffline);
        signInOffered();
        assertEquals("您的账号在其他设备登录，您已被强制下线", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        main.destroy();
    }

    /**
     * Skips screens started before SignActivity, since a forced logout may start others first. If
     * SignActivity never comes, started() fails its wait, so the loop cannot spin forever.
     */
    private static void signInOffered() {
        String screen;
        do {
            screen = started().getComponent().getClassName();
        } while (!SignActivity.class.getName().equals(screen));
        assertFalse(UserUtils.getInstance().isLogin());
    }

    /** A 403 while logged in ends the local session and goes to sign in; logged out it changes nothing. */
    @Test
    public void forbiddenAnswerLogsOutAndGoesToSignIn() {
        Shell.session("13900000001");
        // Clearing the backend's tokens makes the stored token unknown, so the screen's first
        // request is answered with 403.
        state().tokens.clear();
        BasicInfoManageActivity a = open(BasicInfoManageActivity.class);
        assertEquals(SignActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(UserUtils.getInstance().isLogin());
        assertTrue(a.isFinishing());

        // Resets toasts so the null check below sees only what the logged-out open shows.
        ShadowToast.reset();
        // Now logged out, the same 403 must neither start a screen nor finish this one.
        BasicInfoManageActivity b = open(BasicInfoManageActivity.class);
        // Waits until the latest dialog is dismissed, which marks the request as ended.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(b.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSwitchesAndPages() {
        SettingActivity a = open(SettingActivity.class);
        // Each tap stores false under that switch's key.
        tap(a, R.id.slide_switch);
        assertFalse(UserUtils.getInstance().getBooleanValueTrue("can_send_push"));
        tap(a, R.id.slide_switch_personalized_ad);
        assertFalse(UserUtils.getInstance().getBooleanValueTrue("adPersonalizedSwitch"));
        tap(a, R.id.ll_legal_provisions);
        assertEquals(API.URL_TRANSIT_DRIVER, started().getStringExtra("webview_url"));
        // No session was created in this test, so account security leads to sign in.
        tap(a, R.id.ll_account_security);
        assertEquals(SignActivity.class.getName(), started().getComponent().getClassName());
        tap(a, R.id.ll_about_us);
        assertEquals(AboutActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        AboutActivity a = open(AboutActivity.class);
        assertTrue(((TextView) a.findViewById(R.id.tv_version)).getText().toString()
                .endsWith(" v" + GetVersionInfoUtils.getVersionName(a)));
    }

    /** Only a tap (a pressed button) stores the choice; the current H5 address is offered for a test page. */
    @Test
    public void environmentSwitchStoresTheChosenServer() {
        EnvironmentActivity a = open(EnvironmentActivity.class);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_dev)).isChecked());
        assertEquals(ApiConstants.getBaseH5UrlText(), ((EditText) a.findViewById(R.id.et_test_url)).getText().toString());
        RadioButton dat = a.findViewById(R.id.rb_dat);
        // setPressed(true) before the tap makes the change count as a press. rb_line is then
        // checked from code with nothing pressed, so the stored 1 must stay.
        dat.setPressed(true);
        tap(dat);
        assertEquals(1, UserUtils.getInstance().getInt("customize_test_flag"));
        ((RadioButton) a.findViewById(R.id.rb_line)).setChecked(true);
        assertEquals(1, UserUtils.getInstance().getInt("customize_test_flag"));
        // A newly opened screen restores rb_dat from the stored flag.
        assertTrue(((RadioButton) open(EnvironmentActivity.class).findViewById(R.id.rb_dat)).isChecked());
    }
}
