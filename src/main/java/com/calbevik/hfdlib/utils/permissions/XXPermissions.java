/*
 * Requests Android runtime permissions through a fluent builder and reports granted and denied
 * lists to an OnPermissionCallback. request returns at once when everything is already granted.
 * Otherwise it adds a headless PermissionFragment to the host Activity; the fragment asks the
 * system, may ask for background location in a second round, then removes itself and hands off to
 * deliver. deliver rechecks each permission and splits the list, so a mixed result produces both
 * onGranted and onDenied.
 */
package com.calbevik.hfdlib.utils.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请：XXPermissions.with(context).permission(...).request(callback)
 * 申请通过一个不可见的 Fragment 发起并接收结果。
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = getDenied(context, permissions);
        if (denied.isEmpty()) {
            // Nothing was denied, so all is true; the callback receives a copy of the builder's
            // list.
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        // Without a live Activity no system dialog can be shown, so the current state is reported
        // straight away through deliver.
        if (activity == null || activity.isFinishing()) {
            deliver(context, permissions, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The fragment holds the builder's own list and keeps the callback only in memory, which
        // is why a recreated fragment finds callback null.
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request start even after the Activity has saved its
        // state; the fragment has no view and only receives results.
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    /**
     * 打开本应用的系统设置页，让用户手动开启权限
     */
    public static void startPermissionActivity(Context context, String[] permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (findActivity(context) == null) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean isGranted(Context context, String permission) {
        // 后台定位在 Android 10 之前随前台定位一起授予
        if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On Android 9 and below, background location therefore counts as granted whenever
            // fine location is.
            permission = Manifest.permission.ACCESS_FINE_LOCATION;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around an Activity, until an
        // Activity appears; an application context ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void deliver(Context context, List<String> permissions, OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // A denied permission whose rationale is not to be shown is treated as permanently
                // denied, and one such permission sets never for the whole denied list.
                if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
        }
        // Example: asking for camera and microphone with only camera granted calls
        // onGranted([camera], false) and then onDenied([microphone], never).
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /**
     * 发起申请并接收结果的 Fragment。Android 11 起后台定位必须在前台定位授予后单独申请。
     */
    public static final class PermissionFragment extends Fragment {
        private List<String> permissions;
        private OnPermissionCallback callback;
        private boolean backgroundPending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // 被系统重建时原来的申请已经丢失
                finish();
                return;
            }
            // Background location is split off only when other permissions are present; a list
            // that holds just background location is asked in a single round.
            List<String> first = new ArrayList<>(permissions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && first.size() > 1
                    && first.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                backgroundPending = true;
            }
            ask(first);
        }

        private void ask(List<String> list) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(list.toArray(new String[0]), 1);
            } else {
                // Before Android 6 permissions are fixed at install, so the result handler runs
                // directly and deliver reads the actual state.
                onRequestPermissionsResult(1, list.toArray(new String[0]), new int[0]);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The flag is cleared first so the second round's result falls through to delivery.
            // Background location is asked only if some foreground location was granted; otherwise
            // it is reported as denied.
            if (backgroundPending) {
                backgroundPending = false;
                if (isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        || isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ask(Arrays.asList(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
                    return;
                }
            }
            // The callback is read before the fragment removes itself, and deliver reports on the
            // full original list, not only the last round's permissions.
            OnPermissionCallback cb = callback;
            finish();
            deliver(activity, permissions, cb);
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
