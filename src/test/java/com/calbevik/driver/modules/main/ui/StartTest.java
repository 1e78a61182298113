/*
 * Runs the app's start-up path under Robolectric: the launcher screen, the optional splash ad, the
 * intro pages, the first-run consent dialog, the update dialog and the launcher shortcuts. Each
 * test checks which activity starts next through Shell.next or Shell.open. Server answers come
 * from the state() object inherited from TestBackend. Tests change that state inside
 * synchronized(state()) blocks, then poll with waitFor until stored values or dialogs show the
 * change. Tests that call Shell.session run with that mobile number's session; the consent and
 * shortcut tests that skip it cover the paths with no session.
 */
package com.calbevik.driver.modules.main.ui;

import static com.calbevik.driver.Shell.next;
import static com.calbevik.driver.Shell.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.modules.ad.AdSplashActivity;
import com.calbevik.driver.modules.login.ui.FirstActivity;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.login.ui.SplashActivity;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

/** Launcher to the H5 page, first-run consent, app update, launcher shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestBackend {

    /**
     * Writes the value of the settings row whose code is adEnable while holding the state lock, so
     * the write does not interleave with another thread using the same object; "1" enables the
     * splash ad.
     */
    private void adSwitch(String value) {
        synchronized (state()) {
            state().find("settings", "code", "adEnable").addProperty("value", value);
        }
    }

    @Test
    public void launcherShowsTheSplashAdThenTheH5PageAndLoadsTheSession() {
        // With the switch at "1", the launcher goes to AdSplashActivity before MainActivity;
        // splashAdSwitchedOffOnTheServerIsSkippedNextTime covers the opposite case.
        adSwitch("1");
        Shell.session("13900000001");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        AdSplashActivity ad = open(first, AdSplashActivity.class);
        MainActivity main;
        synchronized (state()) { // no answer lands (and pushes to the page) before the page's own URL is seen
            main = open(ad, MainActivity.class);
            assertEquals(ApiConstants.getBaseH5UrlText(), Shell.web(main).getOriginalUrl());
        }
        // the H5 version setting (group APP_H5_DRIVER, code applicationVersion) and the user from the server
        waitFor(() -> "1.0.0".equals(UserUtils.getInstance().getString("DriverWebVersion")));
        waitFor(() -> "D1001".equals(UserUtils.getInstance().getUserInfo().getUserSn()));
    }

    @Test
    public void splashAdSwitchedOffOnTheServerIsSkippedNextTime() {
        // adSwitch is not called here, so the seeded setting applies; the first MainActivity start
        // stores it locally as splashAdRemoteSwitch.
        Shell.session("13900000001");
        Shell.main(new Intent());
        waitFor(() -> !UserUtils.getInstance().getBooleanValueTrue("splashAdRemoteSwitch"));
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Once the stored switch is false, a new launcher goes straight to MainActivity with no ad
        // screen in between.
        assertEquals(MainActivity.class.getName(), next(first).getComponent().getClassName());
    }

    @Test
    public void aLaunchScreenClosedWithinItsSecondOpensNothing() {
        // Two launches are covered: one brought to front from an existing task and one closed at
        // once; neither may start an activity afterwards.
        Robolectric.buildActivity(FirstActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().destroy();
        Robolectric.buildActivity(FirstActivity.class).setup().pause().stop().destroy(); // back pressed at once
        // The 1500 ms wait lets any start still scheduled by either destroyed screen be recorded
        // before getNextStartedActivity is read.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theIntroPagesShowTheirPicturesAndTheLastOpensTheMainScreen() {
        SplashActivity intro = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pages = intro.findViewById(R.id.dplash_vp);
        // Selecting page 3 makes the pager lay out the last page, so its image view is among the
        // children scanned below.
        pages.setCurrentItem(3, false);
        ImageView last = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView page = (ImageView) pages.getChildAt(i);
            assertNotNull(page.getDrawable());
            // The page that carries a click listener is taken as the last one; it is the only page
            // expected to leave the intro.
            if (page.hasOnClickListeners()) last = page;
        }
        last.performClick();
        assertEquals(MainActivity.class.getName(), next(intro).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "zh-rCN-w320dp-h640dp")
    public void firstRunAsksConsentOpensTheAgreementAndMatchesTheDeviceFingerprint() {
        // The locale and screen qualifiers plus the UTC default time zone pin the device
        // properties this run reports, so its fingerprint can match the seeded fingerprints row
        // TP0001.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        MainActivity main = open(first, MainActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Until consent is given, the main screen has no fragments; the dialog sits over an empty
        // activity.
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());

        TextView text = consent.findViewById(com.calbevik.hfdlib.R.id.tv_content);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent agreement = next(main);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(API.URL_DRIVER_REGISTER, agreement.getStringExtra("webview_url"));

        // Agreeing clears the stored user-status flag and loads the H5 landing page in
        // MainActivity's web view.
        consent.findViewById(com.calbevik.hfdlib.R.id.tv_sure).performClick();
        assertFalse(UserUtils.getInstance().isUserStatus());
        assertEquals(ApiConstants.getBaseH5UrlText(), Shell.web(main).getOriginalUrl());
        // the H5 landing page left this device's fingerprint: the server hands it out once
        waitFor(() -> state().find("fingerprints", "thirdPartyOrderNo", "TP0001").has("used"));
    }

    @Test
    public void declinedConsentIsAskedAgain() {
        // No session is set, so the main screen opens with the consent dialog showing.
        Shell.main(new Intent());
        Dialog consent = ShadowDialog.getLatestDialog();
        // Disagreeing replaces the dialog with a new one, so the instances must differ, and the
        // user-status flag stays true.
        consent.findViewById(com.calbevik.hfdlib.R.id.tv_disagree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != consent && again.isShowing());
        assertTrue(UserUtils.getInstance().isUserStatus());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // The first start uses the seeded version entry and must show no update dialog.
        Shell.session("13900000001");
        Shell.main(new Intent());
        // A stored DriverWebVersion shows the start-up requests have answered, so the null check
        // below is not made before the version answer could arrive.
        waitFor(() -> UserUtils.getInstance().getString("DriverWebVersion") != null);
        assertNull(updateDialog());

        synchronized (state()) {
            // Raising androidAppDriver's appVersionCode to 2 makes the next main start offer
            // version 1.1.0 with these release notes.
            JsonObject v = state().obj("appVersions").getAsJsonObject("androidAppDriver");
            v.addProperty("appVersionCode", 2);
            v.addProperty("appVersion", "1.1.0");
            v.addProperty("updateInformation", "修复已知问题");
        }
        Shell.main(new Intent());
        waitFor(() -> updateDialog() != null);
        Dialog d = updateDialog();
        assertEquals("1.1.0", ((TextView) d.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) d.findViewById(R.id.tv_update_information)).getText().toString());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // With forceUpdate true, the cancel icon does not close the offer; it opens a warning
        // dialog instead.
        Shell.session("13900000001");
        synchronized (state()) {
            JsonObject v = state().obj("appVersions").getAsJsonObject("androidAppDriver");
            v.addProperty("appVersionCode", 2);
            v.addProperty("forceUpdate", true);
        }
        Shell.main(new Intent());
        waitFor(() -> updateDialog() != null);
        updateDialog().findViewById(R.id.iv_cancel).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // The warning has no tv_update_information view, so it is a separate dialog and not the
        // update offer.
        assertFalse(warning.findViewById(R.id.tv_update_information) != null);
    }

    /**
     * Returns the first shown dialog that is still showing and has tv_update_information, or null;
     * the other dialogs lack that view, which is how the update offer is told apart from them.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_update_information) != null) return d;
        }
        return null;
    }

    @Test
    public void shortcutsDeclaredForTheLauncherOpenTheirScreens() throws Exception {
        Shell.session("13900000001");
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity's android.app.shortcuts meta-data gives the XML resource id of the
        // shortcut list.
        ActivityInfo launcher = app.getPackageManager().getActivityInfo(new ComponentName(app, FirstActivity.class), PackageManager.GET_META_DATA);
        XmlResourceParser xml = app.getResources().getXml(launcher.metaData.getInt("android.app.shortcuts"));
        List<Intent> shortcuts = new ArrayList<>();
        String android = "http://schemas.android.com/apk/res/android";
        // Each <intent> element becomes an Intent built from its android-namespace action, data,
        // targetPackage and targetClass attributes, kept in document order.
        for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlPullParser.START_TAG && "intent".equals(xml.getName())) {
                shortcuts.add(new Intent(xml.getAttributeValue(android, "action"), Uri.parse(xml.getAttributeValue(android, "data")))
                        .setClassName(xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass")));
            }
        }
        // The shortcuts must appear in this order; each one targets ShortcutActivity, which starts
        // its screen, then MainActivity, and finishes itself.
        String[] screens = {WebViewActivity.class.getName(), UpLoadActivity.class.getName(), FindOrderActivity.class.getName()};
        assertEquals(screens.length, shortcuts.size());
        for (int i = 0; i < screens.length; i++) {
            assertEquals(ShortcutActivity.class.getName(), shortcuts.get(i).getComponent().getClassName());
            ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, shortcuts.get(i)).setup().get();
            assertEquals(screens[i], next(shortcut).getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), next(shortcut).getComponent().getClassName());
            assertTrue(shortcut.isFinishing());
        }
    }

    @Test
    public void shortcutWithoutASessionAsksToLogIn() {
        // Without a session, shortcut 2 leads to SignActivity rather than its screen, still
        // followed by MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hfdriver://shortcut/2"));
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, link).setup().get();
        assertEquals(SignActivity.class.getName(), next(shortcut).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next(shortcut).getComponent().getClassName());
    }
}
