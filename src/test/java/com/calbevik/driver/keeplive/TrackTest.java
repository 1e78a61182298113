/*
 * Tests how the app follows a waybill against the in-process backend: a deep link that starts
 * transport and checks in, the same link before privacy consent, a link from another source,
 * position reporting for a waybill saved beforehand, and IM reminders that check in at the loading
 * place or open the waybill page. Each test begins signed in as 13900000001 with location
 * permissions granted and a GPS fix at the loading place. Assertions read the server's shared
 * State under its lock through waybill, checkIn and reported.
 */
package com.calbevik.driver.keeplive;

import static com.calbevik.driver.Shell.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.entity.ShippingNoteInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stub.ImApi;

/** A waybill handed over by link, the transport track, the automatic check-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest extends TestBackend {
    /**
     * Initialised per test instance, so it holds the Application Robolectric created for the
     * current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void driverWithLocation() {
        Shell.session("13900000001");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        moveTo(36.6810, 117.0690); // at the loading place of waybill 700001 (waybill area seed)
    }

    private void moveTo(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the shadow LocationManager, so later location reads by
        // the app see these coordinates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * The array is deep-copied under the state's lock so callers can iterate it while server
     * threads keep changing the waybill; a missing list gives an empty array, so size checks read
     * 0 instead of throwing.
     */
    private static JsonArray waybill(String list) {
        synchronized (state()) {
            JsonObject item = state().find("orderItems", "id", 700001);
            return item.has(list) ? item.getAsJsonArray(list).deepCopy() : new JsonArray();
        }
    }

    /**
     * Returns the first check-in whose checkInType matches, or null; it works on the copy from
     * waybill, so no lock is held while scanning.
     */
    private static JsonObject checkIn(String type) {
        for (JsonElement e : waybill("checkIns")) if (type.equals(e.getAsJsonObject().get("checkInType").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /**
     * The lock covers the scan only; a match returns true from inside the block, otherwise false
     * after it is released.
     */
    private static boolean reported(String type) {
        synchronized (state()) {
            for (JsonElement e : state().list("superviseReports")) if (type.equals(e.getAsJsonObject().get("type").getAsString())) return true;
        }
        return false;
    }

    private static MainActivity mainPageLoaded(Intent intent) {
        MainActivity main = Shell.main(intent);
        // The WebViewClient's onPageFinished is invoked directly with the current URL, so the test
        // does not wait on the WebView to finish loading.
        shadowOf(Shell.web(main)).getWebViewClient().onPageFinished(Shell.web(main), Shell.web(main).getUrl());
        return main;
    }

    @Test
    public void linkWithAnOrderStartsTheTransportAndChecksIn() {
        mainPageLoaded(new Intent(Intent.ACTION_VIEW, Uri.parse("hfdriver://order?orderId=TP0001&type=1&from=h5")));
        waitFor(() -> checkIn("3") != null);
        // The check-in must be of type "3" with source "2"; its latitude reads "36.681", the
        // seeded fix 36.6810 without the trailing zero.
        assertEquals("2", checkIn("3").get("checkInSource").getAsString());
        assertEquals("36.681", checkIn("3").get("checkInLat").getAsString());
        // Both a supervise report of type "1" and at least one track position must reach the
        // server before the saved order is checked.
        waitFor(() -> reported("1") && waybill("positions").size() > 0);
        assertEquals("700001", KeepLiveUtils.getInstance().getOrder(app).getOrderItemId());
    }

    @Test
    public void linkGivenBeforeConsentIsHandledOnceAgreed() {
        // session set the status to false; setting it back to true makes MainActivity open with
        // the consent dialog still pending.
        UserUtils.getInstance().setUserStatus(true); // the privacy dialog not agreed to yet
        MainActivity main = Shell.main(new Intent(Intent.ACTION_VIEW, Uri.parse("hfdriver://order?orderId=TP0001&type=1&from=h5")));
        // Confirms the consent dialog before the page finishes, so the link stored earlier must be
        // handled after consent.
        ShadowDialog.getLatestDialog().findViewById(com.calbevik.hfdlib.R.id.tv_sure).performClick();
        shadowOf(Shell.web(main)).getWebViewClient().onPageFinished(Shell.web(main), Shell.web(main).getUrl());
        waitFor(() -> checkIn("3") != null);
    }

    @Test
    public void linkOfAnotherSourceFindsNoOrder() {
        synchronized (state()) { // no server answer pushes to the page before the link's status is seen
            MainActivity main = mainPageLoaded(new Intent(Intent.ACTION_VIEW, Uri.parse("hfdriver://order?orderId=TP0001&type=1&from=sms")));
            // js waits for the app's pushApplinkStatus call and returns its JSON argument, which
            // must carry step "1".
            assertTrue(js(main, "pushApplinkStatus").contains("\"step\":\"1\""));
        }
        // The lock is released first; an app log reaching the server marks the link as handled
        // before the check that no check-in was made.
        waitFor(() -> {
            synchronized (state()) {
                return state().list("appLogs").size() > 0;
            }
        });
        assertEquals(0, waybill("checkIns").size());
    }

    @Test
    public void inTransitTheTrackIsReported() {
        // A saved order with waybill 700001 and one shipping note, which KeepLiveUtils holds for
        // MainActivity to pick up at start.
        KeepLiveUtils.OrderApiBean order = new KeepLiveUtils.OrderApiBean();
        order.setOrderItemId("700001");
        order.setBaseId("1");
        order.setCarId("3001");
        order.setUserId("1001");
        order.setCarNum("京A12345");
        order.setUserName("张三");
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber("YD700001");
        order.setShippingNoteInfos(new ShippingNoteInfo[] {note});
        KeepLiveUtils.getInstance().saveOrder(app, order);

        Shell.main(new Intent()); // resumes the saved waybill's reporting
        waitFor(() -> reported("4") && waybill("positions").size() > 0);
        // Service1 is only created, not started, and destroyed in finally so it does not outlive
        // the test even when the wait fails.
        ServiceController<Service1> service = Robolectric.buildService(Service1.class).create();
        try {
            waitFor(() -> reported("3")); // Service1 -> my.broadcast.test -> MyReceiver -> the platform SDK
        } finally {
            service.destroy();
        }
        moveTo(36.5, 117.5);
        // Only the last position is checked; the list is non-empty from the earlier wait, and a
        // new point must carry latitude "36.5" after the move.
        waitFor(() -> {
            JsonArray points = waybill("positions");
            return "36.5".equals(points.get(points.size() - 1).getAsJsonObject().get("latitude").getAsString());
        });
    }

    @Test
    public void loadingReminderChecksInAtTheLoadingPlace() {
        Shell.main(new Intent());
        // ImApi.remind is retried until it returns true.
        waitFor(() -> ImApi.remind(start(), 700001, "装货提醒"));
        waitFor(() -> checkIn("1") != null);
        // A check-in of type "1" with source "1" must come from the reminder while the fix is at
        // the loading place.
        assertEquals("1", checkIn("1").get("checkInSource").getAsString());
    }

    @Test
    public void reminderAwayFromThePlaceOpensTheWaybillInstead() {
        // The fix is moved far from the loading place before MainActivity starts, so the reminder
        // must not check in.
        moveTo(31.23, 121.47);
        MainActivity main = Shell.main(new Intent());
        waitFor(() -> ImApi.remind(start(), 700001, "卸货提醒"));
        assertTrue(js(main, "openWaybillDetailPage").contains("700001"));
        // No check-in of any type may exist, not only none of the reminder's type.
        assertFalse(waybill("checkIns").size() > 0);
    }
}
