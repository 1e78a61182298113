// Stands in for AMap's location client (com.amap.api.location.AMapLocationClient), whose positioning needs
// AMap's servers and an Android device: this one reports the device's fix from android.location.LocationManager
// (on the JVM, Robolectric's shadow is the device; a run sets the fix). No fix yet: error 13; no location
// permission: error 12, as AMap reports them. No reverse geocoding: the address stays empty.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler;
    private final LocationListener deviceListener = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        this(Looper.getMainLooper(), context);
    }

    public AMapLocationClient(Looper looper, Context context) throws Exception {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper);
    }

    /**
     * The consent is neither recorded nor checked here; AMap's client throws from its constructor
     * until updatePrivacyShow and updatePrivacyAgree have been called with consent given.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    /**
     * The key is dropped; AMap's client uses it to authorise its requests to AMap's servers.
     */
    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    /** Reports the device's current fix (or the error) once, then, unless once-only, every fix the device gets. */
    public void startLocation() {
        stopLocation();
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            handler.post(() -> report(error(12, "缺少定位权限")));
            return;
        }
        Location fix = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (fix == null || l.getTime() > fix.getTime())) fix = l;
        }
        Location first = fix;
        handler.post(() -> {
            if (first != null) deliver(first);
            else report(error(13, "定位失败，没有获取到设备的位置"));
        });
        if (!option.isOnceLocation()) {
            for (String provider : lm.getProviders(true)) {
                // Of the option, only the once-only flag and the interval are read here; the
                // location mode, the address request and the other settings have no effect, unlike
                // in AMap's client.
                lm.requestLocationUpdates(provider, Math.max(option.getInterval(), 1000), 0, deviceListener, handler.getLooper());
            }
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        handler.removeCallbacksAndMessages(null);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(deviceListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location l) {
        AMapLocation location = new AMapLocation(l);
        location.setErrorCode(0);
        location.setLocationType(LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? 1 : 6);
        last = location;
        report(location);
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }

    private void report(AMapLocation location) {
        if (started && listener != null) listener.onLocationChanged(location);
        if (option.isOnceLocation()) stopLocation();
    }
}
