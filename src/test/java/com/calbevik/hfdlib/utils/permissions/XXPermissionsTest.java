/*
 * Drives XXPermissions requests on a Robolectric activity and records every callback in events.
 * answer handles the system permission screen by hand. A permission already granted is reported at
 * once. For fine plus background location, the test expects two separate screens, foreground
 * first, and callbacks only after both have been answered.
 */
package com.calbevik.hfdlib.utils.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XXPermissionsTest {
    /**
     * Holds callbacks in the order they arrive; it is compared as a whole, so extra or reordered
     * callbacks fail.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * onGranted logs the granted list with its all flag, while onDenied logs only the denied list.
     */
    private final OnPermissionCallback callback = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            events.add("granted " + permissions + " " + all);
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            events.add("denied " + permissions);
        }
    };

    /** Checks what the permission screen was asked for and returns its answer. */
    private static void answer(Activity activity, String permission, int result) {
        // Each screen must ask for exactly one permission, so a combined request for fine and
        // background would fail here.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{permission}, request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // The reply uses the same shape as the platform permission screen's result: names and
        // results in parallel arrays.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void grantedPermissionsAnswerAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request(callback);
        assertEquals(Arrays.asList("granted [android.permission.CAMERA] true"), events);
    }

    @Test
    public void backgroundLocationIsAskedAfterForegroundAndAPartialGrantReportsBoth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String fine = Manifest.permission.ACCESS_FINE_LOCATION, background = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
        XXPermissions.with(activity).permission(fine, background).request(callback);
        // Idling the main looper runs any queued work from the request before the first screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The app's permission state is updated to match the granted answer, so both agree.
        shadowOf(activity.getApplication()).grantPermissions(fine);
        answer(activity, fine, PackageManager.PERMISSION_GRANTED);
        // No callback fires yet: answering the foreground request only leads to the background
        // request.
        assertTrue(events.isEmpty());
        answer(activity, background, PackageManager.PERMISSION_DENIED);
        // all is false because background was denied, and each list holds the one permission it
        // refers to.
        assertEquals(Arrays.asList("granted [" + fine + "] false", "denied [" + background + "]"), events);
    }
}
