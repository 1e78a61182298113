// Stand-in for AMap's AMapLocationClient (location SDK): AMap locates through its own servers, which cannot be
// reached here. This one reports the device's fix from android.location.LocationManager (the GPS provider): the
// last known fix, then each new one, on the caller's looper until stopped (once, if the option asks for one
// fix). Without a location permission it reports AMap's error 12. The rest of the location SDK is AMap's.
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
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;
    private AMapLocation last;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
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
        return updates != null;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public void startLocation() {
        if (updates != null) return;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation error = new AMapLocation("");
            error.setErrorCode(12);
            error.setErrorInfo("缺少定位权限");
            handler.post(() -> report(error));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        updates = fix -> report(new AMapLocation(fix));
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Math.max(option.getInterval(), 1000), 0f, updates, handler.getLooper());
        if (fix != null) {
            LocationListener started = updates;
            handler.post(() -> {
                if (updates == started) report(new AMapLocation(fix));
            });
        }
    }

    private void report(AMapLocation location) {
        last = location;
        if (listener != null) listener.onLocationChanged(location);
        if (option.isOnceLocation()) stopLocation();
    }

    public void stopLocation() {
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
