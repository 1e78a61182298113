// Stand-in for AMap's AMapLocationClient (com.amap.api:location), whose fixes come from AMap's servers: it reports
// the device's last known fix from android.location.LocationManager (GPS, then network) as an AMapLocation, on
// the main thread, once or every interval as the option asks; no fix or no permission is reported with AMap's
// error codes. No reverse geocoding (the address stays empty). Only the members the app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacksAndMessages(null);
        main.post(this::report);
    }

    public void stopLocation() {
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (listener == null) return;
        listener.onLocationChanged(fix());
        if (!option.isOnceLocation() && option.getInterval() > 0) main.postDelayed(this::report, option.getInterval());
    }

    private AMapLocation fix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) return new AMapLocation(last);
            }
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        } catch (SecurityException e) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
    }

    private static AMapLocation failure(int code) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        return location;
    }
}
